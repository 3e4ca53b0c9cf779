/*
 * Exposes one permission-name string constant, C2D_MESSAGE, for other code.
 */
package com.eltenix.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.quasavex.survival.island2.permission.C2D_MESSAGE";
    }
}
