package common.app.core.listeners;

import android.app.Activity;

import b.d.b.a.a.b;

/**
 * When the interstitial shown on back press closes, the screen finishes.
 */
public class InterstitialAdListener extends b {
	public Activity activity;

	public InterstitialAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.finish();
	}
}
