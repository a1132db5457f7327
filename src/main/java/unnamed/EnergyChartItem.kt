/*
 * Chart series styles in which each entry pairs a color resource with two dimension resources.
 * fontSizeRes receives the axes stroke width dimension and fontSizeValueRes the value text size.
 * All OVERALL_ entries share the overall dimensions and all SLIDER_ entries share the slider ones,
 * so within a group only colorRes varies. Only colorRes is public.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import de.bravara.pvplus.R

enum class EnergyChartItem(
    @ColorRes val colorRes: Int,
    @DimenRes private val fontSizeRes: Int,
    @DimenRes private val fontSizeValueRes: Int
) {
    OVERALL_GENERATION(R.color.main_orange, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    OVERALL_CONSUMPTION(R.color.main_blue, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    OVERALL_BATTERY_VALUE(R.color.battery, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    OVERALL_BATTERY_USAGE(R.color.battery_outflow, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    /**
     * Shares R.color.battery with OVERALL_BATTERY_VALUE, while the slider counterpart uses
     * battery_charging.
     */
    OVERALL_BATTERY_CHARGING(R.color.battery, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    OVERALL_TO_GRID(R.color.to_grid, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    OVERALL_FROM_GRID(R.color.from_grid, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    OVERALL_AUTARCHY(R.color.autarchy, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),
    /**
     * Shares the autarchy color with OVERALL_AUTARCHY; the slider group has neither entry.
     */
    OVERALL_SELF_CONSUMPTION(R.color.autarchy, R.dimen.overall_chart_axes_stroke_width, R.dimen.overall_text_size_values),

    SLIDER_GENERATION(R.color.main_orange, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    SLIDER_CONSUMPTION(R.color.main_blue, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    SLIDER_BATTERY_VALUE(R.color.battery, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    SLIDER_BATTERY_USAGE(R.color.battery_outflow, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    SLIDER_BATTERY_CHARGING(R.color.battery_charging, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    /**
     * FROM_GRID precedes TO_GRID here, the reverse of the overall group, so ordinals and values()
     * order differ between the groups.
     */
    SLIDER_FROM_GRID(R.color.from_grid, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    SLIDER_TO_GRID(R.color.to_grid, R.dimen.slider_chart_axes_stroke_width, R.dimen.slider_text_size_values),
    ;
}
