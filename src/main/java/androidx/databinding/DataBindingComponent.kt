package androidx.databinding

/**
 * Hands instance binding adapters to the bindings. The app's binding adapters are all static, so
 * it has no getters.
 */
interface DataBindingComponent
