package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_loading_indicator: a spinner while the screen loads and a hint when loading
 * takes long. Its variable is the screen's ErrorDisplay.
 */
public abstract class LoadingIndicatorBinding extends ViewDataBinding {
    public final ProgressBar loadingProgress;

    public final TextView loadingSlowText;

    public ErrorDisplay mViewModel;

    public LoadingIndicatorBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar loadingProgress, TextView loadingSlowText) {
        super(bindingComponent, root, localFieldCount);
        this.loadingProgress = loadingProgress;
        this.loadingSlowText = loadingSlowText;
    }

    public abstract void setViewModel(ErrorDisplay viewModel);

    /** The name the course chart binding uses for the same variable. */
    public void setLoadingViewModel(ErrorDisplay viewModel) {
        setViewModel(viewModel);
    }
}
