package de.bravara.pvplus.jamitlabs.ui.course

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the arguments of the given fragment
 */
class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle? {
    /**
     * Read on each call, so arguments set after construction are still seen.
     */
    override fun invoke(): Bundle? {
        return fragment.arguments
    }
}
