/*
 * Declares how a component is built from a dependency lookup.
 */
package components;

import registry.ComponentLookup;

/** Builds a component from the container that holds its dependencies. */
public interface ComponentCreator {
    Object getComponents(ComponentLookup app);
}
