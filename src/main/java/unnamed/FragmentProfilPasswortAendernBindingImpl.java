/*
 * Binds the password change screen both ways: the view model's two password fields, loading flag
 * and message fill the views, and typed text is written back into the password fields through two
 * text watchers. setViewModel and onFieldChange only set dirty bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, re-registers and reads each observed
 * field whose bit is set, then writes just the views tied to it. Bit 0x20, set by invalidateAll
 * and part of every mask, refreshes everything and attaches the click listener and both text
 * watchers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.bravara.pvplus.ui.details.passwort.PasswortViewModel;

/**
 * dirtyFlags bits: 0x1 current password, 0x2 new password, 0x4 loading, 0x8 message, 0x10 view
 * model, 0x20 full invalidation.
 */
public class FragmentProfilPasswortAendernBindingImpl extends FragmentProfilPasswortAendernBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView scrollView;

    // A click without a view model does nothing.
    @NonNull
    public final View.OnClickListener changeClickListener = view -> {
        // One read into a local keeps the null check and the call on the same reference.
        PasswortViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onChangePasswordClick();
        }
    };

    // Inverse bindings: typed text goes back into the view model's fields.
    @NonNull
    public final InverseBindingListener currentPasswordTextChanged = () -> {
        PasswortViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Writing the field fires onFieldChange with id 0 and a rebind; setText then finds the
            // same text, so the edit does not echo back.
            viewModel.getCurrentPassword().set(TextViewBindingAdapter.getTextString(currentPassword));
        }
    };
    @NonNull
    public final InverseBindingListener newPasswordTextChanged = () -> {
        PasswortViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getNewPassword().set(TextViewBindingAdapter.getTextString(newPassword));
        }
    };

    public FragmentProfilPasswortAendernBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root scroll view, 1 to 5 are passed to the superclass in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private FragmentProfilPasswortAendernBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: current password (0), new password (1), loading (2), message (3).
        super(bindingComponent, root, 4
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (Button) bindings[3]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[5]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tags the views were located by, now that they are held in fields.
        this.scrollView.setTag(null);
        this.currentPassword.setTag(null);
        this.newPassword.setTag(null);
        this.changePasswordButton.setTag(null);
        this.passwortLoading.setTag(null);
        this.passwortMessage.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20 so the first pass binds every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment suffices because 0x20 is in every mask below.
            dirtyFlags = 0x20L;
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
            // A value of another type fails the cast with a ClassCastException.
            setViewModel((PasswortViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PasswortViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all four masks, so a new view model re-registers and re-reads every
            // field.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls; any property change of the field counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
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
            // Clearing under the lock lets a change that lands while views are written set a new
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswortViewModel viewModel = this.viewModel;
        String currentPasswordText = null;
        String newPasswordText = null;
        boolean loading = false;
        String message = null;

        // 0x31 is 0x20 full invalidation, 0x10 view model and 0x1 current password; 0x32, 0x34 and
        // 0x38 follow the same pattern for bits 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getCurrentPassword() : null;
            // Registers field 0 so later changes to it arrive as localFieldId 0; a null field
            // drops the old registration.
            updateRegistration(0, field);
            currentPasswordText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getNewPassword() : null;
            updateRegistration(1, field);
            newPasswordText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableBoolean field = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(2, field);
            // A missing view model or field counts as not loading.
            loading = field != null && field.get();
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getMessage() : null;
            updateRegistration(3, field);
            message = field != null ? field.get() : null;
        }

        // setText leaves the view alone when the text is already the same, so typing does not
        // loop through the inverse binding.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.currentPassword, currentPasswordText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.newPassword, newPasswordText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.passwortLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            // The button stays disabled for as long as loading is true, so a second change cannot
            // be started from it meanwhile.
            this.changePasswordButton.setEnabled(!loading);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null message clears the text; the view's visibility is not changed here.
            TextViewBindingAdapter.setText(this.passwortMessage, message);
        }
        // Listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.changePasswordButton.setOnClickListener(changeClickListener);
            // The three null arguments skip the before, on and after callbacks; only the inverse
            // listener runs, after each text change.
            TextViewBindingAdapter.setTextWatcher(this.currentPassword, null, null, null, currentPasswordTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPassword, null, null, null, newPasswordTextChanged);
        }
    }
}
