/*
 * Holds one shared-preferences file name as a constant.
 */
package classteacher.app.rhymes3D.utils;

public class Constants {

	public static final String SHAREDPREFRENCE_NAME = "myprefrence";
}
