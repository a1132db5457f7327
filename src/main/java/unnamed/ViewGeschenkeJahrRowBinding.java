/*
 * Declares the row binding's two variables, the row's first month and the presenter, held in
 * protected fields that the implementation reads when it binds its cells.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.ui.geschenke.EnergyTransferPresenter;

/**
 * Binding of view_geschenke_jahr_row: three month cells of a year page, from [month] on.
 */
public abstract class ViewGeschenkeJahrRowBinding extends ViewDataBinding {

    protected int mMonth;
    @Nullable
    protected EnergyTransferPresenter mPresenter;

    public ViewGeschenkeJahrRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMonth(int month);

    public abstract void setPresenter(@Nullable EnergyTransferPresenter presenter);
}
