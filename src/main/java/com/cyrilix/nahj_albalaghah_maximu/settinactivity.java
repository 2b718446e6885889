/*
 * Settings screen where the user previews and stores text size, line spacing, night mode and a
 * font colour choice in the default shared preferences, then goes back to activitymatn. onCreate
 * loads the stored values, sets the two seek bars from them and applies them to a sample TextView.
 * The seek bar listeners change size and line live. The colour index is written as soon as the
 * radio dialog reports a positive click. Size, line and chek are only written when the user leaves
 * through the back key or the back image, and both paths pass the received id and value on to
 * activitymatn.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class settinactivity extends Activity  implements AlertDialogRadio.AlertPositiveListener,View.OnClickListener {
	String idforsetting;

	ImageView btnback;
	/**
	 * Stored values are offset from seek bar progress: progress equals size minus size_base, or
	 * line minus line_base.
	 */
	int size_base=10;
	int line_base=7,value;
	TextView tv_size, tv_test,tv_line ;
	SeekBar seek_size, seek_line;
	int size, line;
	float mydensity;
	CheckBox mycheckBox;
	SharedPreferences mysharedprefrence;
	SharedPreferences.Editor myeditor11;
	boolean chek;
	int mycolor_sher=0;
	/**
	 * Mirrors the colour index read from "mycolor" and is updated on each positive dialog click,
	 * so the dialog reopens with the latest choice.
	 */
	int position=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingactivity);
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

		Typeface mytypeface=Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular.otf");
		tv_size = (TextView) findViewById(R.id.tv_size);
		 tv_line = (TextView) findViewById(R.id.tv_line);
		tv_test = (TextView) findViewById(R.id.tv_test);
		tv_size.setText(R.string.textsize);
		tv_line.setText(R.string.textlineheihgt);
		tv_test.setText(R.string.firstlin_secondlint);
TextView txtfont=	(TextView)findViewById(R.id.txtfont);
		txtfont.setText(R.string.fontcolor);

		tv_line.setTypeface(mytypeface);
		tv_size.setTypeface(mytypeface);
		tv_test.setTypeface(mytypeface);
		txtfont.setTypeface(mytypeface);
		btnback=(ImageView)findViewById(R.id.imgback);
		btnback.setOnClickListener(this);
		mydensity = getResources().getDisplayMetrics().density;
		Intent intent = getIntent();
		// Both extras are read through getExtras(), so the launching intent must carry extras.
		// They are only kept so they can be handed back to activitymatn.
		idforsetting = intent.getExtras().getString("sss");
		 value=intent.getExtras().getInt("value1");
		 mysharedprefrence =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Defaults of 15 for size and 10 for line apply when nothing has been saved yet.
		size = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("size",15);

		line = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("line", 10);
		chek = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("chek",false);
		mycolor_sher=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("mycolor",0);
		position=mycolor_sher;
		// Kept open for the life of the screen and used only by onPositiveClick.
		myeditor11=mysharedprefrence.edit();
		mycheckBox=(CheckBox)findViewById(R.id.checkbox11);
		mycheckBox.setText(R.string.nightmode);
		mycheckBox.setTypeface(mytypeface);
		if(chek)
		{
			mycheckBox.setChecked(true);
		}
		RelativeLayout relfont=(RelativeLayout)findViewById(R.id.font);

		relfont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager manager = getFragmentManager();

AlertDialogRadio alert = new AlertDialogRadio();
				Bundle b = new Bundle();

				// The current colour index goes to the dialog as its "position" argument.
				b.putInt("position", position);
				alert.setArguments(b);

				alert.show(manager, "alert_dialog_radio");

			}
		});

		seek_size = (SeekBar) findViewById(R.id.seek_size);
		seek_line = (SeekBar) findViewById(R.id.seek_line);
		tv_test.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * mydensity));
		tv_test.setLineSpacing((int) (line * 3 * mydensity), 0);
		// The default size 15 maps to progress 5.
		seek_size.setProgress(size - size_base);
		seek_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only the field and the preview change here; nothing is saved until the user
				// leaves the screen.
				size = size_base + progress;
				tv_test.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mydensity);
			}
		});

        seek_line.setProgress(line - line_base);
		seek_line.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				line = line_base + progress;
				tv_test.setLineSpacing((int) (line * 3 * mydensity), 0);
			}
		});
	}

	@Override
	public void onBackPressed() {

		SharedPreferences.Editor myeditor = mysharedprefrence.edit();
		if(mycheckBox.isChecked()){
			myeditor.putBoolean("chek",true);
		}else{
			myeditor.putBoolean("chek",false);
		}

		myeditor.putInt("size", size);

		myeditor.putInt("line", line);

		myeditor.commit();

		Intent intent = new Intent(settinactivity.this,activitymatn.class);
		intent.putExtra("my_id", idforsetting);
		intent.putExtra("value", value);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPositiveClick(int position) {

		// The colour choice is committed at once, unlike the other settings.
		this.position = position;

        myeditor11.putInt("mycolor",position);
		myeditor11.commit();
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor myeditor = mysharedprefrence.edit();
		if(mycheckBox.isChecked()){
			myeditor.putBoolean("chek",true);
		}else{
			myeditor.putBoolean("chek",false);
		}

		myeditor.putInt("size", size);

		myeditor.putInt("line", line);
		myeditor.commit();

		Intent intent = new Intent(settinactivity.this,activitymatn.class);
		intent.putExtra("my_id", idforsetting);
		intent.putExtra("value", value);
		startActivity(intent);
		finish();
	}
}
