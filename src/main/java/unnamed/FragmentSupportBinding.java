/*
 * Base binding of the support screen, holding its title view and link list for the generated
 * subclass, which must implement setViewModel to store the view model and cause a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_support: the support screen's title and its contact links (link_view rows).
 */
public abstract class FragmentSupportBinding extends RowBinding {

    @NonNull
    public final TextView supportTitle;
    @NonNull
    public final RecyclerView supportLinks;
    /**
     * Null until setViewModel runs.
     */
    @Nullable
    protected SupportViewModel mViewModel;

    /**
     * The views come from the subclass, which finds them in the layout.
     */
    protected FragmentSupportBinding(@Nullable DataBindingComponent bindingComponent, View root, TextView supportTitle, RecyclerView supportLinks) {
        super(bindingComponent, root);
        this.supportTitle = supportTitle;
        this.supportLinks = supportLinks;
    }

    public abstract void setViewModel(@Nullable SupportViewModel viewModel);

    @Nullable
    public SupportViewModel getViewModel() {
        return mViewModel;
    }
}
