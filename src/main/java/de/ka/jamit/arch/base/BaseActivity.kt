/*
 * A base activity that inflates a data-binding layout, binds the view model to one binding
 * variable and routes the view model's activity-level UI events to hooks that subclasses override.
 * onCreate wires all of this, and the binding is dropped in onDestroy. The snackbar, toast and
 * dialog hooks are empty by default. Title events set the action bar title directly.
 */
package de.ka.jamit.arch.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import unnamed.ActivityEvent
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.ShowAlertDialog
import unnamed.ShowToast
import unnamed.SnackbarEvent
import unnamed.TitleEvent

abstract class BaseActivity<T : ViewDataBinding, E : BaseViewModel>(
    private val bindingLayoutId: Int,
    private val variableId: Int,
    private val viewModelClass: KClass<E>
) : AppCompatActivity() {
    private var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, bindingLayoutId, null, true)
        binding?.let { binding ->
            binding.setVariable(variableId, viewModel)
            binding.lifecycleOwner = this
            binding.executePendingBindings()
            onBindingCreated(binding, savedInstanceState)
            // The content view is set only after the variable, lifecycle owner, pending bindings
            // and onBindingCreated have been applied.
            setContentView(binding.root)
        }
        // Only ActivityEvent instances are handled; any other UI event from the view model is
        // ignored here.
        viewModel.uiEvents.observe(this, Observer { uiEvent ->
            if (uiEvent is ActivityEvent) {
                handleActivityEvent(uiEvent)
            }
        })
        intent?.let { intent ->
            if (intent.extras != null) {
                // Extras are only logged, never read.
                AppLogger.e("Received arguments, do you want to handle them?")
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    open fun <V> onBindingCreated(binding: V, savedInstanceState: Bundle?) {}

    open fun onShowSnack(showSnack: SnackbarEvent) {

    }

    open fun onShowToast(showToast: ShowToast) {

    }

    open fun onShowAlertDialog(showAlertDialog: ShowAlertDialog) {

    }

    open fun onUnhandledEvent(event: ActivityEvent) {

    }

    fun handleActivityEvent(event: ActivityEvent) {
        AppLogger.e("Event observed, consumed in Activity: $event")
        when (event) {
            is SnackbarEvent -> onShowSnack(event)
            is ShowToast -> onShowToast(event)
            is ShowAlertDialog -> onShowAlertDialog(event)
            is TitleEvent -> supportActionBar?.title = event.title
            else -> onUnhandledEvent(event)
        }
    }

    /**
     * Returns null before onCreate or after onDestroy; V is not checked here, so a wrong type
     * fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V> getBinding(): V = binding as V

    /**
     * Each access goes through ViewModelProvider, which returns the same instance for this class
     * within the activity's scope.
     */
    val viewModel: E get() = ViewModelProvider(this).get(viewModelClass.java)
}
