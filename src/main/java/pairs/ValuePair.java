/*
 * Holds two values, as the element type that MapBuilders.hashMapOf turns into map entries.
 */
package pairs;

/** Two values together (Kotlin's Pair, as the compiled code calls it). */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
