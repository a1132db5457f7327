/*
 * The Hilt application entry point; everything comes from the Hilt_SolarPlusAppImpl base.
 */
package de.bravara.pvplus

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SolarPlusAppImpl : Hilt_SolarPlusAppImpl()
