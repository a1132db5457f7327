package de.ka.jamit.arch.utils

import android.app.Activity
import android.graphics.Color
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message as a snackbar at the bottom of an activity's content view.
 */
object Snacker {

    enum class SnackType(val color: Int) {
        DEFAULT(Color.DKGRAY),
        ERROR(Color.rgb(0xB0, 0x00, 0x20)),
        WARNING(Color.rgb(0xE6, 0x7E, 0x22))
    }

    fun show(activity: Activity, message: String, type: SnackType) {
        val content = activity.findViewById<android.view.View>(android.R.id.content) ?: return
        Snackbar.make(content, message, Snackbar.LENGTH_LONG).apply {
            view.setBackgroundColor(type.color)
        }.show()
    }
}
