package net.openid.appauth;

public final class Manifest {
    public static final class permission {
        /**
         * Must stay identical to elvofen.ahg.com.elvofen.Manifest.permission.C2D_MESSAGE; both
         * classes name one permission.
         */
        public static final String C2D_MESSAGE = "com.quasavex.survival.island2.permission.C2D_MESSAGE";
    }
}
