package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Shows fragments in a container of an activity.
 */
class FragmentNavigator(private val fragmentManager: FragmentManager) {

    fun show(entry: FragmentEntry, containerId: Int) {
        fragmentManager.beginTransaction()
            .replace(containerId, entry.factory.get(), entry.tag)
            .commit()
    }
}
