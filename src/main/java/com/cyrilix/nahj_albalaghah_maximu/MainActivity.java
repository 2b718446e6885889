/*
 * Builds the main screen: a right-to-left list of entries read from the french table through
 * DataBaseHelper, a search box that narrows that list, and a side drawer whose four rows open
 * other screens or share the app's own package file. onCreate sets things up in order: drawer and
 * toolbar first, then the database is created and opened, and every row is copied into parallel
 * lists, then into myitems objects handed to ListViewAdapter1. Each row's star toggles the favor
 * column with an UPDATE and flips the in-memory item, so the star stays right without reloading
 * the list. Back closes the drawer first; otherwise two presses within TIME_DELAY send the task to
 * the background. onDestroy closes the cursor and helper opened in onCreate.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class MainActivity extends ActionBarActivity {
Toolbar toolbar ;
    ListViewAdapter1 adapter;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    /**
     * titel, id and favor hold the title, id and favor columns of each row in query order, so
     * index i of all three lists belongs to the same row.
     */
    ArrayList<String> titel, id;
    ArrayList<Integer> favor;
    private NavDrawerListAdapter sadapter;
    Typeface mytypeface ;
    SQLiteDatabase db ;
    Cursor mCursor ;
    /**
     * Array copies of the three lists, used only to build the myitems objects; the loop that
     * builds them relies on all three having the same length.
     */
    int[]favorit1;
    ListView drawerlist;
    ListView mylist;
    /**
     * Time in milliseconds of the last back press that reached the exit check. It is static, so it
     * outlives this activity instance, and it starts at 0, so the first press after launch always
     * falls outside the window and only shows the toast.
     */
    private static long back_pressed;
    EditText mysearch ;
    String[]mytext1;
    String[]myid1 ;
    DataBaseHelper myDbHelper;
    SharedPreferences mysharedprefrence;
    Toast mytoastexit ;
    /**
     * Width in milliseconds of the double-press exit window used in onBackPressed.
     */
    private static final int TIME_DELAY = 2000;
   ArrayList<NavDrawerItem> navDrawerItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Forces the whole window into right-to-left layout whatever the device locale, so the
        // drawer, rows and scrollbar side all follow that direction.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // The order of these four rows must match the positions switched on in the drawer click
        // listener: 0 opens the favorites screen, 1 the mail screen, 2 shares the package, 3 the
        // about screen.
        navDrawerItems = new ArrayList<NavDrawerItem>();
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.favordr),R.drawable.favor));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.maildr),R.drawable.mail));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.sharedr),R.drawable.share));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.infodr),R.drawable.info));
        toolbar = (Toolbar)findViewById(R.id.tool_bar);

        setTitle("نهج البلاغه");
        mytypeface = Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular.otf");
        mytoastexit = Toast.makeText(this,R.string.press_agexit, Toast.LENGTH_SHORT);

        // The toolbar becomes the action bar; the toggle built next puts its drawer icon on this
        // same toolbar.
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout)findViewById(R.id.myDrawerLayout);
         actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.hello_world, R.string.hello_world);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Makes the toggle icon match the drawer's current state, which is closed at start.
        actionBarDrawerToggle.syncState();

         drawerlist = (ListView)findViewById(R.id.mylistdrawer);
          sadapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        drawerlist.setAdapter(sadapter);

        //Drawer click listener
        drawerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                // The drawer starts closing at once; the chosen screen is opened 150 ms later from
                // a separate thread, after the close has begun.
                drawerLayout.closeDrawer(drawerlist);

                    Thread timerThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(150);
                            } catch (InterruptedException whatIsMyProblem) {
                                whatIsMyProblem.printStackTrace();
                            } finally {
                                switch (position) {
                                    case 0:
                                        startActivity(new Intent(MainActivity.this, favorlist_activity.class));
                                        break;
                                    case 1:
                                        startActivity(new Intent(MainActivity.this, send_mail_activity.class));
                                        break;
                                    // Sends the installed package file at publicSourceDir as a
                                    // stream through a chooser. If building or starting that
                                    // intent throws, the same file is offered again with a zip
                                    // MIME type and a chooser without a title.
                                    case 2:

                                        try {
                                            ArrayList<Uri> uris = new ArrayList<>();
                                            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                            sendIntent.setType("application/vnd.android.package-archive");
                                            File file = new File(getApplicationInfo().publicSourceDir);
                                            Uri uri = Uri.fromFile(file);
                                            uris.add(uri);
                                            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.select)));
                                        } catch (Exception e) {
                                            ArrayList<Uri> uris = new ArrayList<>();
                                            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                            sendIntent.setType("application/zip");
                                            File file = new File(getApplicationInfo().publicSourceDir);
                                            Uri uri = Uri.fromFile(file);
                                            uris.add(uri);
                                            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                                            startActivity(Intent.createChooser(sendIntent,null));

                                        }

                                        break;
                                    case 3:
                                        startActivity(new Intent(MainActivity.this, about_Activity.class));
                                        break;

                                }
                            }
                        }
                    };
                    timerThread.start();



            }
        });
        mylist = (ListView) findViewById(R.id.mylist);
        // The scrollbar goes on the right to match the right-to-left layout.
        mylist.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);

        mysearch = (EditText) findViewById(R.id.edtxtsearch);
        mysearch.setHint(R.string.hinttext);



        titel = new ArrayList<>();
        id = new ArrayList<>();
        favor = new ArrayList<>();
        // Failing to create the database is fatal, because an Error is thrown, while a failure to
        // open it is only logged and getReadableDatabase is still called below.
        myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {

            myDbHelper.openDataBase();

        } catch (SQLException sqle) {

            sqle.printStackTrace();

        }

        // Pass results to ListViewAdapter Class
         ArrayList<myitems>arraylist= new ArrayList<myitems>();
        db = myDbHelper.getReadableDatabase();
        // WHERE 1=1 matches every row, and ORDER BY id gives the list order. Columns are read by
        // index: 0 is title, 1 is id, 2 is favor.
        mCursor = db.rawQuery("SELECT title,id,favor FROM french WHERE 1=1 ORDER BY id ASC ", null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and the list shows nothing.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            // Titles are trimmed, and ids are read as strings so they can be shown and searched as
            // text.
            titel.add(mCursor.getString(0).trim());
            id.add(mCursor.getString(1));
            favor.add(mCursor.getInt(2));
            mCursor.moveToNext();
        }


        // toArray fills the presized array and returns it, so each array has exactly one slot per
        // row.
        mytext1 = new String[titel.size()];
        mytext1 = titel.toArray(mytext1);
        myid1 = new String[id.size()];
        myid1 = id.toArray(myid1);
        favorit1 = new int[favor.size()];
        for (int t = 0; t < favor.size(); t++) {
            favorit1[t] = favor.get(t);
        }
        // The cursor stays open in a field and is rewound; the favorite toggles requery it and
        // onDestroy closes it.
        mCursor.moveToPosition(0);

        for (int j = 0; j < mytext1.length; j++) {
            myitems item = new myitems(mytext1[j], myid1[j], favorit1[j]);
            arraylist.add(item);
        }



        // The adapter shows this very list and keeps its own full copy, so filtering rewrites
        // arraylist in place.
        adapter = new ListViewAdapter1(this, arraylist);
        mylist.setAdapter(adapter);






         // Every change of the text refilters from the full copy. For example, deleting the last
         // character widens the result again rather than narrowing the current one.
         mysearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = mysearch.getText().toString().toLowerCase(Locale.getDefault());

                adapter.filter(text);

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

        });

        // The transparent activity opens on top whenever firstrun is missing or true; nothing in
        // this class stores that key.
        mysharedprefrence = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if(mysharedprefrence.getBoolean("firstrun",true)){

            startActivity(new Intent(this,transparentactivity.class));

        }



    }
    @Override
    public void onBackPressed() {


            // With the drawer open, Back only closes it and does not count toward exiting.
            if (drawerLayout.isDrawerOpen(drawerlist)) {
                drawerLayout.closeDrawer(drawerlist);
            } else {
                // Example: a press at t=10000 shows the toast and stores 10000. A second press at
                // t=11500 is inside 10000+2000, so the task moves back. A press at t=12500 would
                // only show the toast again.
                if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
                    mytoastexit.cancel();
                    // moveTaskToBack keeps the activity alive in the background instead of
                    // finishing it, and the pending toast is cancelled first.
                    moveTaskToBack(true);
                } else {
                    mytoastexit.show();
                }
                // Stored on every press outside the drawer case, including the one that moves the
                // task back.
                back_pressed = System.currentTimeMillis();
            }


    }
    @Override
    protected void onDestroy() {
        // The cursor is closed before the helper that owns its database.
        mCursor.close();
        myDbHelper.close();
        super.onDestroy();
    }
    /**
     * shownItems is the caller's list and is what the adapter shows; filter clears and
     * refills it. arraylist is a private full copy that filter reads from.
     */
    private class ListViewAdapter1 extends BaseAdapter {

        Context mContext;
        LayoutInflater inflater;
        /**
         * shownItems is the list the adapter draws, and its positions are the ones getView and the
         * click listeners use.
         */
        private List<myitems> shownItems = null;
        private ArrayList<myitems> arraylist;
        DataBaseHelper myDbHelper;
        /**
         * Scratch value reused by getView for the favor flag of the row being bound.
         */
        int myfavorit = 0;
        /**
         * db2 and mCursor2 are replaced on every star click and are not kept between clicks.
         */
        SQLiteDatabase db2;
        Cursor mCursor2;
        public ListViewAdapter1(Context context,
                                List<myitems> shownItems) {
            mContext = context;
            this.shownItems = shownItems;
            inflater = LayoutInflater.from(mContext);
            this.arraylist = new ArrayList<myitems>();
            // addAll copies references, so a favor change made through shownItems is also seen in
            // the full copy that filter restores.
            this.arraylist.addAll(shownItems);
        }

        public class ViewHolder {
            TextView title;
            TextView shomare;
            Button favorit;
            RelativeLayout Rel_button_fa;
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
            // The position serves as the id, so ids change whenever the filter changes.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;

            // Child views are looked up only when a row is first inflated; recycled rows get them
            // back from the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.myitems_list, null);
                // Locate the views in myitems_list.xml
                holder.shomare = (TextView) view.findViewById(R.id.txtnumber);
                holder.title = (TextView) view.findViewById(R.id.txttitle);
                holder.Rel_button_fa = (RelativeLayout) view.findViewById(R.id.mylinerbutton);
                holder.favorit = (Button) view.findViewById(R.id.btnfavor);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

                // Binding runs for both new and recycled rows, so every field, the star included,
                // is set each time. Otherwise a recycled row would keep the previous row's state.
                holder.title.setTypeface(mytypeface);
                holder.shomare.setTypeface(mytypeface);
                // Set the results into TextViews
                holder.title.setText(shownItems.get(position).gettitle());
                holder.shomare.setText(shownItems.get(position).getMyid());
                myfavorit = shownItems.get(position).getfavoir();
                // 0 shows the empty star, and any other value shows the filled one.
                if (myfavorit == 0) {
                    holder.favorit.setBackgroundResource(R.drawable.star_no);

                } else {
                    holder.favorit.setBackgroundResource(R.drawable.star);

                }

                // Final copy of the holder so the click listeners below can reach it.
                final ViewHolder finalHolder = holder;

                // The surrounding layout and the star button get the same toggle, so tapping
                // either one flips the favorite.
                holder.Rel_button_fa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // Each click builds its own helper, creates and opens the database,
                        // writes, and closes the helper at the end.
                        myDbHelper = new DataBaseHelper(mContext);
                        try {
                            myDbHelper.createDataBase();
                        } catch (IOException ioe) {
                            throw new Error("Unable to create database");
                        }

                        try {

                            myDbHelper.openDataBase();

                        } catch (SQLException sqle) {

                            sqle.printStackTrace();

                        }
                        // The id of the item at this position in the current list, which may be
                        // filtered.
                        final String itemId = shownItems.get(position).getMyid();
                        db2 = myDbHelper.getWritableDatabase();

                        // Only favor values 0 and 1 are handled; any other value makes the click
                        // do nothing.
                        switch (shownItems.get(position).getfavoir()) {
                            case 0:
                                // The in-memory flag is flipped too, so the redraw triggered below
                                // shows the new star without reloading rows.
                                shownItems.get(position).setfavoir(1);
                                // The UPDATE is sent through rawQuery. moveToFirst makes the
                                // cursor run the statement, and the cursor is closed right after.
                                mCursor2 = db2.rawQuery("UPDATE french SET favor = 1 WHERE id =" + itemId + "  ;", null);
                                mCursor2.moveToFirst();
                                mCursor2.close();
                                finalHolder.favorit.setBackgroundResource(R.drawable.star);
                                Toast.makeText(mContext, R.string.add_to_favor_list, Toast.LENGTH_SHORT).show();
                               mCursor.requery();
                                // Redraws the rows from the updated myitems objects.
                                adapter.notifyDataSetChanged();

                                break;

                            case 1:
                                // Same write path as the add case, setting favor back to 0 and
                                // then clearing the flag in memory.
                                mCursor2 = db2.rawQuery("UPDATE french SET favor = 0 WHERE id =" + itemId + "  ;", null);
                                mCursor2.moveToFirst();
                                mCursor2.close();
                                finalHolder.favorit.setBackgroundResource(R.drawable.star_no);
                                Toast.makeText(mContext, R.string.delete_favor_list, Toast.LENGTH_SHORT).show();
                                shownItems.get(position).setfavoir(0);
                                mCursor.requery();
                                adapter.notifyDataSetChanged();

                                break;


                        }
                        myDbHelper.close();

                    }
                });

                // The same toggle as above, for a tap on the star button itself.
                holder.favorit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDbHelper = new DataBaseHelper(mContext);
                        try {
                            myDbHelper.createDataBase();
                        } catch (IOException ioe) {
                            throw new Error("Unable to create database");
                        }

                        try {

                            myDbHelper.openDataBase();

                        } catch (SQLException sqle) {

                            sqle.printStackTrace();

                        }

                        // The id is taken at click time from the current list, the same way as in
                        // the layout handler.
                        final String itemId = shownItems.get(position).getMyid();
                        db2 = myDbHelper.getWritableDatabase();


                        switch (shownItems.get(position).getfavoir()) {
                            case 0:
                                shownItems.get(position).setfavoir(1);
                                mCursor2 = db2.rawQuery("UPDATE french SET favor = 1 WHERE id =" + itemId + "  ;", null);
                                mCursor2.moveToFirst();
                                mCursor2.close();
                                finalHolder.favorit.setBackgroundResource(R.drawable.star);
                                Toast.makeText(mContext, R.string.add_to_favor_list, Toast.LENGTH_SHORT).show();
                                mCursor.requery();
                                adapter.notifyDataSetChanged();

                                break;

                            case 1:
                                mCursor2 = db2.rawQuery("UPDATE french SET favor = 0 WHERE id =" + itemId + "  ;", null);
                                mCursor2.moveToFirst();
                                mCursor2.close();
                                finalHolder.favorit.setBackgroundResource(R.drawable.star_no);
                                Toast.makeText(mContext, R.string.delete_favor_list, Toast.LENGTH_SHORT).show();
                                shownItems.get(position).setfavoir(0);
                                mCursor.requery();
                                adapter.notifyDataSetChanged();

                                break;


                        }
                        myDbHelper.close();

                    }
                });

                // A tap on the row opens activitymatn with this row's id string and a value of 1.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Open the text of the selected item
                        Intent intent = new Intent(mContext, activitymatn.class);
                        final String itemId = shownItems.get(position).getMyid();
                        intent.putExtra("my_id", itemId);
                        intent.putExtra("value", 1);
                        mContext.startActivity(intent);
                    }
                });

            return view;
        }

        // Filter the list by title or id
        public void filter(String charText) {
            // The text is lowercased with the default locale, the same way as the titles and ids
            // below, so matching ignores case.
            charText = charText.toLowerCase(Locale.getDefault());
            shownItems.clear();
            // Empty text restores every item; otherwise an item is kept if its title or id
            // contains the text. For example, "12" keeps ids 12 and 112 and any title containing
            // "12", in their original id order.
            if (charText.length() == 0) {
                shownItems.addAll(arraylist);
            } else {
                for (myitems wp : arraylist) {
                    if (wp.gettitle().toLowerCase(Locale.getDefault())
                            .contains(charText)||wp.getMyid().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        shownItems.add(wp);
                    }
                }
            }
            // Tells the list to redraw from the refilled shownItems.
            notifyDataSetChanged();
        }

    }
}
