/*
 * Starts the local configuration server, launches the home screen, and waits until the fetched
 * recommended apps reach the grid. It then prints every visible text, each recommended app, each
 * options menu title and the message of any update dialog that is showing.
 */
package com.pellania.interestcalculator;

import static com.pellania.interestcalculator.Screen.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pellania.interestcalculator.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import common.app.core.helpers.MoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The program's start (README): the configuration server's replacement from stubs/ on this
 * machine, then the launcher MainActivity under Robolectric, printing what the home screen shows.
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        HttpServer server = configServer();
        try {
            MainActivity home = Screen.start(MainActivity.class);
            // Waiting here makes the grid print the fetched apps rather than whatever was stored
            // before the fetch.
            awaitMoreApps();
            System.out.println("\n=== " + home.getString(R.string.app_name) + ": home screen ===");
            print(home.getWindow().getDecorView());
            Menu menu = shadowOf(home).getOptionsMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("menu: " + menu.getItem(i).getTitle());
            }
            // A dialog may have been built but dismissed, so it is printed only while it is still
            // showing.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf(dialog).getMessage());
            }
        } finally {
            // Stopping the server in finally releases its port even when the activity fails to
            // start.
            server.stop(0);
        }
    }

    static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The grid's apps are printed from MainActivity.moreApps, the list the grid shows, instead
        // of by walking its cells.
        if (view instanceof GridView) {
            for (MoreApp app : MainActivity.moreApps) {
                System.out.println("recommended: " + app.appName + " (" + app.packageName + ")");
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
