package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Keeps entries by key in insertion order. */
class LinkedRegistry : ViewModel() {

    /**
     * mutableMapOf keeps insertion order; putting an existing key again keeps its position.
     */
    val entries = mutableMapOf<String, SavedStateHandle>()
}
