/*
 * Inflates the line layout and lays itself out as a rotated strip. The calculator gives the size,
 * center and angle for the index and a 2 dp thickness. The view shows at full opacity when its
 * value flows and at 30 % when it does not.
 */
package de.bravara.pvplus.jamitlabs.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import de.bravara.pvplus.R
import unnamed.DashboardFlowerCalculator
import unnamed.DashboardFlowerLineConnectionBindingImpl
import unnamed.NowValue

/**
 * The line from the flower's center to the circle at [index]; faint while nothing flows.
 */
@SuppressLint("ViewConstructor")
class ConnectionLineView(
    context: Context,
    nowValue: NowValue,
    calculator: DashboardFlowerCalculator,
    index: Int
) : FrameLayout(context) {

    init {
        DataBindingUtil.inflate<DashboardFlowerLineConnectionBindingImpl>(
            LayoutInflater.from(context), R.layout.dashboard_flower_line_connection, this, true
        )
        // 2 dp in pixels, e.g. 6 px at density 3.
        val thickness = 2 * resources.displayMetrics.density
        val line = calculator.lineProperties(index, thickness)
        // The height is kept at least one pixel, so a strip thinner than a pixel (say 0.7) still
        // shows as 1 px.
        layoutParams = LayoutParams(line.width.toInt(), line.height.toInt().coerceAtLeast(1))
        // Subtracting half the size puts the strip's center on centerX and centerY. The rotation
        // then turns it around that center, the view's default pivot.
        x = line.centerX - line.width / 2f
        y = line.centerY - line.height / 2f
        rotation = line.rotation
        alpha = if (nowValue.isFlowing) 1f else 0.3f
    }
}
