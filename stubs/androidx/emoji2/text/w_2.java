package androidx.emoji2.text;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (under the shrunk name the app
 * uses): a is the fetch timeout, b the minimum fetch interval, both in seconds.
 */
public final class w_2 {
    public long a;
    public long b;
}
