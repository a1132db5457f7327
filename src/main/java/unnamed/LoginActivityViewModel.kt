package unnamed

/**
 * The login activity's own view model; the screens' logic lives in the fragments' view models.
 */
class LoginActivityViewModel : BaseViewModel()
