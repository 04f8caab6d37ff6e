/*
 * Drives the ReportLocation screen with fixes fed through the shadow LocationManager, a shadowed
 * Geocoder whose answer each test sets, and AsyncTask work held on a paused executor so the test
 * decides when the place-name lookup runs. A report taps a camera button, runs the lookup, answers
 * the "Report?" dialog and reads the send intent wrapped in a chooser. The tests pin the body's
 * format, which position and place name it carries, how fixes from both providers are kept, and
 * that declining starts nothing.
 */
package com.easy.driveeasy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The Config line swaps AnsweringGeocoder in for every Geocoder, so getFromLocation never reaches
 * a real service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportLocationTest.AnsweringGeocoder.class)
public class ReportLocationTest {

	/** The host's geocoding service: answers the addresses set here (null too), or fails. */
	@Implements(Geocoder.class)
	public static class AnsweringGeocoder {
		/**
		 * Static because Robolectric makes the shadow instances itself; start() puts both fields
		 * back before each test so one test's answer never leaks into the next. The empty list
		 * means no address, hence an empty place name.
		 */
		static List<Address> answer = Collections.emptyList();
		static boolean fails;

		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
			if (fails) {
				throw new IOException("service not available");
			}
			return answer;
		}
	}

	/**
	 * Queues the AsyncTask work handed to it until runAll, so a test decides when the place-name
	 * lookup runs and on which thread.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	private ActivityController<ReportLocation> screen;
	private ReportLocation activity;

	@Before
	public void start() {
		AnsweringGeocoder.answer = Collections.emptyList();
		AnsweringGeocoder.fails = false;
		// Set before the activity is built so every task it starts lands on the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		screen = Robolectric.buildActivity(ReportLocation.class).setup();
		activity = screen.get();
	}

	private static Address address(String feature, double lat, double lng) {
		Address address = new Address(Locale.getDefault());
		address.setFeatureName(feature);
		address.setLocality("Springfield");
		address.setAdminArea("Ohio");
		address.setLatitude(lat);
		address.setLongitude(lng);
		return address;
	}

	/**
	 * simulateLocation hands the fix to listeners registered for that provider; idling the main
	 * looper lets any work they post run before the test reads the position.
	 */
	private void fix(String provider, double lat, double lng) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		location.setLongitude(lng);
		shadowOf(activity.locm).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the button, lets its place-name lookup finish, then answers the dialog. */
	private Intent report(int buttonId, int answer) {
		activity.findViewById(buttonId).performClick();
		// runAll runs the queued lookup on the test thread; idling the main looper then delivers
		// its result.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog exists as soon as the button is tapped, since the last test answers it before
		// any lookup runs; here it is answered only after the lookup has finished.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Report?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(answer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity yields null when nothing was started, which is what a No answer
		// gives.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String body(Intent chooser) {
		// The chooser carries the send intent as its EXTRA_INTENT extra.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		return mail.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void screenShowsTheButtonsKeepsOnAndListensToBothProvidersUntilDestroyed() {
		String[] labels = new String[8];
		int[] ids = { R.id.btnRoundCamera, R.id.btnCombi, R.id.btnFixedCam, R.id.btnDangerZon,
				R.id.btnSurvival, R.id.btnSchoolzon, R.id.btnTollBooth, R.id.btnRedSignal };
		for (int i = 0; i < ids.length; i++) {
			labels[i] = ((Button) activity.findViewById(ids[i])).getText().toString();
		}
		assertArrayEquals(new String[] { "Round Camera", "Combi Camera", "Fixed Camera",
				"Danger Zone", "Survival Camera", "School Zone", "Toll Booth", "Red Signal" }, labels);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(shadowOf(activity.locm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)
				.contains(activity.mloc));
		assertTrue(shadowOf(activity.locm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER)
				.contains(activity.mloc));

		// Destroying the activity has to take mloc off both providers.
		screen.destroy();
		assertFalse(shadowOf(activity.locm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)
				.contains(activity.mloc));
		assertFalse(shadowOf(activity.locm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER)
				.contains(activity.mloc));
	}

	@Test
	public void lastKnownFixIsReportedThenTheLastFixFromEitherProviderIsKept() {
		// Built without setup so a last known GPS fix can be planted before onCreate runs.
		ActivityController<ReportLocation> cached = Robolectric.buildActivity(ReportLocation.class);
		Location last = new Location(LocationManager.GPS_PROVIDER);
		last.setLatitude(10.1);
		last.setLongitude(76.3);
		shadowOf((LocationManager) cached.get().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
		activity = cached.setup().get();
		// With no fix delivered yet, the body carries the planted 10.1, 76.3; the empty Location
		// part comes from the default empty geocoder answer.
		assertEquals("Latitude: 10.1\n Longitude: 76.3\n Location: \n Camera: Combi Camera",
				body(report(R.id.btnCombi, AlertDialog.BUTTON_POSITIVE)));

		fix(LocationManager.GPS_PROVIDER, 10.5, 76.1);
		// The network fix comes after the GPS one and replaces it: the position follows the latest
		// fix from either provider, not a preferred one.
		fix(LocationManager.NETWORK_PROVIDER, 9.25, 76.5);
		assertEquals(9.25, activity.latitude, 0);
		assertEquals(76.5, activity.longitude, 0);
	}

	@Test
	public void yesMailsTheReportAndNoSendsNothing() {
		fix(LocationManager.GPS_PROVIDER, 10.54, 76.19);
		Intent chooser = report(R.id.btnFixedCam, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send Email Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "reports@mail.example" },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Location Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Latitude: 10.54\n Longitude: 76.19\n Location: \n Camera: Fixed Camera",
				body(chooser));

		// Declining sends nothing, so no activity is started.
		assertNull(report(R.id.btnTollBooth, AlertDialog.BUTTON_NEGATIVE));
	}

	@Test
	public void placeNameComesFromTheTapsOwnAddressAndMovesThePosition() throws Exception {
		// The address lies at 10.6, 76.2, away from the 10.54, 76.19 fix: the body still reports
		// the fix, and afterwards the position has moved to the address.
		AnsweringGeocoder.answer = Collections.singletonList(address("12", 10.6, 76.2));
		fix(LocationManager.GPS_PROVIDER, 10.54, 76.19);

		assertEquals("Latitude: 10.54\n Longitude: 76.19\n Location: 12 Springfield Ohio \n Camera: Red Signal",
				body(report(R.id.btnRedSignal, AlertDialog.BUTTON_POSITIVE)));
		assertEquals(10.6, activity.latitude, 0);
		assertEquals(76.2, activity.longitude, 0);

		// Yes is tapped while this tap's lookup is still running.
		AnsweringGeocoder.answer = Collections.singletonList(address("14", 10.7, 76.3));
		activity.findViewById(R.id.btnSchoolzon).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		// runAll on a separate thread lets the lookup run while the main looper idles, and join
		// waits for it before the started activity is read. The body shows the 10.6, 76.2 position
		// left by the first lookup with this tap's own place name, 14.
		Thread lookup = new Thread(background::runAll);
		lookup.start();
		shadowOf(Looper.getMainLooper()).idle();
		lookup.join();
		assertEquals("Latitude: 10.6\n Longitude: 76.2\n Location: 14 Springfield Ohio \n Camera: School Zone",
				body(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void placeNameIsEmptyWhenNothingIsFoundOrTheLookupFails() {
		// No fix is ever delivered here, so both reports show 0.0, 0.0; a null answer and a thrown
		// IOException alike leave the place name empty.
		AnsweringGeocoder.answer = null;
		assertEquals("Latitude: 0.0\n Longitude: 0.0\n Location: \n Camera: Toll Booth",
				body(report(R.id.btnTollBooth, AlertDialog.BUTTON_POSITIVE)));
		AnsweringGeocoder.fails = true;
		assertEquals("Latitude: 0.0\n Longitude: 0.0\n Location: \n Camera: Round Camera",
				body(report(R.id.btnRoundCamera, AlertDialog.BUTTON_POSITIVE)));
	}
}
