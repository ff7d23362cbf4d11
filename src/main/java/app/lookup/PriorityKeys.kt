/*
 * Five key classes, each a singleton with a private constructor, so keys compare by identity and
 * no second instance can exist. @JvmField lets Java callers read INSTANCE as a static field with
 * no getter.
 */
package app.lookup

// The keys of PriorityLookup.priorityMap: one shared instance each, named INSTANCE.

class CircularPriority private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CircularPriority()
    }
}

class MinimizedPriority private constructor() {
    companion object {
        @JvmField
        val INSTANCE = MinimizedPriority()
    }
}

class LowPriority private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LowPriority()
    }
}

class NominalPriority private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NominalPriority()
    }
}

class DeepPriority private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DeepPriority()
    }
}
