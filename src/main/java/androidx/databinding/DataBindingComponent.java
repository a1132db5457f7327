package androidx.databinding;

/**
 * The app's binding component: the bindings take it and pass it on; this app has no instance
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
