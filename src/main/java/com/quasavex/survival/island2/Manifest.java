/*
 * Exposes one permission name, scoped to the app's package, as a compile-time string constant.
 */
package com.quasavex.survival.island2;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.quasavex.survival.island2.permission.C2D_MESSAGE";
    }
}
