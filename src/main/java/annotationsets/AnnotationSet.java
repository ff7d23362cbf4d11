/*
 * A single query: isEmpty is true when no annotations are present.
 */
package annotationsets;

/** The annotations of a declaration or type. */
public interface AnnotationSet {
    boolean isEmpty();
}
