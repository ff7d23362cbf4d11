/*
 * Lets a store pass its data through one MigrationStep as a suspending call.
 */
package storage

/** A store whose data is replaced by what a transform makes of it. */
interface StoreUpdater {
    suspend fun update(transform: MigrationStep)
}
