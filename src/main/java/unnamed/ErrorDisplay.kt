package unnamed

import android.graphics.drawable.Drawable

interface ErrorDisplay {

    fun showGeneralOrNoInternetError(
        error: Throwable,
        onStepComplete: (UiEvent) -> Unit,
        generalErrorOnly: Boolean = false
    )

    val messages: yb1<String>

    val retryAction: ob1

    val networkState: ob1

    val connectionFlow: fc1

    val iconFlow: yb1<Drawable?>

}
