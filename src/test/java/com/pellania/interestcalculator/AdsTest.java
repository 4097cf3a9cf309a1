/*
 * Checks the ad slot on the three calculator screens. A stored recommended app fills llAdvertise
 * when offline; without offline() and with no fill, the empty slot is hidden. A loaded ad goes
 * through NativeAdLoadedListener into the slot, and back press finishes each screen.
 */
package com.pellania.interestcalculator;

import static com.pellania.interestcalculator.Screen.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import b.d.b.a.a.n.j;

import com.pellania.interestcalculator.activity.CompoundInterestCalc;
import com.pellania.interestcalculator.activity.SimpleInterestCalc;
import com.pellania.interestcalculator.activity.SimpleVSCompound;

import common.app.core.listeners.NativeAdLoadedListener;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static final List<Class<? extends Activity>> CALCULATORS =
            Arrays.asList(SimpleInterestCalc.class, CompoundInterestCalc.class, SimpleVSCompound.class);

    /**
     * The single entry's app_name and extra are the texts expected as the promotion's headline and
     * body.
     */
    static final String ONE_APP = "[{\"id\":1,\"my_id\":1,\"app_name\":\"EMI Calculator\",\"app_icon\":\"\",\"package_name\":\"com.example.emi\",\"extra\":\"Loan payments\"}]";

    @Test
    public void offlineTheCalculatorsPromoteARecommendedApp() {
        home(ONE_APP);
        // offline() runs after home(), so the recommended app is already stored when each
        // calculator starts.
        offline();
        for (Class<? extends Activity> calculator : CALCULATORS) {
            Activity screen = start(calculator);
            ViewGroup slot = screen.findViewById(R.id.llAdvertise);
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertEquals("EMI Calculator", text(screen, R.id.ad_headline));
            assertEquals("Loan payments", text(screen, R.id.ad_body));
            // The call-to-action button must open the promoted package's store page, as
            // InHouseAdClickListener does.
            click(screen, R.id.ad_call_to_action);
            assertEquals(STORE + "com.example.emi", nextStarted(screen).getDataString());
        }
    }

    @Test
    public void onlineTheEmptyAdSlotIsHiddenAfterNoFill() {
        home(ONE_APP);
        for (Class<? extends Activity> calculator : CALCULATORS) {
            ViewGroup slot = start(calculator).findViewById(R.id.llAdvertise);
            // NativeAdListener hides llAdvertise only while it has no children, so both checks
            // matter: no promotion was added and the slot is GONE.
            assertEquals(0, slot.getChildCount());
            assertEquals(View.GONE, slot.getVisibility());
        }
    }

    @Test
    public void aLoadedNativeAdAppearsInTheSlot() {
        Activity screen = start(CompoundInterestCalc.class);
        // The anonymous j overrides only the three getters NativeAdHelper reads, so nothing else
        // is needed to fill ad_inhouse.
        new NativeAdLoadedListener(screen).onUnifiedNativeAdLoaded(new j() {
            public String getHeadline() {
                return "Savings account";
            }

            public String getBody() {
                return "Four percent a year";
            }

            public String getCallToAction() {
                return "Open";
            }
        });
        assertEquals("Savings account", text(screen, R.id.ad_headline));
        assertEquals("Four percent a year", text(screen, R.id.ad_body));
        assertEquals("Open", text(screen, R.id.ad_call_to_action));
    }

    @Test
    public void backLeavesEachCalculator() {
        for (Class<? extends Activity> calculator : CALCULATORS) {
            Activity screen = start(calculator);
            screen.onBackPressed();
            // isFinishing must be true right after onBackPressed returns.
            assertTrue(screen.isFinishing());
        }
    }
}
