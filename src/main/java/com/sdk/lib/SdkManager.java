/*
 * Lazy singleton whose lifecycle, activity-result and intent hooks all have empty bodies, as does
 * onGameExit. Forwarding calls to it therefore changes nothing. Its only answer, IsSetGameExit, is
 * constant.
 */
package com.sdk.lib;

import android.content.Intent;
import android.os.Bundle;

/**
 * The bridge to a channel (platform) SDK. This build ships none (a sign-in and billing service,
 * not rebuilt here), so its hooks do nothing and SDKActivity's own exit dialog runs.
 */
public class SdkManager {
	private static SdkManager s_instance = null;

	public static SdkManager getInstance() {
		if( s_instance == null ) s_instance = new SdkManager();
		return s_instance;
	}

	public void InitNativeCtrl(NativeClientCtrl native_ctrl) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	/** Whether a channel SDK has taken the back key's exit over. */
	public boolean IsSetGameExit() {
		// Always false, so callers that ask this go on to their own exit handling.
		return false;
	}

	public void onGameExit() {
	}
}
