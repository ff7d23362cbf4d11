/*
 * Holds one shared DefaultValue constant, built with the value 1.
 */
package defaults;

public abstract class Defaults {

    public static final DefaultValue DEFAULT_VALUE = new DefaultValue(1);
}
