/*
 * start loads the documents and wraps each one in a BindingItem for view_rechnung. The document
 * goes in as the rechnung variable, and a click opens it. The loading and error flags follow the
 * request, and release disposes of pending work.
 */
package de.bravara.pvplus.ui.details.rechnungen

import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.bravara.pvplus.data.rechnungen.DocumentEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.BindingItem
import unnamed.LegacyListState
import unnamed.LegacyViewModel

/**
 * The invoices screen: the customer's documents (date and type) as the server orders them;
 * choosing one opens its link.
 */
class RechnungenViewModel(private val dataSource: RechnungenDataSource, private val view: RechnungenView) : LegacyViewModel, LegacyListState {

    override val items = ObservableField<List<BindingItem>>(emptyList())
    override val loading = ObservableBoolean(false)
    override val error = ObservableBoolean(false)

    private val disposables = CompositeDisposable()

    override fun start() {
        loading.set(true)
        // Each start resets error, so a retry hides an earlier error while it loads.
        error.set(false)
        disposables.add(dataSource.getRechnungen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ documents ->
                items.set(documents.map { document ->
                    BindingItem(R.layout.view_rechnung, mapOf(BR.rechnung to document)) { open(document) }
                })
                // An empty list leaves items empty with no error shown.
                loading.set(false)
            }, {
                loading.set(false)
                // A failure keeps the items of an earlier load.
                error.set(true)
            }))
    }

    override fun release() {
        disposables.dispose()
    }

    fun open(document: DocumentEntity) {
        // docUrl is parsed as it is; the view decides how the ACTION_VIEW intent is started.
        view.openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(document.docUrl)))
    }
}
