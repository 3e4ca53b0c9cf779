/*
 * Exposes one permission name as a constant for code to reference.
 */
package elvofen.ahg.com.elvofen;

public final class Manifest {

    public static final class permission {
        /**
         * A compile-time constant, so referencing classes inline its value.
         */
        public static final String C2D_MESSAGE = "com.quasavex.survival.island2.permission.C2D_MESSAGE";
    }
}
