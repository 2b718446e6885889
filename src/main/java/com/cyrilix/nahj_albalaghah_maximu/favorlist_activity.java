/*
 * Shows the entries of the french table whose favor flag is 1, with a search box that narrows them
 * by title or number and a star on each row that flips that flag in the database. onCreate builds
 * the navigation drawer, copies the query result into parallel lists and then into myitems
 * objects, and hands that list to ListViewAdapter1. The adapter keeps a full copy of the rows and
 * rebuilds the shown list from it on each keystroke in the search box. On each star tap it opens
 * its own DataBaseHelper. The favorites cursor mCursor stays open while the activity lives: the
 * adapter requeries it after each toggle, and onDestroy closes it.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class favorlist_activity extends ActionBarActivity{
	
	// Declare Variables
	ListView mylist;
	/**
	 * Created in onCreate, and also used from inside its own click handlers to redraw the rows
	 * after a star toggle.
	 */
	ListViewAdapter1 adapter;
	/**
	 * Parallel arrays: index i of mytext1, myid1 and favorit1 describe the same row, in the
	 * query's id order.
	 */
	String[] mytext1;
	String[] myid1;
	int[] favorit1;
	EditText mysearch;

	DataBaseHelper myDbHelper;
	
	SQLiteDatabase db;
	/**
	 * Favorites cursor, left open after loading so the adapter can requery it; it is closed only
	 * in onDestroy.
	 */
	Cursor mCursor;
	
	/**
	 * Column buffers filled row by row from mCursor before they are turned into arrays.
	 */
	ArrayList<String> titel;
	ArrayList<String> id;
	ArrayList<Integer> favor;

	
	/////////////////////drawer
	
	ActionBarDrawerToggle actionBarDrawerToggle;
	private NavDrawerListAdapter sadapter;
	ListView drawerlist;
	DrawerLayout drawerLayout;
	ArrayList<NavDrawerItem> navDrawerItems;
	Toolbar toolbar;
	
	Typeface mytypeface;
	
	private static final int TIME_DELAY = 2000;
	private static long back_pressed;
	Toast mytoastexit;
	
	@Override
	public void onBackPressed() {		

		// Back first closes an open drawer; only when the drawer is already closed does the
		// activity handle back normally.
		if (drawerLayout.isDrawerOpen(drawerlist)) 
		{
         drawerLayout.closeDrawer(drawerlist);
			return;
		}
		
		else
		{

			super.onBackPressed();
		}
		
	}
	@Override
	protected void onDestroy() {
		// Closes the cursor before the helper whose database it reads.
		mCursor.close();
		myDbHelper.close();
		super.onDestroy();
	}
 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
	  	
		////// راست به چپ
		 getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		 
		
	 
        // The order of additions fixes the positions the drawer click handler switches on: 0
        // favorites, 1 mail, 2 share, 3 about.
        navDrawerItems = new ArrayList<NavDrawerItem>();
        
        ////////////////////////////////
        // options drawer
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.favordr), R.drawable.favor));
        // Favor
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.maildr), R.drawable.mail));
        // mail
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.sharedr), R.drawable.share));
        // share
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.infodr), R.drawable.info));
        
       // about
        
        
		/////////////////////////////////////////
		toolbar=(Toolbar)findViewById(R.id.tool_bar);

		setTitle("نهج البلاغه");
		
		// Loaded once here and applied by the adapter to every row's title and number.
		mytypeface = Typeface.createFromAsset(getAssets(),"AdobeArabic-Regular.otf");
		
		setSupportActionBar(toolbar);
		drawerLayout=(DrawerLayout)findViewById(R.id.myDrawerLayout);
		
		// Ties the toolbar's menu icon to the drawer; syncState then sets the icon to match the
		// drawer's current open or closed state.
		actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.hello_world,R.string.hello_world);
		
		drawerLayout.setDrawerListener(actionBarDrawerToggle);	
		actionBarDrawerToggle.syncState();  
	
		// drawer
		
		drawerlist=(ListView)findViewById(R.id.mylistdrawer);
		
		sadapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        drawerlist.setAdapter(sadapter);
        drawerlist.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				
				// The drawer closes first, and the chosen action runs on a new thread after a 150
				// ms pause, which lets the close animation begin before the next screen is
				// launched.
				drawerLayout.closeDrawer(drawerlist);
				Thread timerThread=new Thread(){

					
					@Override
					public void run() {
					
						
					
						try {
							sleep(150);
						} catch (InterruptedException whatIsMyProblem) {
							whatIsMyProblem.printStackTrace();
						}
						
					    finally{
					    		
			    // Runs in finally, so the chosen action still happens if the sleep is interrupted.
			    // Position 0 (favorites) falls to default and does nothing, since this screen
			    // already lists the favorites.
			    switch (position) {
		
			    case 1:
			    	
					Intent startmail =new Intent(favorlist_activity.this, send_mail_activity.class );
					startActivity(startmail);
					break;
					
				case 2:
					
					// Shares the app's own installed package file (publicSourceDir) as a stream.
					// If building or starting that intent throws, the catch sends the same file
					// typed as a zip, through a chooser with no title.
					try 
					{
				
					    ArrayList<Uri> uris = new ArrayList<Uri>();
					    Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					    sendIntent.setType("application/vnd.android.package-archive");
					    uris.add(Uri.fromFile(new File(getApplicationInfo().publicSourceDir)));
					    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				        startActivity(Intent.createChooser(
				        		sendIntent, getResources().
				        		getString(R.string.select)));
				            break;
				            
					} catch (Exception e) 
					{
						
					    ArrayList<Uri> uris = new ArrayList<Uri>();
					    Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					    sendIntent.setType("application/zip");
					    uris.add(Uri.fromFile(new File(getApplicationInfo().publicSourceDir)));
					    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					    startActivity(Intent.createChooser(
					    sendIntent, null));
					    break;
					}

				case 3:
					 Intent startabout = new Intent(favorlist_activity.this, about_Activity.class );
				     startActivity(startabout);
					 break;
					
				default:
					
					break;
				}

 				 }
					}
				}; // end thread
				timerThread.start();			
			}
		});
        
 
		
		/////////////////////////////////////////////////////////////
		  
		// Locate the ListView in activity_main.xml
		mylist = (ListView) findViewById(R.id.mylist);
		mylist.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
		mysearch= (EditText) findViewById(R.id.edtxtsearch);
		mysearch.setHint(R.string.hinttext);
		
		titel=new ArrayList<>();
		id=new ArrayList<>();
		favor=new ArrayList<>();
			 
		
		
		  
		myDbHelper = new DataBaseHelper(this);   
		      
		  	// An IOException from createDataBase ends the app by being rethrown as an Error. An
		  	// openDataBase failure is only printed, and loading continues.
		  	try {  
		  		myDbHelper.createDataBase();}
	    	
		  	catch (IOException ioe) {   
		      	
		  		throw new Error("Unable to create database");}   
		    
		    try {
		  		myDbHelper.openDataBase();}
		    
		  	catch(SQLException sqle){
		  		
		  		sqle.printStackTrace();}
		    		 
			
			ArrayList<myitems> arraylist = new ArrayList<>();
			db = myDbHelper.getReadableDatabase();

			// only the favourite entries
			mCursor = db.rawQuery("SELECT title,id,favor FROM french WHERE favor=1 ORDER BY id ASC ", null);

			/////////////////////////////////////////////////////
			mCursor.moveToFirst();
			
			// Walks every result row. With no favorites, moveToFirst leaves the cursor after the
			// last row, so the lists stay empty and the list view shows nothing.
			while (mCursor.isAfterLast() == false) 
			{
				// Titles are trimmed. Ids are read as text, so both the shown number and the
				// search work on the string form.
				titel.add(mCursor.getString(0).trim());
				id.add(mCursor.getString(1));
				favor.add(mCursor.getInt(2));

			mCursor.moveToNext();		
			}
		
			// toArray fills the presized array, so the result keeps the list's order and length.
			mytext1=new String [titel.size()];
			mytext1 = titel.toArray(mytext1);
			
			myid1=new String [id.size()];
			myid1 = id.toArray(myid1);
			
			favorit1=new int [favor.size()];
			for (int t=0; t<favor.size(); t++)
			{
				favorit1[t]=favor.get(t);
			}
						
				mCursor.moveToPosition(0);
			
				// Pass results to ListViewAdapter Class
				for ( int j = 0; j < mytext1.length; j++) {
						myitems item= new myitems(mytext1[j],myid1[j],favorit1[j]);
						arraylist.add(item);
					}
				

			// Pass results to ListViewAdapter Class	
			 	adapter = new ListViewAdapter1(this, arraylist);
	        // Binds the Adapter to the ListView
				mylist.setAdapter(adapter);
	        
				///////////////////////////////////////////
				
				mysearch.addTextChangedListener(new TextWatcher() {
			      
			        // Each keystroke reads the whole box text, lowercases it and refilters the
			        // adapter.
			        @Override
			        public void onTextChanged(CharSequence s, int start,
			                int before, int count) {
			            // Search as text changed
			            String text = mysearch.getText().toString()
			                    .toLowerCase(Locale.getDefault());
			            adapter.filter(text);
			          
					}
			        
			        @Override
			        public void beforeTextChanged(CharSequence s, int start, int count,
			                int after) {
			        }
			 
			        @Override
			        public void afterTextChanged(Editable s) {
			        }
			    }); 
			
			
			
	
	}
	
	
	/**
	 * shownItems is the visible list and is the same object the activity passed in.
	 * arraylist is a private full copy that filter rebuilds from.
	 */
	private class ListViewAdapter1 extends BaseAdapter {

		// Declare Variables
	
		Context mContext;
		LayoutInflater inflater;

		
		private List<myitems> shownItems = null;
		private ArrayList<myitems> arraylist;
		
		DataBaseHelper myDbHelper;
	    /**
	     * Scratch value reused by each getView call to pick the star, so it holds only the flag of
	     * the row bound last.
	     */
	    int myfavorit = 0;   
		/**
		 * Set anew on each star tap. The helper that provides it is closed at the end of that tap.
		 */
		SQLiteDatabase db2;  
    	Cursor mCursor2; 
		
	
		

	  /**
	   * Cached child views of one row, stored as the row view's tag so that recycled rows skip
	   * findViewById.
	   */
	  public  class ViewHolder {
	    	TextView shomare;
	    	TextView title;
	    	Button favorit;
	    	RelativeLayout Rel_button_fa;

	    }
	  
		/**
		 * Keeps the caller's list as shownItems, so filtering changes it in place, and copies
		 * every item into arraylist as the source that filter rebuilds from.
		 */
		public ListViewAdapter1(Context context,
				List<myitems> shownItems) {
			mContext = context;
			this.shownItems = shownItems;
			inflater = LayoutInflater.from(mContext);
			this.arraylist = new ArrayList<myitems>();
			this.arraylist.addAll(shownItems);

		}

		@Override
		public int getCount() {
			return shownItems.size();
		}

		@Override
		public myitems getItem(int position) {
			return shownItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id; it is not tied to the database id.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			final ViewHolder holder;
			
			// A null view means there is no row to recycle, so the layout is inflated and its
			// children cached; otherwise the cached holder is reused.
			if (view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.myitems_list, null);
				// Locate the views in myitems_list.xml
		        holder.shomare = (TextView) view.findViewById(R.id.txtnumber);
		    	holder.title = (TextView) view.findViewById(R.id.txttitle);
		    	holder.Rel_button_fa=(RelativeLayout)view.findViewById(R.id.mylinerbutton);
				holder.favorit = (Button) view.findViewById(R.id.btnfavor);

		    	view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Set the results into TextViews
			
	        holder.title.setTypeface(mytypeface);
		    holder.shomare.setTypeface(mytypeface);
		    
			holder.title.setText(shownItems.get(position).gettitle());
			holder.shomare.setText(shownItems.get(position).getMyid());

			myfavorit = shownItems.get(position).getfavoir();
			
			// A flag of 0 shows the empty star; any other value shows the filled star.
			if (myfavorit == 0) {
				holder.favorit.setBackgroundResource(R.drawable.star_no);
			} else {
		    	holder.favorit.setBackgroundResource(R.drawable.star);
			}
			
			
			// The button itself gets an identical listener below, so a tap on either the button
			// area or the button toggles the same row.
			holder.Rel_button_fa.setOnClickListener(new View.OnClickListener() {
	
	
				@Override
				public void onClick(View v) {

					 // A fresh helper per tap, created and opened the same way as in onCreate, and
					 // closed after the switch.
					 myDbHelper = new DataBaseHelper(mContext);   
					 	try {  
					 		myDbHelper.createDataBase();}
				    	
					 	catch (IOException ioe) {   
				      	
					 		throw new Error("Unable to create database");}   				    
					    try {
					  		myDbHelper.openDataBase();}
					    
					  	catch(SQLException sqle){
					  		
					  		sqle.printStackTrace();}

					  	// position is the one captured when this row was bound. Rows are rebound
					  	// after each filter, so it indexes the current shownItems.
					  	String itemId = shownItems.get(position).getMyid();
					  	

						db2 = myDbHelper.getWritableDatabase();
						
				        // Flag 0 becomes 1 and flag 1 becomes 0, in memory, in the table and on
				        // the star. Any other value leaves everything unchanged, but the helper is
				        // still closed.
				        switch (shownItems.get(position).getfavoir()) {
				        
				    
				        case 0:
				    		
				          	shownItems.get(position).setfavoir(1);
							mCursor2 = db2.rawQuery("UPDATE french SET favor = 1 WHERE id =" + itemId + "  ;", null);
							// rawQuery runs its statement only when the cursor is stepped, so
							// moveToFirst is what applies the UPDATE before the cursor is closed.
							mCursor2.moveToFirst(); 		
							mCursor2.close();

							holder.favorit.setBackgroundResource(R.drawable.star);
				   	    	
							Toast.makeText(mContext, R.string.add_to_favor_list, Toast.LENGTH_SHORT).show();
							
		 					// Refreshes the activity's favorites cursor. The rows drawn still come
		 					// from shownItems, so the item stays listed with its new star until
		 					// the screen is built again.
		 					mCursor.requery();
							adapter.notifyDataSetChanged();
							
				    		break;
				
				    		
				    	case 1:

							mCursor2 = db2.rawQuery("UPDATE french SET favor = 0 WHERE id =" + itemId + "  ;", null);

							mCursor2.moveToFirst();
							mCursor2.close();

				    		holder.favorit.setBackgroundResource(R.drawable.star_no);
				    		Toast.makeText(mContext, R.string.delete_favor_list, Toast.LENGTH_SHORT).show();
				    		shownItems.get(position).setfavoir(0);

				         	mCursor.requery();
							adapter.notifyDataSetChanged();

				       	break;
				    	 
				    }
					myDbHelper.close();
			}
			});
		
			// Same toggle as the button area above, for taps that land on the button itself.
			holder.favorit.setOnClickListener(new View.OnClickListener() {
	  	    		
		    	@Override
		    	public void onClick(View v) {
					    
					 myDbHelper = new DataBaseHelper(mContext);   
					     
					 	try {  
					 		myDbHelper.createDataBase();}
				    	
					 	catch (IOException ioe) {   
				      	
					 		throw new Error("Unable to create database");}   				    
					    try {
					  		myDbHelper.openDataBase();}
					    
					  	catch(SQLException sqle){
					  		
					  		sqle.printStackTrace();}
					    
					  	String itemId = shownItems.get(position).getMyid();
					  	
						db2 = myDbHelper.getWritableDatabase();
						
				        switch (shownItems.get(position).getfavoir()) {
				        
				    
				        case 0:
				    		
				          	shownItems.get(position).setfavoir(1);
							mCursor2 = db2.rawQuery("UPDATE french SET favor = 1 WHERE id =" + itemId + "  ;", null);
							mCursor2.moveToFirst(); 		
							mCursor2.close();

							holder.favorit.setBackgroundResource(R.drawable.star);
				   	    	
							Toast.makeText(mContext, R.string.add_to_favor_list, Toast.LENGTH_SHORT).show();
							
		 					mCursor.requery();
							adapter.notifyDataSetChanged();
							
				    		break;
				
				    		
				    	case 1:

							mCursor2 = db2.rawQuery("UPDATE french SET favor = 0 WHERE id =" + itemId + "  ;", null);

							mCursor2.moveToFirst();
							mCursor2.close();

				    		holder.favorit.setBackgroundResource(R.drawable.star_no);
				    		Toast.makeText(mContext, R.string.delete_favor_list, Toast.LENGTH_SHORT).show();
				    		shownItems.get(position).setfavoir(0);

				         	mCursor.requery();
							adapter.notifyDataSetChanged();

				       	break;
				    }
					    
					myDbHelper.close();
		    	}
		    });
			
	
			        
			
	
			// Listen for ListView Item @ Click
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Open the selected item in activitymatn

					Intent intent = new Intent(mContext, activitymatn.class);
					String itemId=	shownItems.get(position).getMyid();
					
					intent.putExtra("my_id", itemId);
					intent.putExtra("value", 1);
					mContext.startActivity(intent);
				}
			});


			return view;
		}

		// Filter the list by title or number
		public void filter(String charText) {
            // Text from the search box is already lowercased; lowering it again keeps the match
            // case-insensitive for any caller.
            charText = charText.toLowerCase(Locale.getDefault());

			
			
			// Rebuilds the shown list from the full copy each time, so deleting characters brings
			// rows back. Empty text restores every row. Otherwise a row stays when its lowercased
			// title or id contains the text: e.g. "5" keeps ids "5", "15" and "50".
			shownItems.clear();
			if (charText.length() == 0) {
				shownItems.addAll(arraylist);
			} else {
				for (myitems wp : arraylist) {
		
		
					if (wp.gettitle().toLowerCase(Locale.getDefault())
							.contains(charText) ||  wp.getMyid().toLowerCase(Locale.getDefault())
							.contains(charText) ) {

						shownItems.add(wp);
			
					}
				}
			}
			notifyDataSetChanged();
		}

	}


	

}
