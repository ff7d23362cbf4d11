/*
 * Fills a new HashMap from the pairs in order. A later pair with the same first value therefore
 * replaces an earlier one.
 */
package maps;

import java.util.HashMap;

import pairs.ValuePair;

/** Kotlin's map builders, as the compiled code calls them. */
public final class MapBuilders {
    private MapBuilders() {
    }

    public static HashMap hashMapOf(ValuePair[] pairs) {
        HashMap map = new HashMap();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
