package common.app.core.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import b.d.b.a.a.n.j;

import com.pellania.interestcalculator.R;

import common.app.core.helpers.NativeAdHelper;

/**
 * The native ad loader's "ad loaded" callback: shows the ad in the screen's llAdvertise slot.
 */
public class NativeAdLoadedListener implements j.a {
	public Activity activity;

	public NativeAdLoadedListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnifiedNativeAdLoaded(j ad) {
		ViewGroup slot = activity.findViewById(R.id.llAdvertise);
		View adView = activity.getLayoutInflater().inflate(R.layout.ad_inhouse, slot, false);
		new NativeAdHelper().populate(ad, adView);
		slot.removeAllViews();
		slot.addView(adView);
	}
}
