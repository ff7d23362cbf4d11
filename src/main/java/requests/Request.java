package requests;

/** What l_2.execute is asked to carry out. */
public interface Request {
}
