/*
 * Seen by the Kotlin compiler only (never compiled to a class): a library on the class path refers
 * to this enum by its binary name, which Kotlin 2.0's backend fails to resolve to the nested enum of
 * androidx.annotation.RestrictTo when it evaluates that annotation.
 */
package androidx.annotation;

public enum RestrictTo$Scope { LIBRARY, LIBRARY_GROUP, LIBRARY_GROUP_PREFIX, GROUP_ID, TESTS, SUBCLASSES }
