package unnamed

import android.content.Intent

/**
 * Define a new contract between your application and another Android component. You can use
 * any custom type as input and output to your result contract.
 *
 * Each contract must override [parseResult], to convert result codes obtained from
 * [Activity.setResult] and the intent itself into an instance of type [O].
 *
 * @param I the type of input needed to launch the contract.
 *
 * @param O type to be returned from [parseResult]
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Convert the [resultCode] and [intent] to an output type.
     *
     * This method should be prepared to handle invalid [Activity] result codes like
     * [Activity.RESULT_CANCELED] or [Activity.RESULT_FIRST_USER]. A reasonable approach
     * to handle invalid activity results is to return a null value.
     *
     * @param resultCode the result code either [Activity.RESULT_OK] or
     * [Activity.RESULT_CANCELED]. The result code can be other values as well, defined by the
     * destination [Activity]. Values of [Activity.RESULT_FIRST_USER] and above are reserved for
     * custom result codes specific to the destination [Activity].
     * @param intent the intent containing any results the destination [Activity] might have
     * returned to the caller of this contract.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
