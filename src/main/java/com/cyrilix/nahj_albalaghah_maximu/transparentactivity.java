/*
 * Shows a one-off overlay message and records that it has been seen. On creation it commits
 * "firstrun" as false to the default shared preferences, so any later read of that key finds false
 * even if the user leaves at once. The button or the back key just closes the screen.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class transparentactivity extends Activity {
	SharedPreferences mysharedprefrence;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transparentactivity);
		mysharedprefrence=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor myeditor=mysharedprefrence.edit();
		// Written before the layout is used, so the flag is stored as soon as the screen opens.
		myeditor.putBoolean("firstrun",false);
		myeditor.commit();

		TextView txttransparent=(TextView)findViewById(R.id.txttransparent);
        Typeface mytype=Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular.otf");
		txttransparent.setTypeface(mytype);
		txttransparent.setText(R.string.txttransparent);
		Button btn = (Button)findViewById(R.id.btntransparen);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void onBackPressed() {
		// finish() after super keeps the screen closing on back.
		super.onBackPressed();
		finish();
	}
}
