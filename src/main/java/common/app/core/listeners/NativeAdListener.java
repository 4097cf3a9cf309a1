package common.app.core.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import b.d.b.a.a.b;

import com.pellania.interestcalculator.R;

/**
 * The native ad loader's ad listener. When no ad loads, the empty slot is hidden: the home
 * screen's ad card, or a calculator's llAdvertise when it holds no in-house promotion.
 */
public class NativeAdListener extends b {
	public Activity activity;

	public NativeAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		View card = activity.findViewById(R.id.cardViewAd);
		ViewGroup slot = activity.findViewById(R.id.llAdvertise);
		if (card != null) {
			card.setVisibility(View.GONE);
		} else if (slot.getChildCount() == 0) {
			slot.setVisibility(View.GONE);
		}
	}
}
