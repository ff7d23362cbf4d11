package ads;

/** The splash screen, as AdConfig keeps it for the remote config fetch to reach. */
public interface InitCallback {
}
