package requests;

/** What BundledHelpers.execute is asked to carry out. */
public interface Request {
}
