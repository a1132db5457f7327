/*
 * Gives fourteen layouts a binding that only tags its root view and otherwise does nothing. The
 * abstract base answers every data-binding hook with no work, and each subclass passes its
 * component and root straight through. These bindings hold no view fields, so callers reach views
 * only through the root.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of a layout that binds no values: it has no variables and nothing to execute. The
 * layouts below are named by the app's binding mapper; no screen of the app shows them.
 */
abstract class StaticLayoutBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    /**
     * setRootTag stores this binding on the root view, so looking up the binding from that view
     * returns this object.
     */
    init {
        setRootTag(root)
    }

    /**
     * Reports nothing pending at any time, since no variable or field can change.
     */
    override fun hasPendingBindings(): Boolean = false

    /**
     * There is no dirty state to reset, so invalidation requests no rebind either.
     */
    override fun invalidateAll() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Returns false for every id, so setting any variable on these bindings is rejected without
     * effect.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}

class AggregierterWertDiagrammBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class AutarkieViewBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class FragmentInformationDialogBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class FragmentListBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class FragmentListWithBannerBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class FragmentListWithButtonBelowBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class FragmentListWithTopBannerBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ListItemButtonBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ListItemLabeledValueBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ListItemLabeledValueVerticalBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ListItemTitleBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ListWithBannerItemBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ListWithBannerTitleItemBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ViewListInsideCardBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)
