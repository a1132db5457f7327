package de.bravara.pvplus.jamitlabs.ui.login

import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.FragmentLoginBinding

/**
 * LoginBaseFragment is the base class for the login page
 *
 */
abstract class LoginBaseFragment : BaseFragment<FragmentLoginBinding, LoginViewModel>(
    R.layout.fragment_login,
    BR.viewModel,
    LoginViewModel::class,
    true
) {
}
