package androidx.databinding;

/**
 * The component interface the databinding compiler writes into each app; empty, as no binding
 * adapter of this app needs an instance.
 */
public interface DataBindingComponent {
}
