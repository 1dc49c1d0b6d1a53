/*
 * Shows the non-empty topic labels in a list and, on a tap, opens DetailActivity for that topic.
 * The choice passes through static fields rather than the intent, so both fields are set before
 * the activity starts. An advertisement is requested after the list is wired.
 */
package com.welroro.pakhipalon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.utils.Constants;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	/** The label of the topic that DetailActivity shows. */
	public static String title1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		String[] labels = { Constants.btn1, Constants.btn2, Constants.btn3,
				Constants.btn4, Constants.btn5, Constants.btn6, Constants.btn7,
				Constants.btn8, Constants.btn9, Constants.btn10, Constants.btn11,
				Constants.btn12, Constants.btn13, Constants.btn14, Constants.btn15 };
		final List<String> topics = new ArrayList<String>();
		final List<String> files = new ArrayList<String>();
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].length() > 0) {
				topics.add(labels[i]);
				// The file number comes from the label's slot, not the list position, so files
				// stay aligned with topics: if btn2 were empty, the second row would be btn3 and
				// would still read btn3.txt.
				files.add("btn" + (i + 1) + ".txt");
			}
		}

		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, topics));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				title1 = topics.get(position);
				DetailActivity.fileName = files.get(position);
				startActivity(new Intent(MainActivity.this, DetailActivity.class));
			}
		});

		Utils.showAdvertisement(this);
	}
}
