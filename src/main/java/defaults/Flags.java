/*
 * Holds one shared Boolean constant whose value is false.
 */
package defaults;

public abstract class Flags {

    public static final Boolean DISABLED = Boolean.FALSE;
}
