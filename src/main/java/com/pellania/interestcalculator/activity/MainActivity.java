/*
 * Shows the app's home screen: three tappable rows open the simple interest, compound interest and
 * comparison screens, a grid lists recommended apps read from a JSON string in default shared
 * preferences, and a card hosts a native ad. onCreate wires the toolbar share button and runs the
 * startup and update checks. It then fills the static app list through loadMoreApps before
 * building the adapter over that same list, and finally configures and starts the ad load. The
 * static list, adapter, card and preferences are shared with the static loadMoreApps; onDestroy
 * clears the view references.
 */
package com.pellania.interestcalculator.activity;

import androidx.appcompat.app.AppCompatActivity;
import a.b.k.v;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import common.app.core.helpers.ForceUpdateNegativeListener;
import common.app.core.helpers.ForceUpdateShowListener;
import common.app.core.helpers.MenuActions;
import common.app.core.helpers.MoreApp;
import common.app.core.helpers.MoreAppsAdapter;
import common.app.core.helpers.NativeAdHelper;
import common.app.core.helpers.StartupHelper;
import common.app.core.helpers.UpdateChecker;
import common.app.core.helpers.UpdateNegativeListener;
import common.app.core.helpers.UpdatePositiveListener;
import common.app.core.listeners.MoreAppClickListener;
import common.app.core.listeners.NativeAdListener;
import common.app.core.listeners.NativeAdLoadedListener;
import b.d.b.a.a.n.j;
import b.d.b.a.e.a.av1;
import b.d.b.a.e.a.by1;
import b.d.b.a.e.a.fw1;
import b.d.b.a.e.a.g8;
import b.d.b.a.e.a.k2;
import b.d.b.a.e.a.s;
import b.d.b.a.e.a.xv1;

import com.pellania.interestcalculator.R;
import com.pellania.interestcalculator.extra.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
	public LinearLayout simpleInterestLayout, compoundInterestLayout, simpleVsCompoundLayout;
	/**
	 * These fields are static so the static loadMoreApps can reach them. onCreate reassigns them,
	 * so they hold the views of the most recently created instance, and onDestroy lets them go.
	 */
	public static MoreAppsAdapter moreAppsAdapter;
	public static CardView recommendCard;
	/**
	 * One list instance for the whole process: loadMoreApps empties and refills it in place, so an
	 * adapter built over it sees new contents after notifyDataSetChanged.
	 */
	public static ArrayList<MoreApp> moreApps = new ArrayList<MoreApp>();
	public CardView adCard;
	public LinearLayout adLayout;
	public j adOptions;
	public static SharedPreferences preferences;
	public Toolbar toolbar;
	/**
	 * Built during field initialization with this activity; the rate menu case reaches the
	 * activity back through its activity field.
	 */
	public MenuActions actionHandler = new MenuActions(this);
	public NativeAdHelper adHelper;
	public ExpandableHeightGridView gridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		toolbar.setNavigationIcon(R.drawable.ic_share_light);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// If no installed app accepts the plain-text send intent, startActivity throws and
				// a toast is shown instead.
				try {

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "Take a look at \"" + getResources().getString(R.string.app_name) + "\"");
					intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome app. \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
					startActivity(intent);

				} catch (Exception e) {

					Toast.makeText(MainActivity.this, "No Activity found to handle this Intent", Toast.LENGTH_SHORT).show();
				}
			}
		});

		simpleInterestLayout = (LinearLayout) findViewById(R.id.ll1);
		compoundInterestLayout = (LinearLayout) findViewById(R.id.ll2);
		simpleVsCompoundLayout = (LinearLayout) findViewById(R.id.ll3);

		simpleInterestLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SimpleInterestCalc.class));
			}
		});

		compoundInterestLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, CompoundInterestCalc.class));
			}
		});

		simpleVsCompoundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SimpleVSCompound.class));
			}
		});
		
		gridView=(ExpandableHeightGridView)findViewById(R.id.GridView1);
		// With expanded set, the grid measures itself against the largest AT_MOST height and
		// stores the result as its layout height, so all items are laid out instead of scrolling
		// inside the grid.
		gridView.setExpanded(true);

		recommendCard = (CardView) findViewById(R.id.recomCardView);
		preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		// A stored value of length two or less, such as the default empty string or "[]", means
		// there are no apps to list, so the card starts hidden; loadMoreApps can show it later.
		if (preferences.getString("moreapps", "").length() <= 2)
			recommendCard.setVisibility(View.GONE);
		else
			recommendCard.setVisibility(View.VISIBLE);

		new StartupHelper(this);
		UpdateChecker updateChecker = new UpdateChecker(this);
		// An update type of 0 gets a dialog that cannot be cancelled and has no listener on its
		// Update button here; the show listener is set before show() so it applies to this dialog.
		if (updateChecker.updateType == 0) {

			AlertDialog.Builder builder = new AlertDialog.Builder(updateChecker.activity);
			builder.setTitle(updateChecker.activity.getResources().getString(R.string.app_name));

			builder.setMessage(updateChecker.message).setCancelable(false).setPositiveButton("Update",null).setNegativeButton("No, thanks",
					new ForceUpdateNegativeListener(updateChecker));

			AlertDialog dialog = builder.create();
			dialog.setOnShowListener(new ForceUpdateShowListener(updateChecker));
			dialog.show();
		} else {
			// Offer the update at most once per day
			String todayDate = updateChecker.preferences.getString("date", "");
			// The date is written only after the dialog is shown, so with an older installed
			// version the prompt appears on the first create of a day and is skipped on later
			// creates until getCurrentDate returns a different string.
			if (updateChecker.currentVersion < updateChecker.latestVersion && !todayDate.equals(updateChecker.getCurrentDate())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(updateChecker.activity);
				builder.setTitle(updateChecker.activity.getResources().getString(R.string.app_name));

				builder.setMessage(updateChecker.message).setCancelable(false)
						.setPositiveButton("Update", new UpdatePositiveListener(updateChecker))
						.setNegativeButton("No, thanks", new UpdateNegativeListener(updateChecker));
				AlertDialog dialog1 = builder.create();
				dialog1.show();
				SharedPreferences.Editor editor = updateChecker.preferences.edit();
				editor.putString("date", updateChecker.getCurrentDate());
				editor.commit();
			}

		}

		// The list is filled before the adapter exists; on a first launch the adapter is still
		// null, so loadMoreApps' notify step throws and is absorbed, and the adapter built next
		// starts with the filled list.
		loadMoreApps();
		moreAppsAdapter=new MoreAppsAdapter(MainActivity.this, moreApps);
		gridView.setAdapter(moreAppsAdapter);
		gridView.setOnItemClickListener(new MoreAppClickListener(this));

		adCard = (CardView) findViewById(R.id.cardViewAd);
		adLayout = (LinearLayout) findViewById(R.id.llAdvertise);

		final String ADMOB_APP_ID = getResources().getString(R.string.ADMOB_ID);
		String NATIVE_ADVANCED_LONG = getResources().getString(R.string.Native_Large_ID);

		by1.a().a(MainActivity.this, ADMOB_APP_ID ,null);

		// Mute ad audio
		by1 mobileAds = by1.a();
		v.a(mobileAds.a != null, "MobileAds.initialize() must be called prior to setting app muted state.");
		// Each step on the ad builder below has its own RemoteException handler, so a failure is
		// logged and the later steps still run.
		try {
			mobileAds.a.e(true);
		} catch (RemoteException e) {
			b.d.b.a.b.l.d.c("Unable to set app mute state.", e);
		}
		adHelper = new NativeAdHelper();

		v.b(MainActivity.this, "context cannot be null");
		fw1 builderAdmob = xv1.i.b_4.a(MainActivity.this, NATIVE_ADVANCED_LONG, new g8());

		NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
		try {
			builderAdmob.a(new k2(loadedListener));
		} catch (RemoteException e) {
			b.d.b.a.b.l.d.d("Failed to add google native ad listener", e);
		}

		b.d.b.a.a.l.a_2 videoOptionsBuilder = new b.d.b.a.a.l.a_2();
		videoOptionsBuilder.a = true;
		b.d.b.a.a.l videoOptions = new b.d.b.a.a.l(videoOptionsBuilder, null);
		b.d.b.a.a.n.c_2.a_2 optionsBuilder = new b.d.b.a.a.n.c_2.a_2();
		optionsBuilder.a(videoOptions);
		b.d.b.a.a.n.c_2 nativeAdOptions = optionsBuilder.a();
		try {
			builderAdmob.a(new s(nativeAdOptions));
		} catch (RemoteException e) {
			b.d.b.a.b.l.d.d("Failed to specify native ad options", e);
		}

		NativeAdListener adListener = new NativeAdListener(this);
		try {
			builderAdmob.b(new av1(adListener));
		} catch (RemoteException e) {
			b.d.b.a.b.l.d.d("Failed to set AdListener.", e);
		}

		b.d.b.a.a.c_2 adLoader;
		try {
			// If building fails, adLoader is set to null and the load request below is skipped.
			adLoader = new b.d.b.a.a.c_2(MainActivity.this, builderAdmob.x0());
		} catch (RemoteException e) {
			b.d.b.a.b.l.d.c("Failed to build AdLoader.", e);
			adLoader = null;
		}

		if (adLoader != null) adLoader.a(new b.d.b.a.a.d.a_2().a());

		// The ad card is shown only if a network is connected at the moment the activity is
		// created.
		if (isNetworkAvailable(this))
			adCard.setVisibility(View.VISIBLE);
		else
			adCard.setVisibility(View.GONE);

	}

	/**
	 * Needs preferences to be set by onCreate first, because reading it sits outside both try
	 * blocks. Each array element must hold id, my_id, app_name, app_icon, package_name and extra;
	 * a malformed string or missing key ends parsing, keeps the entries added so far and skips
	 * sorting.
	 */
	public static void loadMoreApps() {
		moreApps.clear();
		String data = preferences.getString("moreapps", "");
		try {
			JSONArray array = new JSONArray(data);
			for (int j = 0; j < array.length(); j++) {
				JSONObject object = array.getJSONObject(j);
				MoreApp o = new MoreApp();
				object.getInt("id");
				o.myId=(object.getInt("my_id"));
				o.appName=(object.getString("app_name"));
				o.appIcon=(object.getString("app_icon"));
				o.packageName=(object.getString("package_name"));
				o.extra=(object.getString("extra"));
				moreApps.add(o);
			}

			// Sorting uses MoreApp's own ordering, so the grid order does not depend on the order
			// in the stored array.
			Collections.sort(moreApps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The card is only ever made visible here, never hidden; when the card or adapter is null,
		// as before the first adapter exists or after onDestroy, the exception is swallowed.
		try {
			if (moreApps.size() > 0) {
				recommendCard.setVisibility(View.VISIBLE);
			}
			moreAppsAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns false when there is no active network or it is not connected; the active network is
	 * queried twice, once for the null check and once for isConnected.
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected() );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.action_feedback:
				actionHandler.sendFeedback();
				return true;
			case R.id.action_rate: {
				// The store web link is tied to the com.android.vending package, so it is sent to
				// that app instead of any handler of the link.
				String packageName = actionHandler.activity.getPackageName();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				intent.setPackage("com.android.vending");
				actionHandler.activity.startActivity(intent);
				return true;
			}
			case R.id.action_share:
				actionHandler.shareApp();
				return true;
			case R.id.action_moreapps:
				actionHandler.showMoreApps();
				return true;
			case R.id.action_privacy:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy))));
				return true;
		}

		// Ids not matched by the cases above fall through to the superclass handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static references lets the destroyed activity's adapter and card be
		// released; a later loadMoreApps then reaches the null card and its catch swallows the
		// exception.
		moreAppsAdapter = null;
		recommendCard = null;
	}

}
