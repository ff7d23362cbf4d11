package markers;

/**
 * Marks a class that stands for a read-only collection type; it has no members.
 */
public interface MappedMarker {
}
