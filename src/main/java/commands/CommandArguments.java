package commands;

/**
 * The arguments that come with a command sent from a web view.
 */
public interface CommandArguments {
}
