/*
 * Its one accessor returns a raw List, so element types are not checked at compile time.
 */
package types;

import java.util.List;

/** What a type is made from: a class or type parameter, with its own type parameters. */
public interface TypeConstructor {
    List parameters();
}
