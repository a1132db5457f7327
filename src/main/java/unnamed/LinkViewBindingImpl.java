/*
 * Binds an optional icon resource and a text into the link row. Each setter stores its value and
 * reports the change through onVariableChanged, and bind copies both values into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

public class LinkViewBindingImpl extends LinkViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the two view ids to slots 1 and 2 of the 3 mapped bindings. These are the slots the
     * constructor reads for the icon and the text.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linkIcon, 1);
        VIEW_IDS.put(R.id.linkText, 2);
    }

    public LinkViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private LinkViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        finishInit(root, bindings);
    }

    @Override
    public void setLinkicon(@Nullable Integer linkicon) {
        this.mLinkicon = linkicon;
        onVariableChanged(BR.linkicon);
    }

    @Override
    public void setLinktext(@Nullable String linktext) {
        this.mLinktext = linktext;
        onVariableChanged(BR.linktext);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and changes nothing, so the caller can tell the variable
        // does not belong to this layout.
        if (BR.linkicon == variableId) {
            setLinkicon((Integer) variable);
        } else if (BR.linktext == variableId) {
            setLinktext((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // A null icon clears the image. Passing it to setImageResource would fail on unboxing the
        // Integer.
        if (mLinkicon != null) {
            linkIcon.setImageResource(mLinkicon);
        } else {
            linkIcon.setImageDrawable(null);
        }
        linkText.setText(mLinktext);
    }
}
