/*
 * Splash screen that installs and opens the database, styles the title text, sizes the logo to the
 * screen, and starts MainActivity from a background thread after 2.5 seconds. onPause finishes
 * this activity, so it leaves the back stack once the next screen appears or the user leaves. Back
 * presses are ignored while it shows.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

public class firstactivity extends Activity{

    DataBaseHelper myDbHelper; 

	int mysize;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		   setContentView(R.layout.firstpage);
		   
			/////// ltor
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

		   //////////////////////
			// install db
			
		      
		     myDbHelper = new DataBaseHelper(this);   
		      
		     // A failure to create the database ends the app with an Error. A failure to open it
		     // is only printed, and the splash continues.
		     try {  
		  
		          myDbHelper.createDataBase();}
		    
		          catch (IOException ioe) {   
		      	
		          throw new Error("Unable to create database");}   
		    
		          try {
		  
		          myDbHelper.openDataBase();}
		    
		  		  catch(SQLException sqle){
		  		
		  		  sqle.printStackTrace();}
		
		    ////////////////////

		   TextView text=(TextView)findViewById(R.id.textnahj);		   
		   Typeface font = Typeface.createFromAsset(getAssets(), "COOPBL.TTF");  

		   text.setTypeface(font);
	
		/////////////////////////////////
		   
		DisplayMetrics displaymetrics = new DisplayMetrics();
		Display display  = getWindowManager().getDefaultDisplay();
		display.getMetrics(displaymetrics);

		///////////////////////////////////

				float height=displaymetrics.heightPixels;
				float width=displaymetrics.widthPixels;
				
				{
				// The logo side is 44% of the shorter screen side. E.g. 1080x1920 gives
				// 1080*44/100 = 47520/100 = 475 px, with the int division dropping the fraction.
				if (width<height)
				{

				mysize=(int)width*44/100;
							
				}
				
				else
				{
					
				mysize=(int)height*44/100;

				}
					
				}
				
				ImageView img = (ImageView) findViewById(R.id.logoketab);
				
			    // Changes the existing layout params in place; the new size is used at the first
			    // layout pass.
			    img.getLayoutParams().height=mysize;
			    img.getLayoutParams().width=mysize;
				    
				    /////////////////////////
		   
		    Thread timerThread = new Thread()
		    {
		    	@Override
		    	public void run()
						    	{
		    	try 
		    	{
		    	// finally opens MainActivity even if the sleep is interrupted, unless the user
		    	// left the splash (onPause finished it) other than by a rotation.
		    	sleep(2500);
		    	}
		    	catch(InterruptedException e)
		    	{
		    	e.printStackTrace();
		    	}
		    	finally
		    	{
		    		
		    		//////////
		    		
		    	Intent intent = new Intent(firstactivity.this, MainActivity.class);
		    		if (!isFinishing() || isChangingConfigurations())
		    		startActivity(intent);		
		    	}
		    	}
		    	};
		    	
		    	timerThread.start();
		   
	}
	
	@Override
	protected void onPause() {

		super.onPause();
        // Because the activity finishes on every pause, the splash never returns, whether
        // MainActivity opens or the user presses home.
        finish();
     
	}
	
	
	/**
	 * Left empty, so back does nothing during the splash.
	 */
	@Override
	public void onBackPressed() {

		// disable goback--------------->
		
	

	}	
}
