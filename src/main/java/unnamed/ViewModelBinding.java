/*
 * Data-binding base class that adds a nullable viewModel field and passes its constructor
 * arguments unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    @Nullable
    public ViewModel viewModel;

    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
