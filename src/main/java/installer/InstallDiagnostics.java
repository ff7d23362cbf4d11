/*
 * Receives a profile install's result code together with any exception, plus a separate signal
 * about the compressed profile.
 */
package installer;

/** Receives the result codes and diagnostics of a profile install. */
public interface InstallDiagnostics {
    void logInstallResult(int resultCode, Object exception);

    void logCompressedProfile();
}
