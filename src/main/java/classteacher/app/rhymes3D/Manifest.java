/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package classteacher.app.rhymes3D;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="classteacher.app.rhymes3D.permission.C2D_MESSAGE";
    }
}
