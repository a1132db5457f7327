package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Attaches a fragment through the given fragment manager.
 */
public interface FragmentAttachListener {

    /**
     * @param fragmentManager The fragment manager.
     * @param fragment The fragment.
     */
    void attachFragment(FragmentManager fragmentManager, Fragment fragment);

}
