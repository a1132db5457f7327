/*
 * Keeps the login form and a LoginViewModel in sync both ways. Field changes in slots 0 to 3 and
 * setViewModel set dirty bits under the lock. executeBindings clears them, re-registers the four
 * observable fields, writes the texts whose bits are set and recomputes the button's enabled state
 * on every pass. Typing flows back through FieldWatcher into the model's email or password field,
 * whose change then triggers a rebind that finds the text equal. A button click reaches onClick
 * through ClickHandler and calls login.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel;

/**
 * dirtyFlags bits: 0x1 email, 0x2 password, 0x4 loading, 0x8 request count, 0x10 view model, 0x20
 * full invalidation. Any of them can change whether the form is valid.
 */
public class LoginFormBindingImpl extends LoginFormBinding implements ClickHandler.Listener {
    /**
     * All ones until the constructor's invalidateAll sets 0x20.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener loginClickListener;

    public LoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, then email, password and button at 1 to 3; no includes or
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (EditText) bindings[1], (EditText) bindings[2], (Button) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, seeing 0x20, attaches it; onClick does
        // not read the source id.
        loginClickListener = new ClickHandler(this, 1);
        // Two-way: what the user types goes back into the view model's fields.
        emailInput.addTextChangedListener(new FieldWatcher(true));
        passwordInput.addTextChangedListener(new FieldWatcher(false));
        invalidateAll();
    }

    private final class FieldWatcher implements TextWatcher {
        private final boolean email;

        FieldWatcher(boolean email) {
            this.email = email;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the current view model on each edit, so watchers made in the constructor
            // follow later setViewModel calls; with none set, typed text is not stored.
            LoginViewModel viewModel = LoginFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                (email ? viewModel.getEmail() : viewModel.getPassword()).set(s.toString());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 15 is the one setViewModel reports through notifyPropertyChanged; other ids return
        // false.
        if (15 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property id other than 0 is ignored; otherwise the slot sets its bit, e.g. slot 3
        // (request count) sets 1L << 3 = 0x8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.login();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // Fetched on every pass, since updateRegistration needs the current objects to move or
        // drop listeners.
        ObservableField<String> email = viewModel != null ? viewModel.getEmail() : null;
        ObservableField<String> password = viewModel != null ? viewModel.getPassword() : null;
        ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
        ObservableInt requestCount = viewModel != null ? viewModel.getRequestCount() : null;
        updateRegistration(0, email);
        updateRegistration(1, password);
        updateRegistration(2, loading);
        updateRegistration(3, requestCount);
        // Text is only written when it differs, so typing keeps the cursor where it is.
        if ((dirtyFlags & 0x31L) != 0) {
            setTextIfChanged(emailInput, email != null ? email.get() : null);
        }
        // 0x32 covers password, view model and full invalidation; an email change alone leaves the
        // password text untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            setTextIfChanged(passwordInput, password != null ? password.get() : null);
        }
        // Any field or the view model can change validity, so this runs on every pass; no view
        // model disables the button.
        loginButton.setEnabled(viewModel != null && viewModel.isFormValid());
        // The listener object never changes, so it is attached only on a full invalidation, which
        // the constructor sets for the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            loginButton.setOnClickListener(loginClickListener);
        }
    }

    private static void setTextIfChanged(EditText view, String text) {
        // Null becomes empty text; the contentEquals check skips a setText that would fire
        // FieldWatcher and write the same value back.
        String value = text == null ? "" : text;
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
    }
}
