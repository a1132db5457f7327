package unnamed

import android.view.View

/**
 * Click listener of a binding: hands the click on to the binding with the id of the view's
 * expression, so one binding can tell its clickable views apart.
 */
class ClickHandler(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun handleClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) {
        listener.handleClick(sourceId, view)
    }
}
