package com.bumptech.glide;

import com.google.android.ump.ConsentInformation;

/** The consent information of the last consent request. */
public final class d_2 {
    public static ConsentInformation a;

    private d_2() {
    }
}
