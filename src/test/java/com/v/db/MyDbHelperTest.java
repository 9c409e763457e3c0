/*
 * Checks MyDbHelper under a Robolectric application context. A step with no row gives an empty
 * cursor, and insertValue adds one row per step. updateValue changes one column of that step's
 * row, and getAStep reads the row back with step, state and score in columns 1 to 3.
 */
package com.v.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDbHelperTest {

	@Test
	public void rowsAreInsertedUpdatedAndReadByStep() {
		MyDbHelper helper = new MyDbHelper(RuntimeEnvironment.getApplication());
		Cursor none = helper.getAStep(3);
		assertFalse(none.moveToFirst());
		none.close();
		helper.insertValue(3, -1, MyDbHelper.TB_STATE);
		helper.insertValue(4, -1, MyDbHelper.TB_STATE);
		helper.updateValue(3, 120, MyDbHelper.TB_SCORE);
		helper.updateValue(3, 1, MyDbHelper.TB_STATE);
		Cursor c = helper.getAStep(3);
		assertTrue(c.moveToFirst());
		assertEquals(3, c.getInt(1));
		assertEquals(1, c.getInt(2));
		assertEquals(120, c.getInt(3));
		// A count of one shows the two updates changed step 3's row and added none.
		assertEquals(1, c.getCount());
		c.close();
		c = helper.getAStep(4);
		assertTrue(c.moveToFirst());
		assertEquals(-1, c.getInt(2));
		// Step 4 only had its state inserted, so its score is still null.
		assertTrue(c.isNull(3));
		c.close();
		helper.closeDB();
	}
}
