package w1;

/**
 * Opens a named database on first use.
 */
public interface d_2 {
    void close();

    String getDatabaseName();

    a_2 getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
