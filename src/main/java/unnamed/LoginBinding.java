/*
 * Data binding for a login screen. It maps the inflated views and two included layouts into
 * fields, observes a `LoginViewModel` and its request-count `ObservableInt`, and pushes changes
 * into the views. Change notifications and setters only set bits in `dirtyFlags` and request a
 * rebind; `executeBindings` later takes and clears those bits and updates just the affected views.
 * Clicks on the header and support texts come back through `onClick` and are forwarded to the view
 * model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel;

public class LoginBinding extends FragmentLoginBinding implements ClickHandler.Listener  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Nine binding slots in total, matching the count passed to `mapBindings`; the two layouts
        // included under slot 1 go to slots 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[] {"solarplus_mit_logo", "login_form"},
                new int[] {5, 6},
                new int[] {2131493036, 2131492974});
        // Two views found by id, placed in slots 7 and 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296538, 7);
        VIEW_IDS.put(2131296701, 8);
    }
    /**
     * Bits: 0x1 logo binding, 0x2 login form binding, 0x4 view model, 0x8 request count, 0x10 full
     * refresh. It starts with all bits set; the constructor's `invalidateAll` replaces that with
     * 0x10.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;

    // ClickHandler
    @Nullable
    public final View.OnClickListener loginClickListener;
    @Nullable
    public final View.OnClickListener supportClickListener;


    public LoginBinding(DataBindingComponent ctx, @NonNull View root) {
        this(ctx, root, ViewDataBinding.mapBindings(ctx, root, 9, INCLUDES, VIEW_IDS));
    }

    public LoginBinding(DataBindingComponent ctx,
                         View root,
                         Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in `onFieldChange`; slots
        // 7, 6, 5, 8 and 2 are handed to the base class.
        super(ctx, root, 4
                , (TextView) bindings[7]
                , (LoginFormBinding) bindings[6]
                , (TwoImageViewsBinding) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
        );
        setContainedBinding(loginFormBinding);
        setContainedBinding(logoBinding);
        this.scrollView = (ScrollView) bindings[0];
        // Each mapped view's tag is cleared once the view is stored in a field.
        this.scrollView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.headerText = (TextView) bindings[3];
        this.headerText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.supportText.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new ClickHandler(this, 2);
        // 1 and 2 are the source ids that `ClickHandler` passes back to `onClick`. The login
        // listener ends up calling `onPrivacyClick`, and the support listener calls
        // `onSupportClick`.
        supportClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; after that, each included binding is asked in turn.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        if (loginFormBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR: 0x10 alone makes `executeBindings` redo every step, so other
                // pending bits add nothing.
                dirtyFlags = 0x10L;
        }
        logoBinding.invalidateAll();
        loginFormBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot given to `updateRegistration`: 2 for the view model, 3 for
        // its request count.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoBinding((TwoImageViewsBinding) object, fieldId);
            case 1 :
                return onChangeLoginFormBinding((LoginFormBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 3 :
                return onChangeFormState((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoginFormBinding(LoginFormBinding LoginFormBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLogoBinding(TwoImageViewsBinding TwoImageViewsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFormState(ObservableInt requestCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logoBinding.setLifecycleOwner(lifecycleOwner);
        loginFormBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id used here and in `notifyPropertyChanged`; any other id is reported
        // as not set.
        if (15 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel Viewmodel) {
        // Re-registering slot 2 moves change tracking to the new view model, or drops it for null,
        // before bit 0x4 is set and a rebind is requested.
        updateRegistration(2, Viewmodel);
        this.viewModel = Viewmodel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        LoginViewModel viewModel;
        // With a null view model, either click does nothing.
        switch (sourceId) {
            case 1: {
                boolean viewModelNotNull = false;
                viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onSupportClick();
                }
                break;
            }
            case 2: {
                boolean viewModelNotNull = false;
                viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPrivacyClick();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so changes arriving during binding set fresh
        // bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int formStateValue = 0;
        LoginViewModel viewModel = this.viewModel;

        // 0x1c = 0x4 | 0x8 | 0x10, meaning a new view model, a changed request count or a full
        // refresh. Example: `setViewModel` sets 0x4, and 0x4 & 0x1c is non-zero, so the count is
        // re-read and the progress bar updated.
        long maskedFlags = (dirtyFlags) & (0x1cL);
        if (maskedFlags != 0) {
            ObservableInt formState = null;
            if (viewModel != null) {
                formState = viewModel.getRequestCount();
            }
            // Registering slot 3 on the current `ObservableInt`, or on null, makes its changes set
            // bit 0x8. With no view model the progress bar gets 0.
            updateRegistration(3, formState);
            if (formState != null) {
                formStateValue = formState.get();
            }
        }
        // 0x14 = 0x4 | 0x10: the form binding is given the view model only when it changed or on a
        // full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            loginFormBinding.setViewModel(viewModel);
        }
        // The listeners don't depend on data, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.headerText.setOnClickListener(loginClickListener);
            this.supportText.setOnClickListener(supportClickListener);
        }
        if (maskedFlags != 0) {
            BindingAdapters.setProgress(this.progressBar, formStateValue);
        }
        // The included bindings apply their own pending updates after this binding's updates.
        executeBindingsOn(logoBinding);
        executeBindingsOn(loginFormBinding);
    }

}
