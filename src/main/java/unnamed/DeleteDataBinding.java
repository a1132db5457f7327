/*
 * Abstract binding that holds the dialog's cancel and confirm buttons, fixed at construction, and
 * the view model variable.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel;

/**
 * Binding of fragment_delete_data, the dialog that deletes the local data.
 */
public abstract class DeleteDataBinding extends ViewDataBinding {
    public final Button deleteDataCancel;

    public final Button deleteDataConfirm;

    /**
     * Public and mutable, unlike the buttons; it is null until a view model is assigned.
     */
    public DeleteDataViewModel mViewModel;

    public DeleteDataBinding(Object bindingComponent, View root, int localFieldCount, Button deleteDataCancel, Button deleteDataConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.deleteDataCancel = deleteDataCancel;
        this.deleteDataConfirm = deleteDataConfirm;
    }

    public abstract void setViewModel(DeleteDataViewModel viewModel);
}
