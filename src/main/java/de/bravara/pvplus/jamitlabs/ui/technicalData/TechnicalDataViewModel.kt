/*
 * Loads the customer's technical data once, as the view model is created, and turns it into list
 * items: a section header, one label and value row per field, and a delete entry. The loading flag
 * starts true and is cleared only after the success callback has filled the list.
 */
package de.bravara.pvplus.jamitlabs.ui.technicalData

import androidx.databinding.ObservableBoolean
import de.bravara.pvplus.jamitlabs.R
import unnamed.BaseViewModel
import unnamed.DeleteDataItem
import unnamed.DetailItem
import unnamed.ItemList
import unnamed.ListItem
import unnamed.MarginDividerDecoration
import unnamed.ResourceProvider
import unnamed.SectionHeader
import unnamed.ServiceLocator
import unnamed.TechnicalData
import unnamed.TechnicalDataSource
import unnamed.ViewModelHolder
import unnamed.subscribeSingle

class TechnicalDataViewModel(
    val resProvider: ResourceProvider,
    val serviceLocator: ServiceLocator,
    val technicalDataRepository: TechnicalDataSource
) : BaseViewModel(), ViewModelHolder {
    override var events: ItemList<ListItem> = ItemList()
    override val icon: Int = R.drawable.ic_technical_data
    /**
     * Only the success callback sets this to false, so a failed load leaves it true.
     */
    override val loading: ObservableBoolean = ObservableBoolean(true)
    override val header: MarginDividerDecoration = MarginDividerDecoration(
        resProvider.getDrawable(R.drawable.divider),
        resProvider.getDimension(R.dimen.margin_achievements_first)
    )

    /**
     * Runs after the property initializers above, so events and loading already exist when the
     * load starts and when its callback fires.
     */
    init {
        loadTechnicalData()
    }

    /**
     * Only the inverter brand and the market master data id go through this fallback; the other
     * fields reach their rows as they are.
     */
    private fun valueOrPlaceholder(value: String?) = value ?: resProvider.getString(R.string.value_placeholder)

    private fun buildItems(data: TechnicalData) {
        // The whole list is built in a fixed order and handed to events in one call;
        // DeleteDataItem receives this view model.
        events.set(listOf(
            SectionHeader(resProvider.getString(R.string.technical_data_title)),
            DetailItem(resProvider.getString(R.string.battery_capacity), data.batteryCapacity),
            DetailItem(resProvider.getString(R.string.battery_type), data.batteryType),
            DetailItem(resProvider.getString(R.string.module_area), data.moduleArea),
            DetailItem(resProvider.getString(R.string.roof_area), data.roofArea),
            DetailItem(resProvider.getString(R.string.inverter_brand), valueOrPlaceholder(data.inverterBrand)),
            DetailItem(resProvider.getString(R.string.opt_in_contact), data.optInContact),
            DetailItem(resProvider.getString(R.string.market_master_data_id), valueOrPlaceholder(data.marketMasterDataId)),
            DeleteDataItem(this)))
    }

    private fun loadTechnicalData() {
        // The value returned by getCustomerData is passed straight in as the argument of the
        // technical-data request.
        serviceLocator.customerRepository().getCustomerData().let {
            // The subscription is kept in disposables. Only a success callback is given, so on
            // failure the list stays as it was.
            disposables.add(technicalDataRepository.getTechnicalData(it).subscribeSingle(
                onSuccess = { technicalData ->
                    buildItems(technicalData)
                    loading.set(false)
                }))
        }
    }
}
