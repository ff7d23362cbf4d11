package com.google.android.ump;

/** Stand-in for the User Messaging Platform's FormError: why a consent step failed. */
public class FormError {
}
