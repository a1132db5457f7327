package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import de.bravara.pvplus.R

/**
 * Turns a support contact into its intent (dial, mail, web page) and hands it to the view; when no
 * app takes it, an error snackbar says so.
 */
class SupportPresenter(
    private val repository: SupportRepository,
    private val contextWrapper: HttpClientFactory,
    private val view: SupportView,
    private val contextHolder: SnackbarHelper
) {

    val contacts: List<SupportRepository.SupportContact>
        get() = repository.getContacts()

    fun intentFor(contact: SupportRepository.SupportContact): Intent = when (contact.kind) {
        SupportRepository.Kind.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.value))
        SupportRepository.Kind.MAIL -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.value))
        SupportRepository.Kind.WEB -> Intent(Intent.ACTION_VIEW, Uri.parse(contact.value))
    }

    fun open(contact: SupportRepository.SupportContact) {
        try {
            view.openIntent(intentFor(contact))
        } catch (e: ActivityNotFoundException) {
            contextHolder.showError(contextWrapper.getString(R.string.support_no_app))
        }
    }
}
