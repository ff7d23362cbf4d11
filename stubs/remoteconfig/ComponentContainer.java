package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's component container (FirebaseApp's components): one instance of each
 * component class, made on first request.
 */
public final class ComponentContainer {
    private static final ComponentContainer instance = new ComponentContainer();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentContainer getInstance() {
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
