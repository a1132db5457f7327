/*
 * Builds the password view model by hand in onCreate and registers it with the base fragment
 * through a ViewModelComponent. onCreateView then binds it into the change-password layout.
 */
package de.bravara.pvplus.ui.details.passwort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.bravara.pvplus.R
import de.bravara.pvplus.data.profil.PasswortRestApiImpl
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment
import unnamed.FragmentProfilPasswortAendernBinding
import unnamed.HttpClientFactory
import unnamed.ViewModelComponent

/**
 * The change-password screen (drawer PASSWORT_AENDERN).
 */
class PasswortFragment : LegacyBaseFragment() {

    lateinit var viewModel: PasswortViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // A new view model is made on each onCreate, so typed passwords do not survive a
        // recreation of the fragment.
        viewModel = PasswortViewModel(PasswortRestApiImpl(context), null, HttpClientFactory.create(context))
        addComponent(ViewModelComponent(viewModel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's onCreateView runs first but its result is dropped; the bound layout's
        // root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentProfilPasswortAendernBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profil_passwort_aendern, container, false)
        // Binding must follow the creation in onCreate, since viewModel is lateinit.
        binding.setViewModel(viewModel)
        return binding.root
    }
}
