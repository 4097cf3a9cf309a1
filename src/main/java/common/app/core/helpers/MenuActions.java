package common.app.core.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pellania.interestcalculator.R;

/**
 * The options menu's Feedback, Share and More apps actions.
 */
public class MenuActions {
	public Activity activity;

	public MenuActions(Activity activity) {
		this.activity = activity;
	}

	/** An email to the feedback address, with the app's name as its subject. */
	public void sendFeedback() {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getResources().getString(R.string.feedback_email)));
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
		start(intent);
	}

	/** The same share text as the toolbar's share icon. */
	public void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Take a look at \"" + activity.getResources().getString(R.string.app_name) + "\"");
		intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome app. \nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
		start(intent);
	}

	/** The maker's page in the store. */
	public void showMoreApps() {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getResources().getString(R.string.developer_id))));
	}

	private void start(Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "No Activity found to handle this Intent", Toast.LENGTH_SHORT).show();
		}
	}
}
