/*
 * Builds the support screen's title and one link row per support contact. Each row pairs a system
 * icon with the contact's text and opens that contact through the presenter when tapped.
 */
package unnamed

import de.bravara.pvplus.BR
import de.bravara.pvplus.R

/**
 * The support screen: one link row (icon and text) per contact; a tap opens the contact.
 */
class SupportViewModel(private val presenter: SupportPresenter, private val contextWrapper: HttpClientFactory) {

    val title: String
        get() = contextWrapper.getString(R.string.support_title)

    /**
     * This is recomputed on every read, so the rows follow the repository's contacts at that
     * moment.
     */
    val links: List<BindingItem>
        get() = presenter.contacts.map { contact ->
            BindingItem(R.layout.link_view, mapOf(BR.linkicon to iconFor(contact.kind), BR.linktext to contact.value)) {
                presenter.open(contact)
            }
        }

    private fun iconFor(kind: SupportRepository.Kind): Int = when (kind) {
        SupportRepository.Kind.PHONE -> android.R.drawable.ic_menu_call
        SupportRepository.Kind.MAIL -> android.R.drawable.ic_dialog_email
        SupportRepository.Kind.WEB -> android.R.drawable.ic_menu_view
    }
}
