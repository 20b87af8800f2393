package androidx.databinding;

/**
 * Holder of binding adapter instances. No binding adapter here needs an instance, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
