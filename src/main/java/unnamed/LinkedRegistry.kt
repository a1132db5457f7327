package unnamed

import androidx.lifecycle.SavedStateHandle as SavedStateHandleEntry
import androidx.lifecycle.ViewModel as EntryRegistry

/** Keeps entries by key in insertion order. */
class LinkedRegistry : EntryRegistry() {

    /**
     * mutableMapOf keeps insertion order; putting an existing key again keeps its position.
     */
    val entries = mutableMapOf<String, SavedStateHandleEntry>()
}
