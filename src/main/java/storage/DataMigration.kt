/*
 * Suspending contract for one migration; MigrationStep asks shouldMigrate, queues cleanUp, then
 * calls migrate.
 */
package storage

/** A migration of stored data: whether it applies, the migrated data, and the cleanup after the migrated data is stored. */
interface DataMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(currentData: Any?): Any?

    suspend fun cleanUp()
}
