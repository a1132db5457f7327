@file:JvmName("LanguageSelector")

package unnamed

import java.util.Locale

/**
 * Picks the German, Italian or English variant for the device's language; any other language
 * gets the English one. Used for the bundled imprint and privacy pages.
 */
fun chooseByLanguage(de: String, it: String, en: String): String =
    when (Locale.getDefault().language) {
        "de" -> de
        "it" -> it
        else -> en
    }
