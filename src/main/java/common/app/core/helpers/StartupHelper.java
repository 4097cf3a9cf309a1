package common.app.core.helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pellania.interestcalculator.R;
import com.pellania.interestcalculator.activity.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Fetches the app's remote configuration off the main thread from the address in the config_url
 * setting, stores the recommended apps and the update information in the default
 * SharedPreferences, then refreshes the home screen's grid on the main thread. A failed fetch
 * leaves what is stored.
 */
public class StartupHelper {

	public StartupHelper(final Activity activity) {
		final String address = activity.getResources().getString(R.string.config_url);
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					JSONObject config;
					try (InputStream in = connection.getInputStream()) {
						config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					}
					preferences.edit()
							.putString("moreapps", config.getJSONArray("moreapps").toString())
							.putInt("latest_version", config.getInt("latest_version"))
							.putInt("update_type", config.getInt("update_type"))
							.putString("update_message", config.getString("message"))
							.commit();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							MainActivity.loadMoreApps();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
