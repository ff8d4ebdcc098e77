package com.google.checks;

import javax.annotation.Nullable;

public final class Equality {

    /**
     * Determine whether two values are equal to each other.
     * 
     * If not null, then the result is equal to calling a.equals(b). If null, then the
     * result is true if both are null.
     * 
     * @param a the first value to check for equality
     * @param b the second value to check for equality
     * @return boolean true if a and b are equal, false otherwise
     */
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // Identity covers the both-null and same-object cases; a null a with a non-null b yields
        // false without calling equals.
        return a == b || (a != null && a.equals(b));
    }
}
