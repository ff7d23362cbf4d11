package javamodel;

/** A Java declaration that declares type parameters. */
public interface TypeParameterListOwner {
}
