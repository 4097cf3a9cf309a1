package com.pellania.interestcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.pellania.interestcalculator.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.URL;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do on a screen the way a user does: type, tap, read. */
final class Screen {

    static final String STORE = "https://play.google.com/store/apps/details?id=";

    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Starts the home screen with this "moreapps" JSON stored, as a fetch before would have left it. */
    static MainActivity home(String moreApps) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("moreapps", moreApps).commit();
        return start(MainActivity.class);
    }

    /** Starts the configuration server's replacement where the config_url setting points. */
    static HttpServer configServer() throws Exception {
        URL address = new URL(RuntimeEnvironment.getApplication().getString(R.string.config_url));
        return ConfigServer.start(address.getPort(), Paths.get("stubs/config.json"));
    }

    /** Waits for StartupHelper's fetch to refresh the home screen's recommended apps. */
    static void awaitMoreApps() throws InterruptedException {
        for (int i = 0; i < 200 && MainActivity.moreApps.isEmpty(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Fills amount, rate and years/months/days (blank when null), then taps Calculate. */
    static void calculate(Activity activity, String amount, String rate, String years, String months, String days) {
        type(activity, R.id.etAmount, amount);
        type(activity, R.id.etInterest, rate);
        type(activity, R.id.etDurationYears, years == null ? "" : years);
        type(activity, R.id.etDurationMonths, months == null ? "" : months);
        type(activity, R.id.etDurationDays, days == null ? "" : days);
        click(activity, R.id.tvCalculate);
    }

    /** Switches to the dates mode, fills both dates, then taps Calculate. */
    static void calculateDates(Activity activity, String amount, String rate, String start, String end) {
        click(activity, R.id.rbDates);
        type(activity, R.id.etAmount, amount);
        type(activity, R.id.etInterest, rate);
        type(activity, R.id.etStartDates, start);
        type(activity, R.id.etEndDates, end);
        click(activity, R.id.tvCalculate);
    }
}
