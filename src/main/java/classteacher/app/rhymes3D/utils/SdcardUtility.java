/*
 * Handles video files on disk. createDirectoryInSdcard sets the static DIRECTORY_PATH_IN_SDCARD,
 * and getDecrptedVideoPath prefixes that path to encrypted file names, so the first must run
 * before the second. getDecrptedVideoPath decrypts into the app's internal files directory through
 * the shared decrypter and reuses an existing copy. deleteAllTempVideos clears that directory.
 */
package classteacher.app.rhymes3D.utils;

import android.content.Context;
import android.os.Environment;

import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SdcardUtility {

	public static final String DIRECTORY_NAME_IN_SDCARD = ".3D_Rhymes";
	/**
	 * Null until createDirectoryInSdcard runs; it ends with a separator, so a file name can be
	 * appended directly.
	 */
	public static String DIRECTORY_PATH_IN_SDCARD = null;

	/**
	 * to create directory in sdcard for saving the videos
	 */
	public static void createDirectoryInSdcard() {
		// For example, a storage root of /sdcard gives /sdcard/.3D_Rhymes/.
		DIRECTORY_PATH_IN_SDCARD = Environment.getExternalStorageDirectory().toString() + File.separator + DIRECTORY_NAME_IN_SDCARD + File.separator;
		System.out.println("directoryPath-->\t" + DIRECTORY_PATH_IN_SDCARD);
		File file = new File(DIRECTORY_PATH_IN_SDCARD);
		if (!file.exists()) {
			// mkdir creates only the last level; its parent is the storage root.
			file.mkdir();
		}
	}

	public static void deleteAllTempVideos(Context context) {
		File dataDir = context.getFilesDir();
		if (dataDir.isDirectory()) {
			// Removes every entry; File.delete fails on a non-empty subdirectory, so such entries
			// remain.
			String[] children = dataDir.list();
			for (int i = 0; i < children.length; i++) {
				File temp = new File(dataDir, children[i]);
				if (temp.exists())
					temp.delete();
			}
		}
	}

	/**
	 * to decrypt the encrypted .mp4 file
	 * @param encriptedVideoName - file name of video
	 * @param activityContext - context
	 * @return absolute path of the decrypted file
	 */
	public static String getDecrptedVideoPath(String encriptedVideoName, Context activityContext) {
		File encryptedVideo = new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD + encriptedVideoName);
		FileInputStream fis = null;
		FileOutputStream fos = null;
		File decryptedFile = null;
		try {
			File dataDir = activityContext.getFilesDir();
			if (dataDir.isDirectory()) {
				if (!dataDir.exists()) {
					dataDir.mkdir();
				}
			}
			// The decrypted copy keeps the encrypted file's name but lives in internal storage.
			decryptedFile = new File(dataDir, encriptedVideoName);
			// An existing copy is returned without decrypting again; it is removed only by
			// deleteAllTempVideos.
			if (!decryptedFile.exists()) {
				fis = new FileInputStream(encryptedVideo);
				fos = new FileOutputStream(decryptedFile);
				// available() serves as the length here and is used only for the printed progress.
				int lenghtOfFile = fis.available();
				System.out.println("!!!!!!!file in sd card sizee==" + lenghtOfFile);
				if (!SplashScreenClassTeacherActivity.decrypter.decryptFile(fis, fos, lenghtOfFile)) {
					// A failed decryption leaves a partial file, which is deleted so the next call
					// decrypts again.
					decryptedFile.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// a partly written copy would be taken for the whole video next time
			decryptedFile.delete();
		}
		System.out.println("!!!!!!file name=" + decryptedFile.getName() + "file abspath=" + decryptedFile.getAbsolutePath() + "file path=" + decryptedFile.getPath()
				+ "file size=" + decryptedFile.length());
		return decryptedFile.getAbsolutePath();
	}

	/**
	 * @return <code>true</code> if sdcard present ,otherwise <code>false</code>
	 */
	public static boolean isSdcardPresent() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}
}
