/*
 * Holds saved-state bundles for keyed handles and serves as a SavedStateRegistry provider.
 * restoreIfNeeded pulls the restored bundle once and creates the lazy registry. consumeState hands
 * out and removes one key's bundle, and saveState merges leftovers with fresh handle state.
 */
package unnamed

import android.os.Bundle

class SavedStateHandleController(
    private val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    private var restored = false
    private var restoredState: Bundle? = null
    val handlesProvider: LinkedRegistry by lazy(HandlesInitializer(viewModelStoreOwner))

    override fun saveState(): Bundle {
        return Bundle().apply {
            // Unconsumed restored entries are copied first, so keys never asked for survive
            // another save; a handle with the same key then overwrites them.
            restoredState?.let { putAll(it) }
            handlesProvider.handles.forEach { (key: String, provider: RegistryEntry) ->
                val state = provider.savedStateProvider().saveState()
                // != compares Bundles by reference, so only the shared Bundle.EMPTY instance is
                // left out.
                if (state != Bundle.EMPTY) {
                    putBundle(key, state)
                }
            }
            restored = false
        }
    }

    fun consumeState(key: String): Bundle? {
        restoreIfNeeded()
        val state = restoredState?.getBundle(key)
        restoredState?.run {
            remove(key)
            // Once the last key is consumed, the bundle is dropped to null.
            if (isEmpty) {
                restoredState = null
            }
        }
        return state
    }

    fun restoreIfNeeded() {
        if (!restored) {
            restoredState = savedStateRegistry.consumeRestoredStateForKey(
                "androidx.lifecycle.internal.SavedStateHandlesProvider"
            )
            restored = true
            // Touching the property forces the lazy registry to be created
            handlesProvider
        }
    }

    private class HandlesInitializer(
        private val owner: ViewModelStoreOwner
    ) : () -> LinkedRegistry {
        override fun invoke() = linkedRegistryOf(owner)
    }
}
