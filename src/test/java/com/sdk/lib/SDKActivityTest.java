/*
 * Robolectric tests that launch SDKActivity with the shipped package_info.json and check what the
 * user gets. They cover window flags, the loading screen and splash timing, the game URL chosen
 * from url_download, the no-network alert loop, permission requests, hidden navigation keys, the
 * exit dialog and the WebView lifecycle. Each test starts with the PackageInfo singleton cleared.
 * settings() lets a test edit the parsed JSON before launch, and the activity then reads the
 * edited object through getInstance.
 */
package com.sdk.lib;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretec.sanwanwxb.R;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SDKActivityTest {
	/**
	 * Expected start of the game URL under the shipped settings. randomAfter parses the number
	 * that follows rnd=.
	 */
	private static final String REDIRECT_URL =
			"http://localhost:8080/plat/sdk_android/sanwan/redirect.php?sdk_t=android&pack_type=native&rnd=";
	/**
	 * The exact system UI flags the activity must leave on the decor view after launch and after
	 * every resume.
	 */
	private static final int HIDDEN_KEYS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	/** A channel build whose SDK setup adds a permission. */
	public static class ChannelActivity extends SDKActivity {
		@Override
		protected void initSdk() {
			addPermission(new String[] {CAMERA});
		}
	}

	@Before
	public void shippedSettings() {
		// Bugly reports to this machine, where nothing listens.
		CrashReport.setServerUrl("http://localhost:9/");
		// Clearing the singleton makes the next getInstance re-read the shipped file, so no test
		// sees edits made by an earlier one.
		PackageInfo.s_instance = null;
	}

	/**
	 * Installs a fresh PackageInfo before launch. getInstance returns any non-null instance as is,
	 * so edits to this object's m_settings reach the activity.
	 */
	private static PackageInfo settings() {
		PackageInfo.s_instance = new PackageInfo(RuntimeEnvironment.getApplication());
		return PackageInfo.s_instance;
	}

	private static SDKActivity launch() {
		// setup() runs create, start, resume and visible, so the loading screen, splash and game
		// view already exist when it returns.
		return Robolectric.buildActivity(SDKActivity.class).setup().get();
	}

	private static ViewGroup content(SDKActivity activity) {
		return activity.findViewById(android.R.id.content);
	}

	private static void idle() {
		// Runs the tasks now due on the paused main looper, such as dialog dismissals and click
		// work posted by buttons.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void noNetwork() {
		Context app = RuntimeEnvironment.getApplication();
		// With a null active network, SDKActivity shows its alert instead of entering the game.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void launchShowsSplashPageOverLoadingScreen() throws JSONException {
		// 10000 ms: the looper is advanced 8 s and the splash still shows, then 2 s more and its
		// delayed dismiss has run.
		settings().m_settings.put("publish_info_time", 10000);
		SDKActivity activity = launch();
		Window window = activity.getWindow();
		assertTrue(shadowOf(window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		assertTrue(shadowOf(window).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		// As ARGB, 0xFFFFFFFF is opaque white.
		assertEquals(0xFFFFFFFF, ((ColorDrawable) shadowOf(window).getBackgroundDrawable()).getColor());
		assertSame(activity, SDKActivity.getMainActivity());

		// Child 1 is the loading screen; child 0 is the game WebView that LoadGame inserted
		// beneath it.
		LinearLayout loading = (LinearLayout) content(activity).getChildAt(1);
		assertEquals(64, ((BitmapDrawable) loading.getBackground()).getBitmap().getWidth());
		ImageView spinner = (ImageView) loading.getChildAt(0);
		assertEquals(R.drawable.loading, shadowOf(spinner.getDrawable()).getCreatedFromResId());
		assertEquals(Animation.INFINITE, ((RotateAnimation) spinner.getAnimation()).getRepeatCount());
		// This text is the value of the shipped tips object for the key that the next test
		// removes.
		assertEquals("游戏加载中，请稍候…", ((TextView) loading.getChildAt(1)).getText().toString());

		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash instanceof SplashPage);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertTrue(splash.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(splash.isShowing());
	}

	@Test
	public void tipMissingFromSettingsFallsBackToItsKey() {
		// Removing the key makes GetTip fall back to returning the key itself as the tip text.
		settings().m_settings.optJSONObject("tips").remove("加载中");
		LinearLayout loading = (LinearLayout) content(launch()).getChildAt(1);
		assertEquals("加载中", ((TextView) loading.getChildAt(1)).getText().toString());
	}

	@Test
	public void crashReportStartsUnlessDownloadUrlIsForTesting() throws JSONException {
		// CrashReport's context changes only when the activity starts crash reporting, so an
		// unchanged context shows the start was skipped.
		Context before = CrashReport.getContext();
		launch();
		assertNotSame(before, CrashReport.getContext());
		// Download URLs on these two hosts must leave crash reporting unstarted. The URL serves as
		// the assertion message.
		for (String url_download : new String[] {"http://dlcenter.localhost", "http://develop.localhost"}) {
			settings().m_settings.put("url_download", url_download);
			before = CrashReport.getContext();
			launch();
			assertSame(url_download, before, CrashReport.getContext());
		}
	}

	/**
	 * Checks that the URL starts with the prefix and parses the remainder as a double. Anything
	 * after the rnd number makes the parse throw and the test fail.
	 */
	private static double randomAfter(String prefix, String url) {
		assertTrue(url, url.startsWith(prefix));
		return Double.parseDouble(url.substring(prefix.length()));
	}

	@Test
	public void enterGameLoadsPlatformRedirectAndReplacesLoadingScreen() {
		ViewGroup content = content(launch());
		WebView game = (WebView) content.getChildAt(0);
		assertTrue(game.getSettings().getJavaScriptEnabled());
		double rnd = randomAfter(REDIRECT_URL, shadowOf(game).getLastLoadedUrl());
		assertTrue(rnd >= 0 && rnd < 1);
		// Before the page finishes there are two children: the game view and the loading screen.
		assertEquals(2, content.getChildCount());
		// Calls the client's onPageFinished directly, because the shadow WebView loads nothing and
		// never reports a finished page.
		shadowOf(game).getWebViewClient().onPageFinished(game, shadowOf(game).getLastLoadedUrl());
		assertEquals(1, content.getChildCount());
		assertSame(game, content.getChildAt(0));
	}

	@Test
	public void enterGameLoadsIndexPageFromTestDownloadHosts() throws JSONException {
		// For these download hosts the game URL is built on url_download itself, at the native
		// index page, instead of the platform redirect.
		for (String url_download : new String[] {"http://dl-dlcenter-p3.localhost", "http://dl-develop-p3.localhost"}) {
			settings().m_settings.put("url_download", url_download);
			WebView game = (WebView) content(launch()).getChildAt(0);
			randomAfter(url_download + "/cdnfiles/~index_native.html?sdk_t=android&pack_type=native&rnd=",
					shadowOf(game).getLastLoadedUrl());
		}
	}

	@Test
	public void noNetworkAlertOpensSettingsChecksAgainAndRetryEntersGame() {
		noNetwork();
		SDKActivity activity = launch();
		// Only the loading screen is present: no game view is added while the network is missing.
		assertEquals(1, content(activity).getChildCount());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(alert).getTitle());
		assertEquals("网络连接失败，请检查网络设置", shadowOf(alert).getMessage());
		assertEquals("重试", alert.getButton(BUTTON_NEGATIVE).getText().toString());

		// The positive button opens the wireless settings screen and checks again. The network is
		// still null, so a new alert must appear.
		alert.getButton(BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(alert.isShowing());
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(alert, again);
		assertTrue(again.isShowing());

		// The shadow network is still null here, yet the test expects the retry button to lead
		// straight to loading the redirect URL.
		again.getButton(BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(again.isShowing());
		WebView game = (WebView) content(activity).getChildAt(0);
		randomAfter(REDIRECT_URL, shadowOf(game).getLastLoadedUrl());
	}

	@Test
	public void launchAsksOnceForListedPermissionsNotYetGranted() {
		// READ_PHONE_STATE is already granted, so a single request with code 1 lists only
		// READ_EXTERNAL_STORAGE from the base list, then CAMERA from initSdk.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
		ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, CAMERA}, request.requestedPermissions);
	}

	@Test
	public void launchAsksForNothingWhenAllAreGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, READ_PHONE_STATE);
		// null means requestPermissions was never called.
		assertNull(shadowOf(launch()).getLastRequestedPermission());
	}

	@Test
	public void virtualKeysHiddenAfterLaunchAndResume() {
		ActivityController<SDKActivity> controller = Robolectric.buildActivity(SDKActivity.class).setup();
		View decor = controller.get().getWindow().getDecorView();
		assertEquals(HIDDEN_KEYS, decor.getSystemUiVisibility());
		// Clearing the flags shows that the resume itself sets them again, not just the launch.
		decor.setSystemUiVisibility(0);
		controller.pause().resume();
		assertEquals(HIDDEN_KEYS, decor.getSystemUiVisibility());
	}

	@Test
	public void backKeyAsksBeforeExitAndCancelKeepsTheGame() {
		SDKActivity activity = launch();
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(exit).getTitle());
		assertEquals("确定", exit.getButton(BUTTON_POSITIVE).getText().toString());
		// The negative button cancels: the dialog closes and the activity keeps running.
		exit.getButton(BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pauseAndResumeReachTheGameView() {
		// create().start() stops short of resume, so the WebView's onResume can be seen to come
		// from the activity's onResume.
		ActivityController<SDKActivity> controller = Robolectric.buildActivity(SDKActivity.class).create().start();
		ShadowWebView game = shadowOf((WebView) content(controller.get()).getChildAt(0));
		assertFalse(game.wasOnResumeCalled());
		controller.resume();
		assertTrue(game.wasOnResumeCalled());
		assertFalse(game.wasOnPauseCalled());
		controller.pause();
		assertTrue(game.wasOnPauseCalled());
	}
}
