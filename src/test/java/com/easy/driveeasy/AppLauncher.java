/*
 * Asks the package manager for every activity of this app that answers a MAIN intent in the
 * LAUNCHER category. It brings each one up under Robolectric and walks its window's view tree
 * depth first, printing the class name, then each button's label and each WebView's last loaded
 * URL.
 */
package com.easy.driveeasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for the Android host. It starts each launcher activity that
 * the manifest declares and prints what its screen shows. Run it with mvn -B test -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Setting the package keeps the query to this app's own activities.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
			Class<? extends Activity> type = Class.forName(info.activityInfo.name)
					.asSubclass(Activity.class);
			// setup() runs create, start, postCreate, resume and visible in that order, so the
			// layout is inflated and attached before its views are read.
			Activity activity = Robolectric.buildActivity(type).setup().get();
			System.out.println(info.activityInfo.name);
			show(activity.getWindow().getDecorView());
		}
	}

	private static void show(View view) {
		// Button and WebView are tested before ViewGroup because WebView is itself a ViewGroup; in
		// the other order its children would be walked and its URL never printed. Other leaf views
		// print nothing.
		if (view instanceof Button) {
			System.out.println("  button: " + ((Button) view).getText());
		} else if (view instanceof WebView) {
			System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				show(group.getChildAt(i));
			}
		}
	}
}
