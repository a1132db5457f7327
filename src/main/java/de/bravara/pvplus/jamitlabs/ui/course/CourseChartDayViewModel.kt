/*
 * Adds nothing to CourseChartViewModel and passes its five dependencies through unchanged. It
 * exists as its own class so CourseChartFragment.newInstance can map Timeperiod.DAY to a distinct
 * view model class.
 */
package de.bravara.pvplus.jamitlabs.ui.course

import unnamed.DateFormatter
import unnamed.CourseRepository
import unnamed.InstallationRepository
import unnamed.ResourceProvider
import unnamed.SettingsRepository

class CourseChartDayViewModel(
    resProvider: ResourceProvider,
    installationRepository: InstallationRepository,
    courseRepository: CourseRepository,
    settingsRepository: SettingsRepository,
    dateTimeFormatter: DateFormatter
) : CourseChartViewModel(
    resProvider,
    installationRepository,
    courseRepository,
    settingsRepository,
    dateTimeFormatter
)
