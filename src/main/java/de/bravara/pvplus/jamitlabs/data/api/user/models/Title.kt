/*
 * Lists the academic title choices, each tied to a display string resource; NONE shows the same
 * text as Salutation.NONE.
 */
package de.bravara.pvplus.jamitlabs.data.api.user.models

import androidx.annotation.Keep
import androidx.annotation.StringRes
import de.bravara.pvplus.R

@Keep
enum class Title(@StringRes val value: Int) {
    DR(R.string.title_dr),
    PROF(R.string.title_prof),
    PROF_DR(R.string.title_prof_dr),
    NONE(R.string.salutation_none)
}
