package pending;

import java.util.HashMap;

import com.facebook.appevents.c_2;
import com.facebook.appevents.x_2;

/** The app events not sent yet, by the token and app id pair they were logged under. */
public final class PendingEvents extends HashMap<c_2, x_2> {
}
