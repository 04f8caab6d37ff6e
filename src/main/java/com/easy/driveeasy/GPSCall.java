/*
 * Callback interface through which implementers are handed a Location via onGPSUpdate.
 */
package com.easy.driveeasy;

import android.location.Location;

public interface GPSCall {
	void onGPSUpdate(Location location);
}
