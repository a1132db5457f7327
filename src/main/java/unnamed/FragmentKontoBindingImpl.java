/*
 * Binds the account screen: a view model's account, loading flag and error text drive four id
 * texts, a progress bar and an error text, and a button forwards delete clicks. setViewModel and
 * onFieldChange only set dirty bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock, re-registers each observed field whose bit is set, reads it, and writes
 * just the views tied to that bit. The full-invalidation bit 0x10 is in every mask, so after
 * invalidateAll every value is read and the click listener is attached.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.bravara.pvplus.data.authentication.userdata.CustomerResponse;

/**
 * dirtyFlags bits: 0x1 account, 0x2 loading, 0x4 error text, 0x8 view model, 0x10 full
 * invalidation.
 */
public class FragmentKontoBindingImpl extends FragmentKontoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView scrollView;

    // A click without a view model does nothing.
    @NonNull
    public final View.OnClickListener deleteClickListener = view -> {
        // Reading the field once into a local means the null check and the call use the same
        // reference even if setViewModel swaps it meanwhile.
        KontoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onDeleteAccountClick();
        }
    };

    public FragmentKontoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the view array: slot 0 is the root scroll view, slots 1 to 7 are handed
        // to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private FragmentKontoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: account (0), loading (1), error text (2).
        super(bindingComponent, root, 3
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (Button) bindings[7]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tags the views were located by, now that they are held in fields.
        this.scrollView.setTag(null);
        this.kontoLoading.setTag(null);
        this.kontoError.setTag(null);
        this.kontoCustomerId.setTag(null);
        this.kontoContractId.setTag(null);
        this.kontoAccountId.setTag(null);
        this.kontoMeterId.setTag(null);
        this.deleteAccountButton.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Sets the flags to 0x10, so the first pass refreshes every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: 0x10 is in every mask of executeBindings, so any other
            // bits would add nothing.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 15 is the variable id for viewModel.
        if (15 == variableId) {
            // Any other type for id 15 fails the cast with a ClassCastException; other ids return
            // false so the caller knows the variable is not used here.
            setViewModel((KontoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable KontoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new view model makes executeBindings re-read and
            // re-register all three fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls; any property change of the field counts.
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
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KontoViewModel viewModel = this.viewModel;
        CustomerResponse account = null;
        boolean loading = false;
        String errorText = null;

        // 0x19 is 0x10 full invalidation, 0x8 view model and 0x1 account; the same mask guards the
        // text writes below.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<CustomerResponse> accountField = viewModel != null ? viewModel.getAccount() : null;
            // Moves the listener for local field 0 onto this field, or drops it when the field is
            // null, so its changes come back through onFieldChange as id 0.
            updateRegistration(0, accountField);
            account = accountField != null ? accountField.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean loadingField = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(1, loadingField);
            // Without a view model or field, loading counts as false and the progress bar is
            // hidden.
            loading = loadingField != null && loadingField.get();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> errorField = viewModel != null ? viewModel.getErrorText() : null;
            updateRegistration(2, errorField);
            errorText = errorField != null ? errorField.get() : null;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // A null account clears all four id texts.
            TextViewBindingAdapter.setText(this.kontoCustomerId, account != null ? account.getCustomerId() : null);
            TextViewBindingAdapter.setText(this.kontoContractId, account != null ? account.getContractId() : null);
            TextViewBindingAdapter.setText(this.kontoAccountId, account != null ? account.getAccountId() : null);
            TextViewBindingAdapter.setText(this.kontoMeterId, account != null ? account.getMeterId() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // GONE, unlike INVISIBLE, also frees the bar's space in the layout.
            this.kontoLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.kontoError, errorText);
            // Only a null text hides the error view; an empty string still shows it.
            this.kontoError.setVisibility(errorText != null ? View.VISIBLE : View.GONE);
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.deleteAccountButton.setOnClickListener(deleteClickListener);
        }
    }
}
