package common.app.core.helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the home screen needs to offer an update: the installed and the latest version, and the
 * message and update type that StartupHelper stored. Type 0 is a forced update.
 */
public class UpdateChecker {
	public Activity activity;
	public SharedPreferences preferences;
	public int currentVersion;
	public int latestVersion;
	public String message;
	public int updateType;

	public UpdateChecker(Activity activity) {
		this.activity = activity;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		try {
			currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		latestVersion = preferences.getInt("latest_version", 0);
		message = preferences.getString("update_message", "");
		// An update is forced only while the installed version is older than the latest one.
		updateType = currentVersion < latestVersion ? preferences.getInt("update_type", 1) : 1;
	}

	/**
	 * Today's date, the value stored under "date" when the optional prompt is shown.
	 */
	public String getCurrentDate() {
		return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
	}
}
