/*
 * Stacks an icon, a value and a description vertically, centered horizontally; callers set each of
 * the three separately.
 */
package de.bravara.pvplus.jamitlabs.ui.dashboard.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A value with its icon and a description below, as shown above the dashboard flower.
 */
class DashboardPercentValueWithIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    /**
     * The value uses 20 sp text; the description keeps the default size.
     */
    private val valueView = TextView(context).apply { textSize = 20f }
    private val descriptionView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The adding order sets the top-to-bottom order: icon, value, description.
        addView(iconView)
        addView(valueView)
        addView(descriptionView)
    }

    /**
     * A null value clears the text.
     */
    fun setValue(value: String?) {
        valueView.text = value
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }
}
