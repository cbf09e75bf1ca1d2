/*
 * Wraps the app's private "myprefrence" preferences as a float key–value store. One editor, made
 * in the constructor, is reused for every write.
 */
package classteacher.app.rhymes3D;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class LocalDatabase {

	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private Context context;

	@SuppressLint("CommitPrefEdits")
	public LocalDatabase(Context context) {
		this.context = context;
		sharedPreferences = this.context.getSharedPreferences("myprefrence",
				Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	public float readData(String key) {
		// Returns 0 for a key that was never written.
		return sharedPreferences.getFloat(key, 0);
	}

	public void writeData(String key, float value) {
		editor.putFloat(key, value);
		// commit writes synchronously, so the value is stored by the time writeData returns.
		editor.commit();
	}

}
