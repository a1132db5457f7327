package de.bravara.pvplus.jamitlabs.ui.dashboard

/**
 * What a dashboard element hands to the course charts to preselect (CourseFilter).
 */
interface Filter : java.io.Serializable
