/*
 * Launches whichever activity the manifest's launcher intent names, passing that intent. It then
 * advances the main looper by the shipped publish-info time so the splash page has closed. Finally
 * it prints the loading screen's tip text and one of two things. When child 0 of the content view
 * is a WebView, it prints the URL that view loaded. Otherwise it prints the latest alert's title,
 * message and button labels, which is the path taken when there is no network.
 */
package com.sdk.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the app in Robolectric as Android would, with the settings it ships, and prints what the
 * user sees. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws ClassNotFoundException {
		// Bugly reports to this machine, where nothing listens.
		CrashReport.setServerUrl("http://localhost:9/");
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is only known by name from the manifest, so it is loaded by
		// reflection and narrowed to Activity before building.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PackageInfo.getInstance().GetPublishInfoTime()));

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The last child is the loading screen whether or not a game view sits at index 0. Nothing
		// here calls onPageFinished, so the loading screen is never removed.
		LinearLayout loading = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		System.out.println("Loading screen: " + ((TextView) loading.getChildAt(1)).getText());
		if (content.getChildAt(0) instanceof WebView) {
			System.out.println("Game view loads: " + shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		} else {
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("Alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage() + " ["
					+ alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
					+ alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
		}
	}
}
