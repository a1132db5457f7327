package unnamed;

/**
 * The key of LoginViewModel in the view-model map.
 */
public final class LoginViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel";
    }
}
