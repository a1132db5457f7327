package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

/**
 * TypedArray utilities that only read an attribute when the XML explicitly
 * defines it in the Android namespace.
 */
public class TypedArrayUtils {

    /**
     * Fetches a boolean attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @param defaultValue   default value to return
     * @return a boolean value for the attribute
     */
    public static boolean getBooleanAttr(TypedArray a,
                                         XmlPullParser parser, String name,
                                         int resId, boolean defaultValue) {
        // Only an explicit android: attribute on this element is read. A value supplied only
        // through a style or theme is ignored, and defaultValue is returned.
        final boolean hasAttribute = hasAttribute(parser, name);
        final boolean value;
        if (!hasAttribute) {
            value = defaultValue;
        } else {
            // defaultValue also applies when the index holds no value.
            value = a.getBoolean(resId, defaultValue);
        }
        return value;
    }

    /**
     * Fetches a color attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @param defaultValue   default value to return
     * @return an integer Color value for the color attribute
     */
    public static int getColorAttr(TypedArray a,
                                   XmlPullParser parser, String name, int resId,
                                   int defaultValue) {
        final boolean hasAttribute = hasAttribute(parser, name);
        final int value;
        if (!hasAttribute) {
            value = defaultValue;
        } else {
            // Color references are resolved. A missing value still gives defaultValue.
            value = a.getColor(resId, defaultValue);
        }
        return value;
    }

    /**
     * Fetches a ColorStateList attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @return a ColorStateList for the attribute
     */
    public static ColorStateList getColorStateListAttr(
            TypedArray a, XmlPullParser parser, Resources.Theme theme,
            String name, int resId) {
        final boolean hasAttribute = hasAttribute(parser, name);
        // An absent attribute gives null rather than any default.
        if (!hasAttribute) {
            return null;
        }
        final TypedValue value = new TypedValue();
        a.getValue(resId, value);

        // If the value is a color, wrap it in a color state list. Otherwise,
        // assume it's a color state list resource.
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            // An unresolved theme attribute reference cannot be turned into colors here, so it
            // fails with the index and the raw value.
            throw new UnsupportedOperationException(
                    "Failed to resolve attribute at index " + resId + ": " + value);
        } else if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // A plain color int becomes a state list with that one color.
            return colorStateListFromValue(value);
        } else {
            final Resources res = a.getResources();
            // 0 when the value is not a resource reference.
            final int resourceId = a.getResourceId(resId, 0);
            return kk.d(res, resourceId, theme);
        }
    }

    public static ColorStateList colorStateListFromValue(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    /**
     * Its own code never returns null: an absent attribute, a plain color and a resource that tl.g
     * cannot load all end in a tl.
     */
    public static tl getComplexAttr(TypedArray a,
                                    XmlPullParser parser, Resources.Theme theme, String name,
                                    int resId, int defaultValue) {
        final boolean hasAttr = hasAttribute(parser, name);

        // If the value is a color, wrap it in a complex color. Otherwise,
        // assume it's a complex color resource.
        if (!hasAttr) {
            return tl.b(defaultValue);
        } else {
            final TypedValue value = new TypedValue();
            a.getValue(resId, value);
            // The range covers every color int type, including the 8- and 4-digit ARGB and RGB
            // forms.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return tl.b(value.data);
            }
            final Resources res = a.getResources();
            final int resourceId = a.getResourceId(resId, 0);
            final tl complexColor = tl.g(res, resourceId, theme);
            // A resource that tl.g cannot load falls back to defaultValue.
            return complexColor != null ? complexColor : tl.b(defaultValue);
        }

    }

    /**
     * Fetches a float attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @param defaultValue   default value to return
     * @return a float value for the attribute
     */
    public static float getFloatAttr(TypedArray a,
                                     XmlPullParser parser, String name, int resId,
                                     float defaultValue) {
        final boolean hasAttribute = hasAttribute(parser, name);
        final float value;
        if (!hasAttribute) {
            value = defaultValue;
        } else {
            // defaultValue also applies when the index holds no value.
            value = a.getFloat(resId, defaultValue);
        }
        return value;
    }

    /**
     * Fetches a integer attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @param defaultValue   default value to return
     * @return a int value for the attribute
     */
    public static int getIntAttr(TypedArray a,
                                 XmlPullParser parser, String name, int resId,
                                 int defaultValue) {
        final boolean hasAttribute = hasAttribute(parser, name);
        final int value;
        if (!hasAttribute) {
            value = defaultValue;
        } else {
            // defaultValue also applies when the index holds no value.
            value = a.getInt(resId, defaultValue);
        }
        return value;
    }

    /**
     * Fetches a resource ID attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @param defaultValue   default value to return
     * @return a resource ID value for the attribute
     */
    public static int getResourceIdAttr(TypedArray a,
                                        XmlPullParser parser, String name, int resId,
                                        int defaultValue) {
        final boolean hasAttribute = hasAttribute(parser, name);
        final int value;
        if (!hasAttribute) {
            value = defaultValue;
        } else {
            // defaultValue is also returned when the attribute is not a resource reference.
            value = a.getResourceId(resId, defaultValue);
        }
        return value;
    }

    /**
     * Fetches a string attribute value.
     *
     * @param a              style set from which to read the base value
     * @param parser         to check if the attribute is defined in XML
     * @param name           name of the style attribute, used for
     *                       checking if the attribute is defined in XML
     * @param resId          index of the attribute in the typed array
     * @return a String value for the attribute
     */
    public static String getStringAttr(TypedArray a, XmlPullParser parser,
                                       String name, int resId) {
        final boolean hasAttribute = hasAttribute(parser, name);
        final String value;
        if (!hasAttribute) {
            // Absent gives null, not an empty string.
            value = null;
        } else {
            value = a.getString(resId);
        }
        return value;
    }

    /**
     * Determines whether the XML explicitly defines the attribute in the
     * Android namespace.
     *
     * @param parser    the current parser to check
     * @param name      the name of the attribute to check
     * @return true if the XML explicitly defines the attribute
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        // Only this namespace counts, so an app: or unqualified attribute with the same name is
        // treated as absent.
        final String namespace = "http://schemas.android.com/apk/res/android";
        // getAttributeValue gives null for an attribute the element does not define.
        return parser.getAttributeValue(namespace, name) != null;
    }

    /**
     * "Peek" at the value of the specified attribute, if the XML explicitly
     * defines it.
     *
     * @param a          style set from which to read the value
     * @param parser     the current parser to check
     * @param attrName   the name of the attribute to check
     * @param fallbackId index of the attribute in the typed array
     * @return the TypedValue if one exists, or {@code null}
     */
    public static TypedValue peekValueAttr(TypedArray a, XmlPullParser parser,
                                           String attrName, int fallbackId) {
        final boolean hasAttribute = hasAttribute(parser, attrName);
        // Null here means the XML does not define it. peekValue may also return null for an index
        // with no value.
        return hasAttribute ? a.peekValue(fallbackId) : null;
    }

    /**
     * Retrieves a typed array for holding the attribute values.
     * <p>
     * The returned TypedArray must be recycled when you are done reading its
     * values.
     *
     * @param res       resources used to read the base values
     * @param theme     the theme used to style the values
     * @param set       the set of attribute values to apply
     * @param attrs     set of attributes to retrieve, should be defined in
     *                  the specified {@code set}
     * @return an array with space for each of the specified attributes
     */
    public static TypedArray obtainStyledAttributes(Resources res,
                                                    Resources.Theme theme, AttributeSet set,
                                                    int[] attrs) {
        // Without a theme only the set is read, so theme attributes and default styles are not
        // applied. With a theme, both default style arguments are 0.
        return theme == null ? res.obtainAttributes(set, attrs)
                : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

}
