/*
 * Integer identifiers for compat notification text appearances and widget styles, held as
 * constants so code can name these styles.
 */
package unnamed;

public final class CompatStyleIds {
    public static final int TextAppearance_Compat_Notification = 2131886499;
    public static final int TextAppearance_Compat_Notification_Info = 2131886500;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886502;
    public static final int TextAppearance_Compat_Notification_Time = 2131886505;
    public static final int TextAppearance_Compat_Notification_Title = 2131886507;
    public static final int Widget_Compat_NotificationActionContainer = 2131886762;
    public static final int Widget_Compat_NotificationActionText = 2131886763;
    public static final int Widget_Support_CoordinatorLayout = 2131886894;
}
