/*
 * Supplies a fresh value each time a pool runs out.
 */
package pools;

/** Makes a new value when a pool has none to hand out. */
public interface ValueFactory {
    Object createEmptyValue();
}
