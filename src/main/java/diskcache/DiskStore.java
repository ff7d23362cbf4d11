/*
 * Two operations on the same CacheKey: finding the file that holds an entry, and binding a writer
 * to fill that entry.
 */
package diskcache;

import cachekeys.CacheKey;
import engine.CacheWriter;

import java.io.File;

/** A disk cache: the file held for a key, and a writer that fills the entry of a key. */
public interface DiskStore {
    File resolveFile(CacheKey key);

    void onBindTarget(CacheKey key, CacheWriter target);
}
