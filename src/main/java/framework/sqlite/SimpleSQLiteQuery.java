/*
 * Carries fixed SQL text as a query that has no arguments, so binding leaves the program
 * untouched.
 */
package framework.sqlite;

/**
 * Plain SQL text with no arguments to bind.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    public final String sql;

    public SimpleSQLiteQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bindTo(FrameworkProgram program) {
    }
}
