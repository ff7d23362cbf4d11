/*
 * Passes data through the migrations in list order, each one seeing what the migrations before it
 * returned; a migration that declines leaves the data as it is.
 */
package storage

/**
 * The transform that runs data migrations: each migration that applies rewrites the data in turn
 * and queues its cleanup. completion is the continuation slot of the compiled lambda, unused.
 */
class MigrationStep(
    private val migrations: List<*>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) {
    suspend operator fun invoke(data: Any?): Any? {
        var current = data
        for (migration in migrations) {
            // The list is unchecked, so each element is cast; an element that is not a
            // DataMigration throws ClassCastException.
            migration as DataMigration
            if (migration.shouldMigrate(current)) {
                // Queued before migrate runs, so if migrate throws, its cleanup is already in the
                // list.
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
