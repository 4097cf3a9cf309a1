/*
 * Drives the home screen through the stored preferences and the recommended-apps JSON passed to
 * home(). It checks the calculator entries, the toolbar share and menu intents, grid sorting,
 * parsing limits and taps, the startup fetch against configServer(), and the three update cases
 * UpdateChecker derives from latest_version and update_type. Stored values are written before
 * home() so the screen reads them as it starts.
 */
package com.pellania.interestcalculator;

import static com.pellania.interestcalculator.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.pellania.interestcalculator.activity.CompoundInterestCalc;
import com.pellania.interestcalculator.activity.MainActivity;
import com.pellania.interestcalculator.activity.SimpleInterestCalc;
import com.pellania.interestcalculator.activity.SimpleVSCompound;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The entries come in my_id order 3, 1, 2, so a sorted grid must read One, Two, Three.
     */
    static final String APPS = "[{\"id\":1,\"my_id\":3,\"app_name\":\"Three\",\"app_icon\":\"\",\"package_name\":\"com.example.three\",\"extra\":\"c\"},"
            + "{\"id\":2,\"my_id\":1,\"app_name\":\"One\",\"app_icon\":\"\",\"package_name\":\"com.example.one\",\"extra\":\"a\"},"
            + "{\"id\":3,\"my_id\":2,\"app_name\":\"Two\",\"app_icon\":\"\",\"package_name\":\"com.example.two\",\"extra\":\"b\"}]";

    /**
     * This is the same default store that UpdateChecker and StartupHelper use, so values written
     * here are what the screen reads.
     */
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void eachEntryOpensItsCalculator() {
        MainActivity home = home("");
        click(home, R.id.ll1);
        assertEquals(SimpleInterestCalc.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.ll2);
        assertEquals(CompoundInterestCalc.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.ll3);
        assertEquals(SimpleVSCompound.class.getName(), nextStarted(home).getComponent().getClassName());
        // With nothing stored, latest_version reads as 0, which no installed version is older
        // than.
        assertNull("no update prompt with nothing stored", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void toolbarShareSendsTheStoreLink() {
        MainActivity home = home("");
        ((Toolbar) home.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Try this awesome app. \n" + STORE + "com.pellania.interestcalculator", share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, an intent nothing resolves throws ActivityNotFoundException,
        // which MenuActions.start turns into this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((Toolbar) home.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertEquals("No Activity found to handle this Intent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity home = home("");
        shadowOf(home).clickMenuItem(R.id.action_feedback);
        Intent feedback = nextStarted(home);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@example.com", feedback.getDataString());
        assertEquals("Interest Calculator", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(home).clickMenuItem(R.id.action_rate);
        Intent rate = nextStarted(home);
        assertEquals(STORE + "com.pellania.interestcalculator", rate.getDataString());
        // Rate differs from the update dialogs by naming the store app as the intent's package.
        assertEquals("com.android.vending", rate.getPackage());

        shadowOf(home).clickMenuItem(R.id.action_share);
        assertTrue(nextStarted(home).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.pellania.interestcalculator"));

        shadowOf(home).clickMenuItem(R.id.action_moreapps);
        assertEquals("https://play.google.com/store/apps/developer?id=Pellania", nextStarted(home).getDataString());

        shadowOf(home).clickMenuItem(R.id.action_privacy);
        assertEquals(home.getString(R.string.privacy_policy), nextStarted(home).getDataString());
    }

    @Test
    public void gridShowsStoredAppsSortedAndATapOpensTheStorePage() {
        MainActivity home = home(APPS);
        GridView grid = home.findViewById(R.id.GridView1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.recomCardView).getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // MoreApp.compareTo orders by myId, which is why the stored order 3, 1, 2 comes out as 1,
        // 2, 3.
        assertEquals("One", MainActivity.moreApps.get(0).appName);
        assertEquals("Two", MainActivity.moreApps.get(1).appName);
        assertEquals("Three", MainActivity.moreApps.get(2).appName);

        grid.performItemClick(null, 1, 1);
        // Position 1 after sorting is "Two": MoreAppClickListener passes the position to
        // InHouseAdClickListener, which indexes the sorted list.
        assertEquals(STORE + "com.example.two", nextStarted(home).getDataString());
    }

    @Test
    public void gridRules() {
        assertEquals(View.GONE, home("").findViewById(R.id.recomCardView).getVisibility());
        // An empty string and an empty array both leave the card hidden.
        assertEquals(View.GONE, home("[]").findViewById(R.id.recomCardView).getVisibility());
        // A bad entry stops parsing: the entries before it stay, unsorted.
        home(APPS.replace("{\"id\":3,\"my_id\":2,", "{\"id\":3,"));
        assertEquals(2, MainActivity.moreApps.size());
        // "Three" first shows that sorting is skipped once parsing fails.
        assertEquals("Three", MainActivity.moreApps.get(0).appName);
    }

    @Test
    public void startupFetchStoresTheConfigurationAndRefreshesTheGrid() throws Exception {
        HttpServer server = configServer();
        try {
            MainActivity home = home("");
            awaitMoreApps();
            assertEquals(2, preferences.getInt("latest_version", 0));
            // Both values come from the server's stub response, not from defaults, since the store
            // is empty before the fetch.
            assertEquals(1, preferences.getInt("update_type", 0));
            assertEquals(3, ((GridView) home.findViewById(R.id.GridView1)).getAdapter().getCount());
            assertEquals("Unit Converter", MainActivity.moreApps.get(0).appName);
            assertEquals(View.VISIBLE, home.findViewById(R.id.recomCardView).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void forcedUpdateKeepsTheDialogAndNoThanksClosesTheApp() {
        // UpdateChecker keeps type 0 only because latest_version 2 is newer than the installed
        // version.
        preferences.edit().putInt("latest_version", 2).putInt("update_type", 0).putString("update_message", "Please update").commit();
        MainActivity home = home("");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please update", shadowOf(dialog).getMessage().toString());
        // A forced dialog cannot be cancelled, so the user must pick one of its two buttons.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(STORE + "com.pellania.interestcalculator", nextStarted(home).getDataString());
        // The positive button is replaced in ForceUpdateShowListener, so the dialog stays up after
        // the store page opens.
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // ForceUpdateNegativeListener finishes the activity, so the tap closes the app.
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionalUpdateAtMostOncePerDate() {
        preferences.edit().putInt("latest_version", 2).putInt("update_type", 1).commit();
        MainActivity home = home("");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE + "com.pellania.interestcalculator", nextStarted(home).getDataString());

        ShadowAlertDialog.reset();
        home("");
        // Showing the prompt stored today's date under "date", so a second start on the same day
        // shows nothing.
        assertNull("shown already today", ShadowAlertDialog.getLatestAlertDialog());

        // Any stored date other than today's dd/MM/yyyy value lets the prompt show again.
        preferences.edit().putString("date", "01/01/2000").commit();
        home("");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // UpdateNegativeListener only dismisses the dialog; the screen stays.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noUpdatePromptOnceTheInstalledVersionIsTheLatest() {
        // Here the installed version is not older than latest_version, so UpdateChecker uses type
        // 1 instead of the stored 0, and no prompt shows at all.
        preferences.edit().putInt("latest_version", 1).putInt("update_type", 0).commit();
        home("");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noFillHidesTheHomeScreensAdCard() {
        // The home screen has cardViewAd, so NativeAdListener hides the whole card on no fill
        // rather than llAdvertise.
        assertEquals(View.GONE, home("").findViewById(R.id.cardViewAd).getVisibility());
    }
}
