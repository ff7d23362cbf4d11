package androidx.emoji2.text;

/**
 * Stand-in for the Firebase-internal type (under the shrunk name the app uses) that
 * RemoteConfigListener's unused constructor takes and ignores.
 */
public final class s_2 {
}
