/*
 * Shows the full text of one asset file with a title button and a banner ad. onCreate loads two
 * fonts and finds the views, then loadData runs an AsyncTask that reads the asset named by the
 * static fileName off the main thread. It then fills the views on the main thread, using one of
 * two font setups chosen by Constants.isBanglaSupported. fileName must be set before onCreate runs
 * loadData, and onResume and onPause keep the static isActivityActive current.
 */
package com.welroro.pakhipalon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.BanglaHandler;
import com.utils.Constants;

import java.io.IOException;
import java.io.InputStream;

public class DetailActivity extends Activity {
	TextView detailTextview1;
	Button titleButton;
	private Typeface fontBN, fontKalpurush;
	String textdetail;
	private Context context;
	public static String fileName;
	/**
	 * True between onResume and onPause. Because it is static, it reflects whichever instance
	 * resumed or paused last.
	 */
	public static boolean isActivityActive;

	AdView bannerAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		context = this;

		fontBN = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
		fontKalpurush = Typeface.createFromAsset(getAssets(), "kalpurush.ttf");

		bannerAdView = findViewById(R.id.adView);

		detailTextview1 = findViewById(R.id.detail);
		titleButton = findViewById(R.id.title_bar);
		
		loadData();

	}

	@Override
	public void onResume() {
		super.onResume();
		isActivityActive = true;
		System.out.println("json activity active");
	}

	@Override
	public void onPause() {
		super.onPause();
		isActivityActive = false;
		System.out.println("json activity deactive");

	}

	private void loadData() {
		try {
			AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
				private ProgressDialog progress;

				@Override
				protected void onPreExecute() {
					progress = new ProgressDialog(context);
					progress.setTitle("Processing Data ...");

					progress.show();

				}

				@Override
				protected String doInBackground(String... params) {
					try {
						// Stores the text in the field from the background thread. onPostExecute
						// reads textdetail from that field, not from the null result.
						textdetail = getDatafromAsset(fileName);
					} catch (Exception e) {
						e.printStackTrace();
					}

					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					try {
						// When Bangla is supported, the text keeps its raw form with the kalpurush
						// font. Otherwise the title goes through BanglaHandler.formatToDisplay,
						// and the body uses SutonnyMJ at size 20 with wider line spacing.
						if (Constants.isBanglaSupported) {

							titleButton.setText(MainActivity.title1);

							detailTextview1.setText(textdetail);
							detailTextview1.setTypeface(fontKalpurush);
							detailTextview1.setLineSpacing(0.2f, 1);
						} else {
							titleButton.setTypeface(fontBN);
							titleButton
									.setText(BanglaHandler
											.formatToDisplay(MainActivity.title1));

							detailTextview1.setTypeface(fontBN);
							detailTextview1.setLineSpacing(1.5f, 2);
							detailTextview1.setTextSize(20);
							detailTextview1.setText(textdetail);
						}
						
						// The banner is requested only after the text is set, so it runs after the
						// asset read finishes.
						AdUtils.showBannerAd(bannerAdView,
								DetailActivity.this);

						progress.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			};
			asyncTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it with the platform
	 * default charset. It returns an empty string when opening or reading throws an IOException.
	 */
	public String getDatafromAsset(String filename) {
		String text = "";
		// get data from asset
		AssetManager am = getAssets();

		try {
			InputStream stream = am.open(filename);
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			text = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return text;
	}

}
