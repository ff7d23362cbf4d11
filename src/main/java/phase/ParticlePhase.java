/*
 * Converts a stored phase value to its ordinal; for example, value 1 gives ordinal 0.
 */
package phase;

/**
 * The particle phase, kept by the engine as an unboxed enum value: values start at 1, so a
 * value's ordinal is one less.
 */
public final class ParticlePhase {
    private ParticlePhase() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
