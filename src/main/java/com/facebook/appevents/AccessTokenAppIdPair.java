package com.facebook.appevents;

/** The access token and app id pair that app events are grouped by. */
public interface AccessTokenAppIdPair {
}
