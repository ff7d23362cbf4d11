/*
 * Reads Build.VERSION.SDK_INT once, when the class initialises, through reflection, so the class
 * also loads where android.os is missing; every Throwable becomes null.
 */
package sdkinfo;

/** The Android API level, read by reflection; null off Android or when not positive. */
public final class ApiLevel {
    private ApiLevel() {
    }

    public static final Integer value = read();

    private static Integer read() {
        try {
            Object level = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // A field value that is not an Integer, or is zero or negative, yields null: 0 gives
            // null and 33 gives 33.
            return level instanceof Integer && (Integer) level > 0 ? (Integer) level : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
