/*
 * Runs GPSDatabase through one ordered pass of open, seed, fetch, filter, insert, delete and
 * close, since each step counts on the rows the step before left behind.
 */
package com.easy.driveeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPSDatabaseTest {

	@Test
	public void seedsFindsAddsAndEmptiesThePoints() {
		GPSDatabase db = new GPSDatabase(RuntimeEnvironment.getApplication()).open();
		db.insertSomeCountries();
		Cursor all = db.fetchAllCountries();
		assertEquals(270, all.getCount());
		all.close();

		Cursor found = db.fetchCountriesByName("10.5");
		assertTrue(found.getCount() > 0 && found.getCount() < 270);
		// The filtered cursor comes back already on its first row, which is why the loop below is
		// a do-while that reads row 0 before moving on.
		assertEquals(0, found.getPosition());
		do {
			assertTrue(found.getString(found.getColumnIndexOrThrow(GPSDatabase.KEY_NAME)).contains("10.5"));
		} while (found.moveToNext());
		found.close();
		// An empty filter matches every seeded row.
		Cursor empty = db.fetchCountriesByName("");
		assertEquals(270, empty.getCount());
		empty.close();

		// createCountry returns the new row id: 271, the next after the 270 seeded rows.
		assertEquals(271, db.createCountry("9.1", "76.3", "Toll Booth"));
		assertTrue(db.deleteAllCountries());
		// The second delete finds no rows left and so reports false.
		assertFalse(db.deleteAllCountries());
		db.close();
	}
}
