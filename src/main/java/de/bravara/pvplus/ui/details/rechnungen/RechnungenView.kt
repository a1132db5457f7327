package de.bravara.pvplus.ui.details.rechnungen

import android.content.Intent

/** The invoices screen as its view model sees it. */
interface RechnungenView {
    fun openIntent(intent: Intent)
}
