/*
 * Drives the home screen end to end: it builds MainActivity, checks its list and open counter,
 * taps a topic, and builds DetailActivity from the intent it started. Async tasks run inline, so
 * detail loading completes during setup.
 */
package com.welroro.pakhipalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.utils.Constants;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsTopicsAndOpensTheChosenOne() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.list);
		// A count of five with item 4 equal to btn5 means exactly btn1 to btn5 are non-empty. One
		// showAdvertisement call during setup leaves OpenCount at 1.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(Constants.btn5, list.getAdapter().getItem(4));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("OpenCount", 0));

		// Position 2 is btn3, so the detail screen must show its converted title and the full text
		// of btn3.txt, with no dialog left showing.
		list.performItemClick(null, 2, 2);
		DetailActivity detail = Robolectric
				.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("gq~i cvjb", detail.titleButton.getText().toString());
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/btn3.txt")), StandardCharsets.UTF_8),
				detail.detailTextview1.getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
