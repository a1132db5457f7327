/*
 * Lists the main menu entries as an enum. The constructor carries Android resource ids for the
 * title, an optional subtitle, icon, web link and navigation target, plus layout and visibility
 * flags. Each entry sets only the arguments it needs, and the rest keep their defaults.
 * Declaration order fixes each entry's ordinal and the order that values() returns.
 */
package unnamed

import de.bravara.pvplus.R

/**
 * Resource ids are plain Int, so nullable fields mark resources that are absent. No entry here
 * sets weblinkRes, subItemList, defaultEnabledState or showNotInLocales, so every entry gets null,
 * an empty list, true and an empty list.
 */
enum class MainMenuItem(
        val titleRes: Int,
        val subtitleRes: Int? = null,
        val iconRes: Int? = null,
        val weblinkRes: Int? = null,
        val targetNavId: Int? = null,
        val addMarginBottom: Boolean = false,
        val subItemList: List<NavSubItem> = emptyList(),
        val defaultEnabledState: Boolean = true,
        val showNotInLocales: List<String> = emptyList()
) {
    /**
     * Only the first three entries supply a subtitle and an icon; the later ones have just a title
     * and a target.
     */
    DASHBOARD(
            titleRes = R.string.screen_dashboard_title,
            subtitleRes = R.string.screen_dashboard_description,
            iconRes = R.drawable.ic_home_black_24dp,
            targetNavId = R.id.fragmentLegacyVerlauf
    ),
    VERLAUF(
            titleRes = R.string.screen_verlauf_title,
            subtitleRes = R.string.screen_verlauf_description,
            iconRes = R.drawable.ic_timeline_black_24dp,
            targetNavId = R.id.nav_verlauf
    ),
    /**
     * GESCHENKE and RECHNUNGEN are the only entries that set addMarginBottom to true.
     */
    GESCHENKE(
            titleRes = R.string.screen_geschenke_title,
            subtitleRes = R.string.screen_geschenke_description,
            iconRes = R.drawable.ic_redeem_black_24dp,
            targetNavId = R.id.fragmentGeschenke,
            addMarginBottom = true
    ),
    ERSPARNISSE(
            titleRes = R.string.screen_ersparnisse_title,
            targetNavId = R.id.fragmentLegacyErsparnisse
    ),
    TARIF(
            titleRes = R.string.screen_tarif_title,
            targetNavId = R.id.fragmentTarif
    ),
    TECHNICAL_DATA(
            titleRes = R.string.screen_technicaldata_title,
            targetNavId = R.id.fragmentDevices
    ),
    TERMINE(
            titleRes = R.string.screen_termine_title,
            targetNavId = R.id.fragmentTermine
    ),
    RECHNUNGEN(
            titleRes = R.string.screen_rechnungen_title,
            targetNavId = R.id.billFragment,
            addMarginBottom = true
    ),
    SUPPORT(
            titleRes = R.string.screen_support_title,
            targetNavId = R.id.fragmentSupport
    ),
    NUTZERKONTO(
            titleRes = R.string.screen_nutzerkonto_title,
            targetNavId = R.id.fragmentLegacyNutzerkonto
    ),
    PASSWORT_AENDERN(
            titleRes = R.string.screen_password_title,
            targetNavId = R.id.fragmentPasswort
    ),
    IMPRESSUM(
            titleRes = R.string.screen_impressum_title,
            targetNavId = R.id.fragmentLegacyImpressum
    ),
    DATENSCHUTZ(
            titleRes = R.string.screen_datenschutz_title,
            targetNavId = R.id.fragmentDatenschutz
    )
}
