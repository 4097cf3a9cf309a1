/*
 * Opens the store page of one entry in MainActivity.moreApps, picked by an index fixed when the
 * listener is made.
 */
package common.app.core.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellania.interestcalculator.activity.MainActivity;

/**
 * The in-house promotion's button: opens the promoted app's store page.
 */
public class InHouseAdClickListener implements View.OnClickListener {
	public Activity activity;
	public int index;

	public InHouseAdClickListener(Activity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The list is read at click time, so the index must still be in bounds when the tap comes;
		// MoreAppClickListener passes the tapped grid position.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=" + MainActivity.moreApps.get(index).packageName)));
	}
}
