/*
 * Builds a JavaScript-enabled WebView for the game. LoadGame adds it at index 0 of the activity's
 * content view, beneath the views already shown, and then loads the URL. onPause and onResume pass
 * the activity's pause and resume on to the WebView.
 */
package com.sdk.lib;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The game view: a WebView with JavaScript on. It loads under the loading screen and takes its
 * place once the game page has loaded.
 */
public class NativeClientCtrl {
	private final Activity m_activity;
	private final WebView m_web_view;

	public NativeClientCtrl(Activity activity) {
		m_activity = activity;
		m_web_view = new WebView(activity);
		m_web_view.getSettings().setJavaScriptEnabled(true);
		m_web_view.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ViewGroup content = (ViewGroup) view.getParent();
				// Keeps only child 0, which is the game view because LoadGame inserted it first.
				// If the game view is the only child, the count is 0 and nothing is removed.
				content.removeViews(1, content.getChildCount() - 1);
			}
		});
	}

	public void LoadGame(String url) {
		((ViewGroup) m_activity.findViewById(android.R.id.content)).addView(m_web_view, 0);
		m_web_view.loadUrl(url);
	}

	public void onPause() {
		m_web_view.onPause();
	}

	public void onResume() {
		m_web_view.onResume();
	}
}
