/*
 * Inflates the circle layout into itself and sizes and places itself from the calculator's layout
 * for its index. It then fills the icon, value and description from the FlowerValue. A tap calls
 * the model's onClick. setDashboardCircleModel only swaps the model; the views show the new values
 * after setValues runs.
 */
package de.bravara.pvplus.jamitlabs.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import de.bravara.pvplus.R
import unnamed.DashboardFlowerCalculator
import unnamed.DashboardFlowerCircleBindingImpl
import unnamed.FlowerValue

/**
 * One circle of the flower at position [index]: the element's icon, value and description. A tap
 * opens the element's course charts.
 */
@SuppressLint("ViewConstructor")
class CircleView(
    context: Context,
    private var model: FlowerValue,
    calculator: DashboardFlowerCalculator,
    index: Int
) : FrameLayout(context) {

    private val binding: DashboardFlowerCircleBindingImpl =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dashboard_flower_circle, this, true)

    init {
        val layout = calculator.circleLayout(index)
        // The circle is square, diameter by diameter, truncated to whole pixels; x and y then
        // place its top-left corner directly.
        layoutParams = LayoutParams(layout.diameter.toInt(), layout.diameter.toInt())
        x = layout.topLeft.x
        y = layout.topLeft.y
        // The listener reads the model field at tap time, so a model set later receives the click.
        setOnClickListener { model.onClick() }
        setValues()
    }

    fun setDashboardCircleModel(model: FlowerValue) {
        this.model = model
    }

    fun setValues() {
        binding.circleIcon.setImageResource(model.element.icon)
        // With extraText, the value gets a second line: valueText "5 kW" and extraText "80 %" show
        // as "5 kW" above "80 %". Without extraText, only valueText shows.
        binding.circleValue.text = model.extraText?.let { "${model.valueText}\n$it" } ?: model.valueText
        binding.circleDescription.setText(model.element.description)
    }

    /**
     * Shows the info icon when [show] is set; a tap on it explains the value.
     */
    fun setCircleDialogInfo(@StringRes title: Int, @StringRes message: Int, show: Boolean) {
        binding.circleInfoIcon.visibility = if (show) View.VISIBLE else View.GONE
        // The listener is attached even while the icon is hidden. Each tap builds a new dialog
        // whose OK button only closes it.
        binding.circleInfoIcon.setOnClickListener {
            AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
