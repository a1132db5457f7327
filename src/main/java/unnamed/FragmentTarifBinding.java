/*
 * Base binding of the tariff screen: it holds twelve views, a scroll container, progress bar,
 * error text and nine text fields for tariff and contract values, which the generated subclass
 * passes in the order of its bindings slots 1 to 12. It also takes the count of observed fields,
 * and the subclass must implement setViewModel to store the view model and schedule a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_tarif: the tariff's and the contract's texts of a TarifViewModel, a progress
 * bar and an error text.
 */
public abstract class FragmentTarifBinding extends ViewDataBinding {

    /**
     * Wraps the text views; the implementation makes it invisible while there are no texts.
     */
    @NonNull
    public final ScrollView tarifContent;
    /**
     * Shown only while the view model reports loading.
     */
    @NonNull
    public final ProgressBar tarifProgress;
    /**
     * Shown only while the view model's error flag is true.
     */
    @NonNull
    public final TextView tarifError;
    @NonNull
    public final TextView tarifName;
    @NonNull
    public final TextView tarifDescription;
    @NonNull
    public final TextView tarifWorkingPrice;
    /**
     * Filled from the texts' off-peak working price.
     */
    @NonNull
    public final TextView tarifWorkingPriceOffpeak;
    @NonNull
    public final TextView tarifStep;
    @NonNull
    public final TextView tarifBaseFee;
    /**
     * The three contract fields share the tariff's texts object.
     */
    @NonNull
    public final TextView contractServiceContract;
    @NonNull
    public final TextView contractSavingGuarantee;
    @NonNull
    public final TextView contractServiceFee;
    /**
     * Null until setViewModel runs, which leaves every text empty.
     */
    @Nullable
    protected TarifViewModel mViewModel;

    /**
     * The parameter order must match the casts in the implementation's constructor; a mismatch
     * swaps which view shows which value.
     */
    protected FragmentTarifBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            ScrollView tarifContent, ProgressBar tarifProgress, TextView tarifError, TextView tarifName, TextView tarifDescription, TextView tarifWorkingPrice, TextView tarifWorkingPriceOffpeak, TextView tarifStep, TextView tarifBaseFee, TextView contractServiceContract, TextView contractSavingGuarantee, TextView contractServiceFee) {
        // localFieldCount is the number of observable fields the subclass registers, 3 here.
        super(bindingComponent, root, localFieldCount);
        this.tarifContent = tarifContent;
        this.tarifProgress = tarifProgress;
        this.tarifError = tarifError;
        this.tarifName = tarifName;
        this.tarifDescription = tarifDescription;
        this.tarifWorkingPrice = tarifWorkingPrice;
        this.tarifWorkingPriceOffpeak = tarifWorkingPriceOffpeak;
        this.tarifStep = tarifStep;
        this.tarifBaseFee = tarifBaseFee;
        this.contractServiceContract = contractServiceContract;
        this.contractSavingGuarantee = contractSavingGuarantee;
        this.contractServiceFee = contractServiceFee;
    }

    public abstract void setViewModel(@Nullable TarifViewModel viewModel);

    @Nullable
    public TarifViewModel getViewModel() {
        return mViewModel;
    }
}
