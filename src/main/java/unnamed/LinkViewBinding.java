/*
 * Holds the link row's icon and text views and two nullable values that subclasses bind into them.
 * The setters are left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of link_view: an icon (drawable resource in linkicon) and a text (linktext).
 */
public abstract class LinkViewBinding extends RowBinding {

    @NonNull
    public final ImageView linkIcon;
    @NonNull
    public final TextView linkText;
    /**
     * A drawable resource id; LinkViewBindingImpl clears the image when this is null.
     */
    @Nullable
    protected Integer mLinkicon;
    @Nullable
    protected String mLinktext;

    protected LinkViewBinding(@Nullable DataBindingComponent bindingComponent, View root, ImageView linkIcon, TextView linkText) {
        super(bindingComponent, root);
        this.linkIcon = linkIcon;
        this.linkText = linkText;
    }

    public abstract void setLinkicon(@Nullable Integer linkicon);

    public abstract void setLinktext(@Nullable String linktext);
}
