/*
 * Properties nested in a SurveyRequest that describe the control unit, case, location, number of
 * wallboxes, app version and device.
 */
package de.bravara.pvplus.jamitlabs.data.api.surveys.models

import androidx.annotation.Keep

/**
 * The property names are already snake_case, so they need no Json annotations; device_os defaults
 * to "Android".
 */
@Keep
data class ZenloopProperties(
        val control_unit_number: String,
        val case_number: String,
        val zip_code: String,
        val country: String,
        val number_of_wallboxes: Int,
        val app_version: String,
        val device: String,
        val device_os_version: String,
        val device_os: String = "Android"
)
