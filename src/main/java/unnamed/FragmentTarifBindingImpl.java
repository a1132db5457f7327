/*
 * Binds the tariff screen to a view model's texts, loading flag and error flag. Field changes and
 * setViewModel set dirty bits and request a rebind, but executeBindings just clears the bits and
 * rewrites every view on each pass. It re-registers all three observables each time, so a swapped
 * view model's fields are watched from then on, and with no view model the registrations are
 * dropped and the screen shows no texts, no progress and no error.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

/**
 * Local fields: 0 texts, 1 loading, 2 error. dirtyFlags: 0x1 texts, 0x2 loading, 0x4 error, 0x8 the
 * view model, 0x10 full invalidation.
 */
public class FragmentTarifBindingImpl extends FragmentTarifBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Layout ids mapped to slots 1 to 12 in the order the superclass constructor expects; slot 0
     * is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tarifContent, 1);
        VIEW_IDS.put(R.id.tarifProgress, 2);
        VIEW_IDS.put(R.id.tarifError, 3);
        VIEW_IDS.put(R.id.tarifName, 4);
        VIEW_IDS.put(R.id.tarifDescription, 5);
        VIEW_IDS.put(R.id.tarifWorkingPrice, 6);
        VIEW_IDS.put(R.id.tarifWorkingPriceOffpeak, 7);
        VIEW_IDS.put(R.id.tarifStep, 8);
        VIEW_IDS.put(R.id.tarifBaseFee, 9);
        VIEW_IDS.put(R.id.contractServiceContract, 10);
        VIEW_IDS.put(R.id.contractSavingGuarantee, 11);
        VIEW_IDS.put(R.id.contractServiceFee, 12);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x10.
     */
    public long dirtyFlags = -1L;

    public FragmentTarifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private FragmentTarifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: texts, loading and error.
        super(bindingComponent, root, 3, (ScrollView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment is enough, as every pass rebinds all views whichever bits are set.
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
    public void setViewModel(@Nullable TarifViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks the binding dirty so hasPendingBindings reports it until the next pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type fails the cast; unknown ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((TarifViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 1, the loading flag, sets 1 << 1 = 0x2; ids above 2 return false.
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
        synchronized (this) {
            // The bits are cleared without being read, because this pass writes every view anyway.
            dirtyFlags = 0;
        }
        final TarifViewModel viewModel = mViewModel;
        TarifViewModel.Texts texts = null;
        boolean loading = false;
        boolean error = false;
        if (viewModel != null) {
            // Registering before reading makes any later change to these fields come back through
            // onFieldChange.
            updateRegistration(0, viewModel.getTexts());
            updateRegistration(1, viewModel.getLoading());
            updateRegistration(2, viewModel.getError());
            texts = viewModel.getTexts().get();
            loading = viewModel.getLoading().get();
            error = viewModel.getError().get();
        } else {
            // Null registrations detach the listeners from the previous view model's fields.
            updateRegistration(0, (Observable) null);
            updateRegistration(1, (Observable) null);
            updateRegistration(2, (Observable) null);
        }
        // INVISIBLE keeps the content's space in the layout, unlike GONE below.
        tarifContent.setVisibility(texts != null ? View.VISIBLE : View.INVISIBLE);
        tarifProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Progress and error are set independently, so both can be visible at once.
        tarifError.setVisibility(error ? View.VISIBLE : View.GONE);
        // Null texts clear every text view.
        tarifName.setText(texts == null ? null : texts.getName());
        tarifDescription.setText(texts == null ? null : texts.getDescription());
        tarifWorkingPrice.setText(texts == null ? null : texts.getWorkingPrice());
        tarifWorkingPriceOffpeak.setText(texts == null ? null : texts.getWorkingPriceOffpeak());
        tarifStep.setText(texts == null ? null : texts.getTariffStep());
        tarifBaseFee.setText(texts == null ? null : texts.getBaseFee());
        contractServiceContract.setText(texts == null ? null : texts.getServiceContract());
        contractSavingGuarantee.setText(texts == null ? null : texts.getSavingGuarantee());
        contractServiceFee.setText(texts == null ? null : texts.getServiceContractFee());
    }
}
