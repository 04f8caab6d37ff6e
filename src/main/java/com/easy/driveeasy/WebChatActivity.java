/*
 * Shows a fixed web chat page in a full-screen WebView with JavaScript on and file access off,
 * keeping the screen awake while it is open.
 */
package com.easy.driveeasy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebChatActivity extends Activity {

	private WebView wv;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.web_chat);

		getIntent();

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		wv = (WebView) findViewById(R.id.webView1);

		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setAllowFileAccess(false);
		// Plugins are switched on only above API level 8. On older versions the current plugin
		// state is set back unchanged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
			wv.getSettings().setPluginState(WebSettings.PluginState.ON);
		} else {
			wv.getSettings().setPluginState(
					wv.getSettings().getPluginState());
		}

		String url = "http://www.webchat.example/DEMO2";

		// A plain WebViewClient keeps link loads inside this WebView instead of handing them to a
		// browser app.
		wv.setWebViewClient(new WebViewClient());
		wv.loadUrl(url);

	}

}
