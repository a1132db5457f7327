/*
 * A base fragment that inflates a data-binding layout, binds a view model taken from a
 * configurable scope, and routes that view model's UI events. onCreateView sets up the binding and
 * a back-press callback. onViewCreated starts observing UI events for the view lifecycle, and
 * onDestroyView drops the binding. Navigation commands are handled here or passed to onEvent;
 * other events go to the host activity.
 */
package de.ka.jamit.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import unnamed.ActivityEvent
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.FragmentResultReceiver
import unnamed.NavigationCommand
import unnamed.NavigationTarget
import unnamed.UiEvent
import unnamed.getBaseActivity
import unnamed.launchTarget

abstract class BaseFragment<T : ViewDataBinding, E : BaseViewModel>(
    private val bindingLayoutId: Int,
    private val variableId: Int,
    var viewModelClass: KClass<out E>,
    private val useActivityPool: Boolean = false,
    private val useParentFragment: Boolean = false
) : Fragment() {
    private var binding: ViewDataBinding? = null

    open fun <V> onBindingCreated(binding: V, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, bindingLayoutId, null, true)
        binding?.let { binding ->
            binding.setVariable(variableId, viewModel)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.executePendingBindings()
            onBindingCreated(binding, savedInstanceState)
        }
        // Registered with viewLifecycleOwner, so the callback is removed along with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                // When the fragment does not consume the press, the callback disables itself,
                // passes the press on to the activity so the next handler or the default behaviour
                // runs, then enables itself again; while enabled, onBackPressed would route
                // straight back into this same callback.
                if (!consumesBackPress()) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                    isEnabled = true
                }
            }
        })
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is FragmentResultReceiver)
            parentFragmentManager.setFragmentResultListener(requestKey(), this) { _, bundle -> handleResult(bundle) }
    }

    open fun consumesBackPress(): Boolean = false

    open fun onEvent(event: NavigationCommand) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiEvents.observe(viewLifecycleOwner, Observer { uiEvent ->
            onFragmentEventObserved(this, uiEvent)
        })
    }

    fun handleEvent(event: NavigationCommand) {
        AppLogger.e("Event observed, consumed in Fragment: $event")
        when (event) {
            is NavigationTarget -> launchTarget(event)
            else -> onEvent(event)
        }
    }

    val viewModel: E get() {
        val scopeHolder: ViewModelStoreOwner =
            if (useActivityPool) requireActivity() else if (useParentFragment) requireParentFragment().requireParentFragment() else this
        return ViewModelProvider(scopeHolder).get(viewModelClass.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> getBinding(): V? = binding as? V

    companion object {
        private fun onFragmentEventObserved(fragment: BaseFragment<*, *>, event: UiEvent) {
            when (event) {
                is NavigationCommand -> fragment.handleEvent(event)
                else -> {
                    val activity = fragment.getBaseActivity()
                    // The cast runs only when getBaseActivity returns an activity, so a
                    // non-navigation event must then be an ActivityEvent.
                    activity?.handleActivityEvent(event as ActivityEvent)
                }
            }
        }
    }
}
