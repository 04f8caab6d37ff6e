/*
 * Builds WebChatActivity under Robolectric and checks the WebView it shows: scripts enabled, file
 * access disabled, a WebViewClient installed and the chat page as the last URL loaded.
 */
package com.easy.driveeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebChatActivityTest {

	@Test
	public void loadsTheChatWithScriptsOnAndFilesOff() {
		WebChatActivity activity = Robolectric.buildActivity(WebChatActivity.class).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.webView1);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertFalse(web.getSettings().getAllowFileAccess());
		// getWebViewClient reads back whatever client the activity set; null would mean none was
		// set.
		assertNotNull(shadowOf(web).getWebViewClient());
		assertEquals("http://www.webchat.example/DEMO2", shadowOf(web).getLastLoadedUrl());
	}
}
