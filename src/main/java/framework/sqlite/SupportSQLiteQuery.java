/*
 * Pairs SQL text with the step that binds its arguments to a compiled FrameworkProgram.
 */
package framework.sqlite;

/**
 * A query: its SQL text and the arguments that it binds to the compiled program.
 */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(FrameworkProgram program);
}
