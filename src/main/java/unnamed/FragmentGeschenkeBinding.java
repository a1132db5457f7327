/*
 * Holds the six views of the gifts layout and the GeschenkeViewModel bound to them. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps the views. A subclass's setViewModel stores the view model in the protected field, and
 * getViewModel returns that value.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.bravara.pvplus.ui.geschenke.GeschenkeViewModel;

/**
 * Binding of fragment_geschenke: title, total, loading indicator, month/year switch and the pager.
 */
public abstract class FragmentGeschenkeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView energyText;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final Button monthButton;
    @NonNull
    public final Button yearButton;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Null until setViewModel runs; getViewModel returns it as it is.
     */
    @Nullable
    protected GeschenkeViewModel viewModel;

    public FragmentGeschenkeBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                    TextView energyText, ProgressBar loadingIndicator, Button monthButton,
                                    Button yearButton, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.energyText = energyText;
        this.loadingIndicator = loadingIndicator;
        this.monthButton = monthButton;
        this.yearButton = yearButton;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable GeschenkeViewModel viewModel);

    @Nullable
    public GeschenkeViewModel getViewModel() {
        return viewModel;
    }
}
