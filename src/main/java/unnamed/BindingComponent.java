package unnamed;

/**
 * Binding adapters handed to a binding; the bindings here need none, so it is passed as null.
 */
public interface BindingComponent {
}
