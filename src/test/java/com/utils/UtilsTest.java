/*
 * Runs the Utils helpers against a Robolectric activity and checks their visible effects: started
 * intents, dialogs, toasts, saved counts, log lines and media player states. Each test gets a
 * freshly set-up activity from start, and the shadows record what the helpers did so the asserts
 * can read it back.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.welroro.pakhipalon.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void dialogRowClosesDialogAndOpensItsStorePage() {
		Utils.dialogReligious(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Tapping a row must both dismiss the dialog and launch a view intent on that row's market
		// store link.
		dialog.findViewById(R.id.layout_tasbih).performClick();
		assertFalse(dialog.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.gentledroidbd.netajisuvaschandra", intent.getDataString());
	}

	@Test
	public void storeLinkFallsBackToTheWebAndNeedsANetwork() {
		// With checkActivities on, starting an unresolved intent fails, and only the web store
		// link has a handler, so the intent read back must be the web one.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=a.b"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		Utils.gotoLink(activity, "a.b");
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

		// A null active network makes isNetworkAvailable false, after which gotoLink must show a
		// toast and start nothing.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(Utils.isNetworkAvailable(activity));
		Utils.gotoLink(activity, "a.b");
		assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity removes what it returns, so the first launch was consumed earlier
		// and null here means the second call started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void eachAdvertisementCountsAnOpenAndLogsNoFill() {
		// Two calls must raise the saved OpenCount to 2, log the no-fill failure under the tag
		// TAG, and leave isAdloaded false.
		Utils.showAdvertisement(activity);
		Utils.showAdvertisement(activity);
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("OpenCount", 0));
		assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("Failed to load ad : no fill")));
		assertFalse(Constants.isAdloaded);
	}

	@Test
	public void adErrorReasons() {
		// Each known error code maps to its own phrase, and any other code, such as 99, gives
		// unknown error.
		assertEquals("internal error", Utils.getAdMobErrorReason(AdRequest.ERROR_CODE_INTERNAL_ERROR));
		assertEquals("invalid request", Utils.getAdMobErrorReason(AdRequest.ERROR_CODE_INVALID_REQUEST));
		assertEquals("network Error", Utils.getAdMobErrorReason(AdRequest.ERROR_CODE_NETWORK_ERROR));
		assertEquals("no fill", Utils.getAdMobErrorReason(AdRequest.ERROR_CODE_NO_FILL));
		assertEquals("unknown error", Utils.getAdMobErrorReason(99));
	}

	@Test
	public void playServicesOnlyWhenInstalled() {
		// Play services count as present only once a package named com.google.android.gms is
		// installed.
		assertFalse(Utils.isGooglePlayServiceAvailable(activity));
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		shadowOf(activity.getPackageManager()).installPackage(info);
		assertTrue(Utils.isGooglePlayServiceAvailable(activity));
	}

	@Test
	public void toastLengths() {
		// The boolean picks the length: true gives short and false gives long, and the form
		// without it shows long.
		Utils.showToast(activity, "a", true);
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		Utils.showToast(activity, "b", false);
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		Utils.showToast("c", activity);
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void soundPlaysOnTheAlarmStreamOnlyWithItsVolume() throws Exception {
		Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Registering a 1000 ms clip for the default notification sound lets the shadow player
		// prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// This first call runs before any alarm volume is set, so its player must end without
		// playing; the second runs at volume 5 and must start on the alarm stream.
		Utils.playSound(activity);
		activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		Utils.playSound(activity);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
		assertEquals(AudioManager.STREAM_ALARM, players.get(1).getTheAudioStreamType());
		// Two seconds is past the 1000 ms clip, so by then the second player must also have
		// reached END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
	}
}
