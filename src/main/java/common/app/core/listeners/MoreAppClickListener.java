package common.app.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.pellania.interestcalculator.activity.MainActivity;

/**
 * A tap on a recommended app in the home screen's grid opens its store page.
 */
public class MoreAppClickListener implements AdapterView.OnItemClickListener {
	public MainActivity activity;

	public MoreAppClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=" + MainActivity.moreApps.get(position).packageName)));
	}
}
