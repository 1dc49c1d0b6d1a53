/*
 * Static helpers for ads, connectivity, toasts, a dialog of store links, and a notification sound.
 * showAdvertisement counts opens in the default shared preferences and then calls initializeAdMob.
 * initializeAdMob builds a fresh interstitial in the shared iAd field and starts loading it. Its
 * listener sets Constants.isAdloaded on success and logs a reason from getAdMobErrorReason on
 * failure. Each row of the link dialog closes the dialog and passes a package id to gotoLink,
 * which checks isNetworkAvailable before it opens the store.
 */
package com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welroro.pakhipalon.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

public class Utils {

	/**
	 * Holds the shared interstitial. It is null until the first initializeAdMob call, and each
	 * later call replaces it with a new instance that has not loaded yet.
	 */
	public static InterstitialAd iAd = null;
	/**
	 * Adds one to the OpenCount preference on each call, then starts a new interstitial load. An
	 * absent preference reads as 0, so the first call stores 1. commit() writes synchronously on
	 * the calling thread.
	 */
	public static void showAdvertisement(Activity context) {

		boolean willshow = true;
		
		if (willshow) {
			
			int count = PreferenceManager.getDefaultSharedPreferences(
					context).getInt("OpenCount", 0);
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putInt("OpenCount", count + 1).commit();
			
			initializeAdMob(context);
			
		}

	}
	
	/**
	 * Sets the unit id and listener before loadAd, so the result of the load reaches the listener.
	 * Loading is asynchronous, so this method returns before the ad is ready.
	 */
	public static void initializeAdMob(Context context) {

		iAd = new InterstitialAd(context);
		iAd.setAdUnitId(Constants.MY_INTERSTITIAL_UNIT_ID);

		iAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("DREG", "Ad loaded successfully");
				// Nothing here clears this flag, so a later failed load leaves it true.
				Constants.isAdloaded =true;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = "Failed to load ad : "
						+ getAdMobErrorReason(errorCode);
				Log.i("TAG", message);
			}

		});
		AdRequest adRequest = new AdRequest.Builder().build();
		iAd.loadAd(adRequest);

	}
	
	
	/**
	 * Maps the four AdRequest error codes to short text. Any other code falls to the default
	 * branch and gives "unknown error".
	 */
	public static String getAdMobErrorReason(int errorCode) {

		String errorReason = "unknown error";

		switch (errorCode) {

		case AdRequest.ERROR_CODE_INTERNAL_ERROR:

			errorReason = "internal error";

			break;

		case AdRequest.ERROR_CODE_INVALID_REQUEST:

			errorReason = "invalid request";

			break;

		case AdRequest.ERROR_CODE_NETWORK_ERROR:

			errorReason = "network Error";

			break;

		case AdRequest.ERROR_CODE_NO_FILL:

			errorReason = "no fill";

			break;

		default:

			break;

		}

		return errorReason;

	}

	/**
	 * Returns true only when the Play services check returns SUCCESS. Every other result code
	 * gives false.
	 */
	public static boolean isGooglePlayServiceAvailable(Context context) {
		// returns true means play service is installed in the device
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(context);
		if (resultCode == ConnectionResult.SUCCESS)
			return true;
		else
			return false;
	}

	/**
	 * With no active network, getActiveNetworkInfo returns null and the short-circuit returns
	 * false. A network that exists but is not connected also gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Always shows a long toast. The message comes first here, unlike the three-argument overload
	 * further down.
	 */
	public static void showToast(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Builds a new, cancellable dialog without a title from dialog_custom_row on each call. Nine
	 * rows are wired, and each one closes the dialog and opens one store package id through
	 * gotoLink.
	 */
	public static void dialogReligious(final Activity activity) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background, so only the custom layout draws its background.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(R.layout.dialog_custom_row);

		// Dims the activity behind the dialog to half strength by changing the window attributes
		// in place.
		dialog.getWindow().getAttributes().dimAmount = 0.5f;

		dialog.setCancelable(true);

		// Each of these ids must exist in dialog_custom_row. A missing id returns null, and the
		// matching setOnClickListener call below throws.
		LinearLayout layout_pakistan_salat_time = dialog
				.findViewById(R.id.layout_pakistan_salat_time);
		LinearLayout layout_urdu_arabic = dialog
				.findViewById(R.id.layout_urdu_arabic);
		LinearLayout layout_hafezi_quran = dialog
				.findViewById(R.id.layout_hafezi_quran);
		LinearLayout layout_name_of_creator = dialog
				.findViewById(R.id.layout_name_of_creator);
		LinearLayout layout_dua_4_kid = dialog
				.findViewById(R.id.layout_dua_4_kid);
		LinearLayout layout_salat_time_universal = dialog
				.findViewById(R.id.layout_salat_time_universal);
		LinearLayout layout_tasbih = dialog
				.findViewById(R.id.layout_tasbih);
		LinearLayout layout_listen_quran_audio = dialog
				.findViewById(R.id.layout_listen_quran_audio);
		LinearLayout layout_supplication = dialog
				.findViewById(R.id.layout_supplication);

		// The dialog is dismissed before gotoLink, so it closes both when the store opens and when
		// the no-connection toast shows instead.
		layout_urdu_arabic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.gentledroidbd.einstein");
			}
		});

		layout_pakistan_salat_time
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						gotoLink(activity, "com.gentledroidbd.stalin");
					}
				});

		layout_hafezi_quran.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.gentledroidbd.suezcanal");
			}
		});

		layout_name_of_creator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.tos.nameofallah");
			}
		});
		layout_dua_4_kid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.gentledroidbd.cheguevara");
			}
		});
		layout_salat_time_universal
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						gotoLink(activity, "com.gentledroidbd.potherdabi");
					}
				});
		layout_tasbih.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.gentledroidbd.netajisuvaschandra");
			}
		});
		layout_listen_quran_audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.gentledroidbd.chokerbali");
			}
		});
		layout_supplication.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.tos.dua_english");
			}
		});

		if (dialog.isShowing())
			dialog.dismiss();
		else
			dialog.show();
	}

	public static void gotoLink(Activity activity, String id) {
		if (isNetworkAvailable(activity)) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + id)));
			} catch (android.content.ActivityNotFoundException anfe) {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ id)));
			}
		} else {
			Toast.makeText(activity, "Please check your internet connection.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * isShort true gives a short toast, false a long one.
	 */
	public static void showToast(Context c, String value, boolean isShort) {

		if (isShort) {
			Toast.makeText(c, value, Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(c, value, Toast.LENGTH_LONG).show();
	}

	/**
	 * Throws the MediaPlayer exceptions to the caller instead of handling them. setDataSource runs
	 * before the volume check, so it can throw even when nothing would play.
	 */
	public static void playSound(final Context context)
			throws IllegalArgumentException, SecurityException,
			IllegalStateException, IOException {
		Uri soundUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		MediaPlayer mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setDataSource(context, soundUri);
		final AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		// Plays the default notification sound on the alarm stream, and only when the alarm volume
		// is nonzero. prepare() blocks the calling thread until the player is ready. The player is
		// released when the sound ends, or at once when it does not play.
		if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
			mMediaPlayer.setLooping(false);
			mMediaPlayer.prepare();
			// The player is a local variable, so after playback this listener is the only place
			// that releases it. It is set before start(), so it is in place when the sound ends.
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mMediaPlayer.start();
		} else
			mMediaPlayer.release();
	}

}
