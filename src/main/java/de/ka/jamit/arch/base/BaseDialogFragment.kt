/*
 * A base dialog that shows a data-binding layout either as an AlertDialog, plain or full screen,
 * or as a bottom sheet, chosen by dialogMode. In the alert modes onCreateDialog builds the content
 * and onCreateView returns null. For the bottom sheet, onCreateView builds the content and the
 * sheet expands once it is shown. createContentView binds the view model, keeps the binding and
 * observes UI events: navigation commands go to handleEvent, and other events go to the host
 * BaseActivity. A shared key listener can block dismissal by the back key.
 */
package de.ka.jamit.arch.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KClass
import unnamed.ActivityEvent
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.FragmentResultReceiver
import unnamed.NavigationCommand
import unnamed.NavigationTarget
import unnamed.UiEvent
import unnamed.launchTarget
import de.bravara.pvplus.R

/**
 * cancellable is not applied at construction; createContentView copies it into isCancelable each
 * time the content is built.
 */
abstract class BaseDialogFragment<T : ViewDataBinding, E : BaseViewModel>(
    private val bindingLayoutId: Int,
    private val variableId: Int,
    private val viewModelClass: KClass<E>,
    private val dialogMode: DialogMode = DialogMode.DIALOG,
    private val cancellable: Boolean = true
) : BottomSheetDialogFragment() {
    /**
     * Set in createContentView and cleared in onDestroyView.
     */
    private var binding: ViewDataBinding? = null

    /**
     * Called when a navigation command is emitted by attached viewModel,
     * should be used to perform dialog interactions.
     *
     * @param event the [NavigationCommand] of the [UiEvent] received by this dialog.
     */
    open fun onDialogEvent(event: NavigationCommand) {}

    /**
     * With the default false, the key listener consumes the back key release and the dialog stays
     * open; a subclass returns true to let back dismiss it.
     */
    protected open fun allowsBackDismiss() = false

    /**
     * Subclasses see only the commands that are not NavigationTarget, through onDialogEvent.
     */
    fun handleEvent(event: NavigationCommand) {
        AppLogger.e("Event observed, consumed in Dialog: $event")
        when (event) {
            is NavigationTarget -> launchTarget(event)
            else -> onDialogEvent(event)
        }
    }

    /**
     * DIALOG and DIALOG_FULL_SCREEN both build an AlertDialog; only BOTTOM_SHEET uses the
     * superclass's bottom-sheet dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = when (dialogMode) {
        BaseDialogFragment.DialogMode.DIALOG,
        BaseDialogFragment.DialogMode.DIALOG_FULL_SCREEN -> createAlertDialog(savedInstanceState)
        BaseDialogFragment.DialogMode.BOTTOM_SHEET -> createBottomSheetDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom-sheet theme is set here, in onCreate, because the style has to be in place
        // before onCreateDialog builds the dialog.
        if (dialogMode == DialogMode.BOTTOM_SHEET) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        }
        // A subclass that implements FragmentResultReceiver gets results for its requestKey
        // through handleResult, tied to this fragment's lifecycle.
        if (this is FragmentResultReceiver)
            parentFragmentManager.setFragmentResultListener(requestKey(), this) { _, bundle -> handleResult(bundle) }
    }

    open fun <V> onBindingCreated(binding: V, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when (dialogMode) {
            // The alert modes already placed their content in the AlertDialog in onCreateDialog,
            // so returning null keeps the content from being created a second time.
            DialogMode.DIALOG, DialogMode.DIALOG_FULL_SCREEN -> null
            else -> {
                super.onCreateView(inflater, container, savedInstanceState)
                createContentView(inflater, container, savedInstanceState)
            }
        }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Scoped to this dialog fragment, so repeated calls return the same instance.
     */
    protected fun getViewModel() = ViewModelProvider(this).get(viewModelClass.java)

    /**
     * Null when the host is not a BaseActivity, in which case non-navigation events are not
     * delivered.
     */
    protected fun getHostActivity() = requireActivity() as? BaseActivity<*, *>

    private fun createBottomSheetDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits until the dialog is shown, when the sheet view exists.
        dialog.setOnShowListener { expandBottomSheet(it) }
        dialog.setOnKeyListener(keyListener)
        return dialog
    }

    /**
     * Both branches install the same key listener; the full-screen branch uses the
     * FullScreenDialog style, and only the plain branch removes the title bar.
     */
    private fun createAlertDialog(savedInstanceState: Bundle?): Dialog = if (dialogMode == DialogMode.DIALOG_FULL_SCREEN) {
        AlertDialog.Builder(requireContext(), R.style.FullScreenDialog)
            .setView(createContentView(requireActivity().layoutInflater, null, savedInstanceState))
            .setOnKeyListener(keyListener)
            .create()
    } else {
        AlertDialog.Builder(requireContext())
            .setView(createContentView(requireActivity().layoutInflater, null, savedInstanceState))
            .setOnKeyListener(keyListener)
            .create().apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
    }

    // Consumes the back key release only when the dialog does not allow dismissing by back press.
    private val keyListener: (DialogInterface, Int, KeyEvent) -> Boolean = { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP &&
            !allowsBackDismiss()
    }

    protected fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = cancellable
        // attachToRoot is false because the caller attaches the returned root: the AlertDialog
        // builder or the fragment view system.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, bindingLayoutId, container, false)
        binding.setVariable(variableId, getViewModel())
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        onBindingCreated(binding, savedInstanceState)
        this.binding = binding
        // Observed with the fragment itself as the lifecycle owner, not a view lifecycle, so the
        // observer is removed only when the fragment is destroyed.
        getViewModel().uiEvents.observe(this, Observer { uiEvent ->
            onFragmentEvent(this, uiEvent)
        })
        return this.binding?.root
    }

    enum class DialogMode {
        BOTTOM_SHEET, DIALOG, DIALOG_FULL_SCREEN
    }

    companion object {
        /**
         * Dialogs that are not a BottomSheetDialog, or that lack the Material sheet container, are
         * left unchanged; otherwise the expansion is posted to the sheet view so it runs after the
         * show callback returns.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            (dialogInterface as? BottomSheetDialog)?.let { bottomSheetDialog ->
                val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheet.post { expandSheet(sheetBehavior) }
                }
            }
        }

        private fun expandSheet(behaviour: BottomSheetBehavior<FrameLayout>) {
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down hides the sheet instead of stopping at the
            // collapsed height.
            behaviour.skipCollapsed = true
        }

        private fun onFragmentEvent(fragment: BaseDialogFragment<*, *>, event: UiEvent) {
            when (event) {
                is NavigationCommand -> fragment.handleEvent(event)
                else -> {
                    val activity = fragment.getHostActivity()
                    // The cast runs only when a BaseActivity host exists, and then any event that
                    // is not a NavigationCommand must be an ActivityEvent or the cast throws.
                    activity?.handleActivityEvent(event as ActivityEvent)
                }
            }
        }
    }
}
