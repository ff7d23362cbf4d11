package registry;

/** The container that a component is built from. */
public interface ComponentLookup {
}
