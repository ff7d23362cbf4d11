/*
 * Exposes a single accessor that returns a declaration's annotation set.
 */
package descriptors;

import annotationsets.AnnotationSet;

/** A declaration, with its annotations. */
public interface DeclarationDescriptor {
    AnnotationSet annotations();
}
