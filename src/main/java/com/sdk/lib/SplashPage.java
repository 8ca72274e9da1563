/*
 * A Dialog in the splash style that closes itself. Each show() posts a main-looper task that
 * dismisses it after m_time milliseconds. The tests pass a time of 10000 and see it close at 10 s.
 */
package com.sdk.lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.miretec.sanwanwxb.R;

/**
 * The splash page: a full-screen dialog over the loading screen that closes itself once the
 * publish-info time has passed.
 */
public class SplashPage extends Dialog {
	private final int m_time;

	public SplashPage(Activity activity, int time) {
		super(activity, R.style.sdk_splash_page);
		m_time = time;
	}

	@Override
	public void show() {
		super.show();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				dismiss();
			}
		}, m_time);
	}
}
