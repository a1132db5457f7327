/*
 * Stores the given owner as a tag on this view under view_tree_on_back_pressed_dispatcher_owner.
 */
package unnamed

import android.view.View

fun View.setViewTreeOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: BackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
