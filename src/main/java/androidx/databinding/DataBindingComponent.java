package androidx.databinding;

/**
 * Written by hand in place of the interface the data-binding compiler generates. None of the
 * app's binding adapters is an instance method, so there is nothing to get from a component.
 */
public interface DataBindingComponent {
}
