/*
 * Holds one LogTree that the whole app shares for its debug output.
 */
package logging;

import logtree.LogTree;

/** The app's debug log, through one shared tree. */
public final class Logger {
    public static final LogTree tree = new LogTree();

    private Logger() {
    }
}
