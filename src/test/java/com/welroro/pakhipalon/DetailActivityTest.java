/*
 * Checks how DetailActivity shows its title and tracks whether it is active. Before each test, the
 * topic is chosen through the same static fields MainActivity sets, and async tasks run inline.
 * After each test, the static isBanglaSupported is reset so it cannot leak into later tests.
 */
package com.welroro.pakhipalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	@Before
	public void chooseTopic() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity.title1 = Constants.btn4;
		DetailActivity.fileName = "btn4.txt";
	}

	@After
	public void reset() {
		Constants.isBanglaSupported = false;
	}

	@Test
	public void banglaSupportedShowsTheTitleAsItIs() {
		Constants.isBanglaSupported = true;
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
		// Idling lets posted work finish before the title is read; with Bangla supported, the
		// title must be the label unconverted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Constants.btn4, detail.titleButton.getText().toString());
	}

	@Test
	public void missingAssetReadsEmptyAndActiveOnlyWhileResumed() {
		ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class).setup();
		// A missing asset must read as empty text, and the active flag must hold only until pause.
		assertEquals("", controller.get().getDatafromAsset("none.txt"));
		assertTrue(DetailActivity.isActivityActive);
		controller.pause();
		assertFalse(DetailActivity.isActivityActive);
	}
}
