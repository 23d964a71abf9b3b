package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate. The app's bindings call no
 * binding adapter through a component, so it declares nothing.
 */
public interface DataBindingComponent {
}
