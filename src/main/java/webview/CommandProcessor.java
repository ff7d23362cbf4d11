/*
 * A single-method hook that takes a command string and its CommandArguments and returns a boolean.
 */
package webview;

import commands.CommandArguments;

public interface CommandProcessor {
    boolean processCommand(String command, CommandArguments arguments);
}
