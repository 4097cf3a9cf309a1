package common.app.core.listeners;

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
		new InHouseAdClickListener(activity, position).onClick(view);
	}
}
