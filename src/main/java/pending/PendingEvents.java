package pending;

import java.util.HashMap;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.SessionEventsState;

/** The app events not sent yet, by the token and app id pair they were logged under. */
public final class PendingEvents extends HashMap<AccessTokenAppIdPair, SessionEventsState> {
}
