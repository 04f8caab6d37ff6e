/*
 * Lets the user report a road feature at the current position by email. onCreate seeds the
 * coordinates from the last GPS fix and wires eight buttons. Each tap starts a background
 * reverse-geocode task, stores the coordinates and the button's label as text, and opens a Yes/No
 * dialog. Yes builds an email body from those fields plus the task's place text and opens a mail
 * chooser. One listener on both the GPS and network providers keeps the coordinate fields current,
 * getAddress may also overwrite them, and onDestroy unregisters the listener.
 */
package com.easy.driveeasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReportLocation extends Activity {

	Button btnRound, btnCombi, btnFixed, btnSurrounding, btnToll, btnSchool,
			btnDanger, btnSurvival, btnRotating, btnRedSig,btnRadar;
	EditText edtLoc;

	/**
	 * Latitude, Longitude and Camera are rewritten on every tap. The Yes handlers read them when
	 * Yes is pressed, not when the dialog opened, so a report carries whatever the latest tap
	 * stored.
	 */
	String Latitude = "", Longitude = "", eMail = "reports@mail.example",
			Camera = "";
	/**
	 * Last fix, written by the listener and by getAddress. It starts from the last known GPS fix,
	 * or stays 0, 0 until a fix arrives, so an early report without one reads "0.0".
	 */
	double latitude = 0, longitude = 0;

	private Context context = null;

	/**
	 * Kept as fields so onDestroy can unregister the same listener instance from the same manager.
	 */
	LocationListener mloc;
	LocationManager locm;
	private AlertDialog.Builder build;
	/**
	 * Place text from the last finished geocoding task. It is null until one finishes.
	 */
	private String placeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.report_location);

		context = this;

		// The screen stays awake only while this activity's window is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getIntent();

		btnRound = (Button) findViewById(R.id.btnRoundCamera);
		btnCombi = (Button) findViewById(R.id.btnCombi);
		btnFixed = (Button) findViewById(R.id.btnFixedCam);
		btnDanger = (Button) findViewById(R.id.btnDangerZon);
		btnSurvival = (Button) findViewById(R.id.btnSurvival);
		btnSchool = (Button) findViewById(R.id.btnSchoolzon);
		btnToll = (Button) findViewById(R.id.btnTollBooth);
		btnRedSig = (Button)findViewById(R.id.btnRedSignal);

		locm = (LocationManager) this.getSystemService(LOCATION_SERVICE);

		// Returns null when the GPS provider has no cached fix, and the coordinates then stay 0,
		// 0.
		Location last = locm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last != null) {
			latitude = last.getLatitude();
			longitude = last.getLongitude();
		}

		btnCombi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new task is built on every tap because an AsyncTask instance can execute only
				// once; a second execute throws IllegalStateException.
				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				// The text is taken from the fields at tap time, while the task reads the same
				// fields on its own thread.
				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnCombi.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								// The place comes from this tap's own geocode, waiting for it if
								// it is still running. Example body: "Latitude: 0.0\n
								// Longitude: 0.0\n Location: \n Camera: " followed by the
								// label, with each line after the first starting with a space.
								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								// EXTRA_EMAIL takes an array of recipient addresses, hence the
								// one-element String array.
								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								// The message/rfc822 type limits the chooser to apps that handle
								// email.
								mail.setType("message/rfc822");

								// createChooser shows the app picker every time instead of using a
								// remembered default.
								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								// Closing the dialog sends nothing, but the geocode task started
								// by the tap still runs to completion.
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});

		// Same flow as the btnCombi handler, with this button's label as the reported item.
		btnDanger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnDanger.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});

		// Same flow as the btnCombi handler, reporting this button's label.
		btnFixed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnFixed.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();
			}
		});
		
		// Same flow as the btnCombi handler, reporting this button's label.
		btnRedSig.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnRedSig.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});

		// Same flow as the btnCombi handler, reporting this button's label.
		btnRound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnRound.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});

		// Same flow as the btnCombi handler, reporting this button's label.
		btnSchool.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnSchool.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});

		// Same flow as the btnCombi handler, reporting this button's label.
		btnSurvival.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnSurvival.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});

		// Same flow as the btnCombi handler, reporting this button's label.
		btnToll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GetCurrentAddress currentadd = new GetCurrentAddress();
				currentadd.execute();

				Latitude = String.valueOf(latitude);
				Longitude = String.valueOf(longitude);
				Camera = btnToll.getText().toString();

				build = new AlertDialog.Builder(ReportLocation.this);
				build.setTitle("Report?");
				build.setMessage("Do you want to Report ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								String allData = "Latitude: " + Latitude
										+ "\n Longitude: " + Longitude
										+ "\n Location: " + currentadd.place()
										+ "\n Camera: " + Camera;

								Intent mail = new Intent(Intent.ACTION_SEND);
								mail.putExtra(Intent.EXTRA_EMAIL,
										new String[] { eMail });
								mail.putExtra(Intent.EXTRA_SUBJECT,
										"Location Report");
								mail.putExtra(Intent.EXTRA_TEXT, allData);

								mail.setType("message/rfc822");

								startActivity(Intent.createChooser(mail,
										"Send Email Via"));

							}
						});

				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = build.create();
				alert.show();

			}
		});
		
		

		// Only position changes matter here; the status and provider callbacks do nothing.
		mloc = new LocationListener() {

			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {

			}

			@Override
			public void onProviderEnabled(String provider) {

			}

			@Override
			public void onProviderDisabled(String provider) {

			}

			@Override
			public void onLocationChanged(Location location) {
				// Called on the main thread's looper, since updates are requested from onCreate.
				// It writes the fields that the geocode task reads on its background thread.
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				location.getAccuracy();
			}
		};

		// A minimum time and distance of 0 ask for every update. Both providers share one
		// listener, so the most recent fix from either one wins.
		locm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mloc);
		locm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
				mloc);

	}

	@Override
	protected void onDestroy() {
		// Stops both providers' updates, which would otherwise keep GPS on and this screen alive.
		locm.removeUpdates(mloc);
		super.onDestroy();
	}

	// Geocodes the stored coordinates (not the arguments) and replaces them
	// with the position of the address found.
	public String getAddress(Context ctx, double lat, double lng) {
		StringBuilder result = new StringBuilder();
		try {
			// Address text comes back in the device's default locale.
			Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
			// Asks for at most one match. This lookup does blocking I/O, which is why it is called
			// from doInBackground and not on the UI thread.
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);
			// A null or empty result leaves the builder empty, so the method returns "".
			if (addresses != null && addresses.size() > 0) {
				Address address = addresses.get(0);

				String locality = address.getLocality();
				String adminArea = address.getAdminArea();
				String featureName = address.getFeatureName();
				// Replaces the stored fix with the matched address's position until the listener's
				// next update overwrites it again.
				latitude = address.getLatitude();
				longitude = address.getLongitude();

				// Each part is followed by a space, so a feature "12", locality "Springfield" and
				// area "State" give "12 Springfield State " with a trailing space. A null part is
				// appended as the text "null".
				result.append(featureName).append(" ");
				result.append(locality).append(" ");
				result.append(adminArea).append(" ");
			}

		} catch (IOException e) {
			// On a lookup I/O failure the error is logged and the empty builder is returned,
			// giving "".
			Log.e("tag", e.getMessage());
		}

		return result.toString();
	}

	/**
	 * Runs getAddress on a background thread for one tap. onPostExecute stores the result, and
	 * place() lets the dialog wait for it.
	 */
	private class GetCurrentAddress extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// The params array is unused. The arguments passed here are the current fields.
			return getAddress(context, latitude, longitude);
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread. The result is never null because getAddress always returns a
			// string.
			placeName = result;
		}

		/** This task's place text, waiting for the lookup if it is still running. */
		String place() {
			try {
				// get() blocks the calling thread, here the UI thread inside a Yes handler, until
				// doInBackground has finished.
				return get();
			} catch (Exception e) {
				// An interruption, an exception inside getAddress or a cancelled task all yield
				// "", leaving the body's Location line blank.
				return "";
			}
		}
	}
}
