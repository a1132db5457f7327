/*
 * A RecyclerView that sets its adapter to null when detached from the window, before the normal
 * detach handling, so it no longer holds the adapter afterwards.
 */
package de.bravara.pvplus.jamitlabs.utils.recyclerutils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AutoReleaseRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        if (adapter != null)
            adapter = null
        super.onDetachedFromWindow()
    }
}
