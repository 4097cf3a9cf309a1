/*
 * Copies the headline, body and call-to-action texts of the given ad into the matching two
 * TextViews and Button of an inflated ad_inhouse view.
 */
package common.app.core.helpers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import b.d.b.a.a.n.j;

import com.pellania.interestcalculator.R;

/**
 * Fills an ad_inhouse view from a native ad.
 */
public class NativeAdHelper {

	public void populate(j ad, View adView) {
		((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
		((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
		((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
	}
}
