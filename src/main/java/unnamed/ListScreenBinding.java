/*
 * Shows a list state on screen: items in the RecyclerView, plus the progress bar and error text
 * shown or hidden. executeBindings gets the state from the subclass's state(), observes its items,
 * loading and error fields in slots 0 to 2, then sets the rows and both visibilities. Field
 * changes and onStateChanged set dirty bits under the lock and request a rebind. Each pass redraws
 * every view, whichever bit was set; a null state shows no rows and hides progress and error.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binding of a legacy list screen (a list, a progress bar, an error text) to a LegacyListState.
 * Local fields: 0 rows, 1 loading, 2 error. dirtyFlags: 0x1 rows, 0x2 loading, 0x4 error, 0x8 the
 * state itself, 0x10 full invalidation.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView errorText;

    public long dirtyFlags = -1L;

    /**
     * bindings must hold the root at 0 and the list, progress bar and error text at 1 to 3; the 3
     * passed up is the observed-field count.
     */
    protected ListScreenBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.list = (RecyclerView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        this.errorText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    protected abstract LegacyListState state();

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /** Marks the state as changed and rebinds. */
    protected void onStateChanged() {
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 on slots 0 to 2 counts; the slot is also the bit, e.g. slot 2 (error)
        // sets 1L << 2 = 0x4.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared but not read, since every view is rewritten on each pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        final LegacyListState state = state();
        List<BindingItem> items = null;
        boolean loading = false;
        boolean error = false;
        if (state != null) {
            // Registering each field routes its later changes to onFieldChange; doing it on every
            // pass follows a state that was replaced.
            updateRegistration(0, state.getItems());
            updateRegistration(1, state.getLoading());
            updateRegistration(2, state.getError());
            items = state.getItems().get();
            loading = state.getLoading().get();
            error = state.getError().get();
        } else {
            // Registering null drops listeners left from a previous state.
            updateRegistration(0, (Observable) null);
            updateRegistration(1, (Observable) null);
            updateRegistration(2, (Observable) null);
        }
        BindingListAdapter.setItems(list, items);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        errorText.setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
