/*
 * Returns the trimmed text after the last "/"; a string without "/" comes back whole, since
 * lastIndexOf gives -1.
 */
package classteacher.app.rhymes3D.utils;

public class StringUtility {
	public static String getRhymeName(String mediaUrl) {
		String rhymeName = mediaUrl.substring(mediaUrl.lastIndexOf("/")+1);
		System.out.println("rhymeName-->\t"+rhymeName);
		return rhymeName.trim();
	}

}
