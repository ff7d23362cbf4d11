package com.facebook.appevents;

/** The companion object of n_2 and the classes merged with it; kind tells which. */
public final class a_2 {
    public a_2(int kind, int marker) {
    }
}
