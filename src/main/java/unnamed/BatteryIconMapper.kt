/*
 * Picks one of eight battery drawables for a charge percentage by cutting the range into steps of
 * 12.5 points.
 */
package unnamed

import androidx.annotation.DrawableRes
import de.bravara.pvplus.R

object BatteryIconMapper {

    @DrawableRes
    fun getBatteryIconRes(batteryLevelPercentage: Double): Int {
        // toInt truncates toward zero: 30.0 / 12.5 = 2.4 gives 2, and 100.0 gives 8, which shares
        // icon 7 with 87.5 and up.
        val percentage = (batteryLevelPercentage / 12.5).toInt()
        // Values below 12.5, negative values and values from 112.5 up fall to the 0 icon.
        return when (percentage) {
            1 -> R.drawable.ic_light_battery_1_v1
            2 -> R.drawable.ic_light_battery_2_v1
            3 -> R.drawable.ic_light_battery_3_v1
            4 -> R.drawable.ic_light_battery_4_v1
            5 -> R.drawable.ic_light_battery_5_v1
            6 -> R.drawable.ic_light_battery_6_v1
            7, 8 -> R.drawable.ic_light_battery_7_v1
            else -> R.drawable.ic_light_battery_0_v1
        }
    }
}
