/*
 * Lazy singleton that reads network state from the ConnectivityManager of SDKActivity's main
 * activity. It yields the active network's type only when that network is connected.
 */
package com.sdk.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SystemUtil {
	/**
	 * -1 cannot collide with the non-negative ConnectivityManager.TYPE_* values returned beside
	 * it.
	 */
	public static final int NETWORK_STATE_NONE = -1;
	private static SystemUtil s_instance = null;

	public static SystemUtil getInstance() {
		if( s_instance == null ) s_instance = new SystemUtil();
		return s_instance;
	}

	/** The type of the connected network (ConnectivityManager.TYPE_*), or NETWORK_STATE_NONE. */
	public int getNetWorkState() {
		ConnectivityManager manager = (ConnectivityManager) SDKActivity.getMainActivity()
				.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getType() : NETWORK_STATE_NONE;
	}
}
