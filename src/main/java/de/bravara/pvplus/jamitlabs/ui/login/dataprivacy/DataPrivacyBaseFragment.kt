package de.bravara.pvplus.jamitlabs.ui.login.dataprivacy

import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.FragmentDataPrivacyBinding

/**
 * DataPrivacyBaseFragment is the base class for the data privacy fragment
 *
 */
abstract class DataPrivacyBaseFragment : BaseFragment<FragmentDataPrivacyBinding, DataPrivacyViewModel>(
    R.layout.fragment_data_privacy,
    BR.viewModel,
    DataPrivacyViewModel::class
) {
}
