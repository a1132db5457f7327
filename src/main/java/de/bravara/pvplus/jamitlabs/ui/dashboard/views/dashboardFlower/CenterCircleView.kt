/*
 * Draws one filled circle in the dashboard_center color. Its center and radius come from the
 * caller, not from the layout pass.
 */
package de.bravara.pvplus.jamitlabs.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import de.bravara.pvplus.R
import unnamed.CenterPoint

/**
 * The dot in the middle of the flower, where the connection lines meet.
 */
@SuppressLint("ViewConstructor")
class CenterCircleView(context: Context, private val center: CenterPoint, private val radius: Float) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dashboard_center)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The center is given in this view's own canvas coordinates, not the parent's.
        canvas.drawCircle(center.x, center.y, radius, paint)
    }
}
