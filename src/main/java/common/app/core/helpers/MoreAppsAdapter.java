/*
 * Turns a list of MoreApp entries into grid cells. Each cell is inflated from more_app_item only
 * when the grid has no view to reuse, then shows the entry's appName and an icon that Glide loads
 * from appIcon.
 */
package common.app.core.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellania.interestcalculator.R;

import java.util.ArrayList;

/**
 * The home screen's grid of recommended apps: each cell shows the app's icon and name.
 */
public class MoreAppsAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<MoreApp> apps;

	public MoreAppsAdapter(Context context, ArrayList<MoreApp> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already holds both child views, so only a null convertView is inflated;
		// both paths then rebind name and icon for this position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.more_app_item, parent, false);
		}
		MoreApp app = apps.get(position);
		((TextView) convertView.findViewById(R.id.more_app_name)).setText(app.appName);
		ImageView icon = convertView.findViewById(R.id.more_app_icon);
		// The placeholder drawable shows while the icon loads.
		Glide.with(context).load(app.appIcon).centerCrop().placeholder(R.drawable.ic_noappicon).into(icon);
		return convertView;
	}
}
