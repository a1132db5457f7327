package unnamed

import androidx.fragment.app.Fragment
import java.util.function.Supplier

/**
 * A fragment to show: how to make it and the tag it is shown under.
 */
class FragmentEntry(val factory: Supplier<Fragment>, val tag: String)
