package unnamed

import de.bravara.pvplus.R

/**
 * The support contacts: phone, mail and web address, from the app's resources.
 */
class SupportRepository(private val contextWrapper: HttpClientFactory) {

    enum class Kind { PHONE, MAIL, WEB }

    data class SupportContact(val kind: Kind, val value: String)

    fun getContacts(): List<SupportContact> = listOf(
        SupportContact(Kind.PHONE, contextWrapper.getString(R.string.support_phone)),
        SupportContact(Kind.MAIL, contextWrapper.getString(R.string.support_mail)),
        SupportContact(Kind.WEB, contextWrapper.getString(R.string.support_web))
    )
}
