/*
 * Groups an installation's technical details into one immutable snapshot made of nested data
 * classes, one per section, plus a list of battery modules. LastContact and Flag are shared by the
 * battery modules and the battery inverter, so a change to either affects both. Every class
 * carries @Keep so that code shrinking does not remove or rename it, and a new nested class needs
 * the same annotation. Nullable fields mark values that may be absent. Data-class equality
 * compares all constructor fields, including the elements of nested lists.
 */
package de.bravara.pvplus.jamitlabs.data.api.installation

import androidx.annotation.Keep
import unnamed.BatteryModuleStateType
import unnamed.BatteryModuleVendor
import unnamed.BatteryState
import unnamed.InverterState
import unnamed.InverterVendor
import unnamed.Severity

/**
 * Only warranty is nullable at this level, so every other section must be present to build an
 * instance. batteryModules may be empty.
 */
@Keep
data class TechnicalData(
    val systemOverview: SystemOverview,
    val mcu: Mcu,
    val casing: Casing,
    val warranty: Warranty?,
    val batteryPack: BatteryPack,
    val batteryModules: List<BatteryModule>,
    val batteryInverter: BatteryInverter,
    val installer: Installer,
) {

    @Keep
    data class SystemOverview(
        val systemId: Int,
        val productName: String,
        val installationDate: Long,
    )

    /**
     * Firmware and GUI versions are held as nullable Int, unlike the String firmware versions of
     * the modules and the inverter.
     */
    @Keep
    data class Mcu(
        val mainControllerSerial: String,
        val mainControllerState: MainControllerState?,
        val firmwareVersion: Int?,
        val guiVersion: Int?,
    ) {
        @Keep
        data class MainControllerState(
            val name: BatteryState,
            val severity: Severity,
        )
    }

    @Keep
    data class Casing(
        val serial: String,
        val temperatureInCelsius: Double?,
    )

    @Keep
    data class Warranty(
        val endDate: Long,
        val warrantyTermInMonths: Int,
    )

    @Keep
    data class BatteryPack(
        val maxCapacityInKwh: Double?,
        val maxChargingPowerInKw: Double?,
        val maxDischargingPowerInKw: Double?,
    )

    /**
     * minTemperature and maxTemperature are strings, unlike the Double temperatures of the casing
     * and the inverter, so numeric use needs parsing.
     */
    @Keep
    data class BatteryModule(
        val ordinal: Int,
        val state: BatteryModuleState,
        val vendor: BatteryModuleVendor?,
        val serialNumber: String,
        val firmwareVersion: String,
        val mainboardHardwareVersion: String,
        val mainboardExtensionHardwareVersion: String,
        val minTemperature: String,
        val maxTemperature: String,
        val lastContact: LastContact,
        val flags: List<Flag>,
    ) {
        @Keep
        data class BatteryModuleState(
            val state: BatteryModuleStateType,
            val severity: Severity,
        )
    }

    @Keep
    data class BatteryInverter(
        val state: BatteryInverterState,
        val vendor: InverterVendor?,
        val firmware: Firmware,
        val temperatures: Temperatures,
        val lastContact: LastContact,
        val flags: List<Flag>,
    ) {
        /**
         * Both name and severity may be null here, whereas MainControllerState and
         * BatteryModuleState require both.
         */
        @Keep
        data class BatteryInverterState(
            val name: InverterState?,
            val severity: Severity?,
        )

        @Keep
        data class Firmware(
            val firmwareVersion: String?,
            val firmwareVersionHumanMachineInterface: String?,
            val firmwareVersionPowerUnit: String?,
            val firmwareVersionBidirectionalDcConverter: String?,
        )

        /**
         * Each reading is nullable on its own, so any one can be absent while the others are
         * present.
         */
        @Keep
        data class Temperatures(
            val amb: Double?,
            val halfBridge1: Double?,
            val halfBridge2: Double?,
            val throttle: Double?,
            val max: Double?,
        )
    }

    @Keep
    data class Installer(
        val companyName: String,
        val email: String,
        val phoneNumber: String?,
        val address: Address?,
        val onlineMonitoringAllowed: Boolean,
        val website: String?,
    ) {
        /**
         * Once an address exists, its coordinates and timezone are required, and only region may
         * be null.
         */
        @Keep
        data class Address(
            val street: String,
            val houseNumber: String,
            val postcode: String,
            val city: String,
            val countryCode: String,
            val region: String?,
            val longitude: Double,
            val latitude: Double,
            val timezone: String,
        )
    }

    @Keep
    data class LastContact(
        val time: Long,
        val severity: Severity,
    )

    @Keep
    data class Flag(
        val flag: String,
        val severity: Severity,
    )
}
