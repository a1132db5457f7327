package unnamed

import android.view.View
import androidx.databinding.DataBindingComponent

// Bindings of two layouts the app's binding mapper names but no screen shows: the invoices screen
// lists its documents in fragment_rechnungen with view_rechnung rows.

class FragmentRechnungBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)

class ViewRechnungListeBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(component, root)
