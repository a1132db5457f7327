/*
 * Lists the salutation choices a user can hold; each constant carries the string resource id used
 * to display it.
 */
package de.bravara.pvplus.jamitlabs.data.api.user.models

import androidx.annotation.Keep
import androidx.annotation.StringRes
import de.bravara.pvplus.R

@Keep
enum class Salutation(@StringRes val value: Int) {
    WOMAN(R.string.salutation_woman),
    MAN(R.string.salutation_man),
    COMPANY(R.string.salutation_company),
    NONE(R.string.salutation_none)
}
