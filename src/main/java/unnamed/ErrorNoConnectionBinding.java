package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of error_no_connection: the error icon and heading of the screen's ErrorDisplay.
 */
public abstract class ErrorNoConnectionBinding extends ViewDataBinding {
    public final ImageView errorIcon;

    public final TextView errorMessage;

    public ErrorDisplay mViewModel;

    public ErrorNoConnectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView errorIcon, TextView errorMessage) {
        super(bindingComponent, root, localFieldCount);
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
    }

    public abstract void setViewModel(ErrorDisplay viewModel);

    /** The name the course chart binding uses for the same variable. */
    public void setErrorViewModel(ErrorDisplay viewModel) {
        setViewModel(viewModel);
    }
}
