/*
 * Parses package_info.json from the app's assets into one JSONObject, held by a lazily created
 * singleton that is built against SDKActivity's main activity. getInstance therefore needs that
 * activity to exist first. An unreadable or malformed file makes the constructor throw
 * IllegalStateException. The getters read single keys with opt methods, so an absent key gives an
 * empty string or 0 instead of throwing.
 */
package com.sdk.lib;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's package settings, read once from the asset package_info.json that the app ships.
 */
public class PackageInfo {
	/**
	 * Package-private; tests in this package clear it and replace it.
	 */
	static PackageInfo s_instance = null;
	final JSONObject m_settings;

	PackageInfo(Context context) {
		try (InputStream input = context.getAssets().open("package_info.json")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one token.
			m_settings = new JSONObject(new Scanner(input, "UTF-8").useDelimiter("\\A").next());
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("package_info.json cannot be read", e);
		}
	}

	public static PackageInfo getInstance() {
		if( s_instance == null ) s_instance = new PackageInfo(SDKActivity.getMainActivity());
		return s_instance;
	}

	public String GetUrlDownload() {
		return m_settings.optString("url_download");
	}

	public String GetUrlPlat() {
		return m_settings.optString("url_plat");
	}

	public String GetUrlManager() {
		return m_settings.optString("url_manager");
	}

	public String GetPlatformName() {
		return m_settings.optString("platform_name");
	}

	public String GetPlatformSubID() {
		return m_settings.optString("platform_sub_id");
	}

	public String GetPlatformSDKName() {
		return m_settings.optString("platform_sdk_name");
	}

	/** How long the splash page shows, in milliseconds. */
	public int GetPublishInfoTime() {
		return m_settings.optInt("publish_info_time");
	}

	/** The text that the settings give for a tip key, else the key itself. */
	public String GetTip(String key) {
		return m_settings.optJSONObject("tips").optString(key, key);
	}
}
