package javaresolve;

/** The services that Java resolution shares. */
public interface ResolverComponents {
}
