/*
 * Maps each priority singleton to a rank from 0 to 2. Pairs of instances share ranks 0 and 1, so a
 * rank does not identify one instance.
 */
package app.lookup

abstract class PriorityLookup {
    companion object{
         @JvmField
         val priorityMap: Map<Any, Int> = buildMap<Any, Int> {
            put(CircularPriority.INSTANCE, 0)
            put(MinimizedPriority.INSTANCE, 0)
            put(LowPriority.INSTANCE, 1)
            put(NominalPriority.INSTANCE, 1)
            put(DeepPriority.INSTANCE, 2)
        }
    }
}
