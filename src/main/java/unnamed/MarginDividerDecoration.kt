/*
 * Draws the divider drawable below each attached child of a RecyclerView, inset by the left and
 * right margins; a null divider draws nothing.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

open class MarginDividerDecoration(
    private val divider: Drawable?,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0
) :
    RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = marginLeft
        val right: Int = parent.width - marginRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider begins past the child's bottom margin and is as tall as the drawable's
            // intrinsic height, e.g. bottom 200, margin 8 and height 2 span 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
