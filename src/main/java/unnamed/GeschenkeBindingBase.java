/*
 * Base for the year-page binding of the gifts screen. It holds the presenter the layout uses, and
 * subclasses decide in setPresenter how a new one is stored and rebound.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.ui.geschenke.EnergyTransferPresenter;

/**
 * Binding of fragment_geschenke_jahr (a year page of the gifts screen) and its presenter.
 */
public abstract class GeschenkeBindingBase extends ViewDataBinding {

    /**
     * Null until setPresenter is called; getPresenter returns it unchanged.
     */
    @Nullable
    protected EnergyTransferPresenter mPresenter;

    public GeschenkeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPresenter(@Nullable EnergyTransferPresenter presenter);

    @Nullable
    public EnergyTransferPresenter getPresenter() {
        return mPresenter;
    }
}
