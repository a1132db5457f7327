/*
 * Observable holder for the flower's header. The descriptions and the autarchy icon are fixed at
 * construction. updateWithDashboard fills both value texts and picks the battery icon from the
 * current battery level.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import de.bravara.pvplus.R

/**
 * The two values above the flower: the autarchy (main) and the battery level (sub) with the
 * battery icon of that level.
 */
class FlowerData(private val resProvider: ResourceProvider) : BaseObservable() {
    val mainValue = ObservableField<String>()
    val mainDescription = ObservableField(resProvider.getString(R.string.dashboard_autarchy))
    val mainIcon = ObservableField<Drawable>(resProvider.getDrawable(R.drawable.ic_dashboard_autarchy))
    val subValue = ObservableField<String>()
    val subDescription = ObservableField(resProvider.getString(R.string.dashboard_battery_level))
    /**
     * Empty until the first updateWithDashboard, as are the two value fields.
     */
    val subIcon = ObservableField<Drawable>()

    fun updateWithDashboard(dashboard: Dashboard) {
        val autarchy = dashboard.currentValues.autarchy
        val batteryLevel = dashboard.currentValues.batteryLevel
        mainValue.set(autarchy.format2())
        subValue.set(batteryLevel.format2())
        // The icon is chosen from the raw numeric level, not from the formatted text.
        subIcon.set(resProvider.getDrawable(BatteryIconMapper.getBatteryIconRes(batteryLevel.value)))
    }
}
