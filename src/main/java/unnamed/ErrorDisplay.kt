/*
 * Contract for an error display that reports a Throwable through showGeneralOrNoInternetError and
 * exposes data-binding observables for message text, retry and network flags, an int and a
 * drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

interface ErrorDisplay {

    fun showGeneralOrNoInternetError(
        error: Throwable,
        onStepComplete: (UiEvent) -> Unit,
        generalErrorOnly: Boolean = false
    )

    val messages: ObservableField<String>

    val retryAction: ObservableBoolean

    val networkState: ObservableBoolean

    val connectionFlow: ObservableInt

    val iconFlow: ObservableField<Drawable>

}
