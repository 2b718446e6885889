/*
 * Shows one text entry in a right-to-left screen with two tabs, base language and Arabic, backed
 * by a view pager whose pages the adapter builds. The entry's string id and an int value come from
 * the launching intent's extras and are kept in fields for the options menu. A four-entry drawer
 * works like the about screen's, and position 3 also opens the about screen. The menu either opens
 * settings with the id and value and closes this screen, or copies and opens the bundled database,
 * reads the entry's text from the french table and shares it as plain text.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class activitymatn extends ActionBarActivity {
    ViewPager pager;
    Cursor mCursor;
    Toolbar toolbar;
    SQLiteDatabase db;
    String idforsetting;
    int value;
    DataBaseHelper myDbHelper1;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    ListView drawerlist;
    private NavDrawerListAdapter sadapter;
    ArrayList<NavDrawerItem> navDrawerItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitymatn);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
       setTitle("\u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647");

        navDrawerItems = new ArrayList<NavDrawerItem>();
        Intent intent = getIntent();
        // Both extras are read from the launch intent; my_id later becomes the SQL parameter for
        // the share query, and both values are handed to the settings screen.
        idforsetting = intent.getExtras().getString("my_id");
        value = intent.getExtras().getInt("value");
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.favordr), R.drawable.favor));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.maildr), R.drawable.mail));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.sharedr), R.drawable.share));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.infodr), R.drawable.info));


        // Two tabs are created first, so the tab count passed to the pager adapter (2) sets how
        // many pages it serves.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.baselang));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.arabiclang));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final pageradapter_matn adapter = new pageradapter_matn(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps the tabs and pages in step both ways: swiping updates the selected tab, and the
        // tab listener below moves the pager to the tapped tab's position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        drawerLayout = (DrawerLayout) findViewById(R.id.myDrawerLayout);
        // The toggle puts the drawer button on the toolbar, and syncState sets its icon to the
        // drawer's current state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.hello_world, R.string.hello_world);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        drawerlist = (ListView) findViewById(R.id.mylistdrawer);
        sadapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        drawerlist.setAdapter(sadapter);
        drawerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                drawerLayout.closeDrawer(drawerlist);
                // The pause runs on a separate thread so the UI thread keeps drawing the drawer
                // while it closes.
                Thread timerThread = new Thread() {
                    @Override
                    public void run() {


                        try {
                            sleep(150);
                        } catch (InterruptedException whatIsMyProblem) {
                            whatIsMyProblem.printStackTrace();
                        } finally {
                            // Running the switch in finally means an interrupted sleep still
                            // performs the chosen action.
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(activitymatn.this, favorlist_activity.class));
                                    break;

                                case 1:
                                    startActivity(new Intent(activitymatn.this, send_mail_activity.class));
                                    break;
                                case 2:

                                    // Intent is used to start native share dialog
                                    try {

                                        // Shares the installed package file from publicSourceDir
                                        // as a one-item stream list in a titled chooser.
                                        ArrayList<Uri> uris = new ArrayList<Uri>();
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                        sendIntent.setType("application/vnd.android.package-archive");
                                        File file = new File(getApplicationInfo().publicSourceDir);
                                        uris.add(Uri.fromFile(file));
                                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                        startActivity(Intent.createChooser(sendIntent,
                                                getResources().getString(R.string.select)));

                                    } catch (Exception e) {
                                        // Any exception in the first attempt leads to a second try
                                        // with a zip type and no chooser title.
                                        ArrayList<Uri> uris = new ArrayList<Uri>();
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                        sendIntent.setType("application/zip");
                                        File file = new File(getApplicationInfo().publicSourceDir);
                                        uris.add(Uri.fromFile(file));
                                        sendIntent.putParcelableArrayListExtra(
                                                Intent.EXTRA_STREAM, uris);
                                        startActivity(Intent.createChooser(sendIntent, null));

                                    }

                                    break;

                                case 3:
                                    // Unlike the about screen, this screen handles position 3 and
                                    // opens about.
                                    startActivity(new Intent(activitymatn.this, about_Activity.class));
                                    break;


                                default:
                                    break;


                            }
                        }

                    }


                };
                timerThread.start();

            }


        });

        }

        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the settings and share items; returning true makes the menu
        // show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Settings receives the id as "sss" and the value as "value1"; finish() then removes
            // this screen, so back from settings does not return here.
            case R.id.setting1:
                Intent intent = new Intent(this, settinactivity.class);
                intent.putExtra("sss", idforsetting);
                intent.putExtra("value1", value);

                startActivity(intent);
                finish();

                break;
            case R.id.share1:



                // A new helper is made on every share tap; createDataBase must run before
                // openDataBase, and an IOException there becomes an Error that ends the app.
                myDbHelper1 = new DataBaseHelper(this);

                try {

                    myDbHelper1.createDataBase();

                } catch (IOException e) {

                    throw new Error("Unable to create database");

                }

                try {

                    // An open failure is only printed, and the code goes on to request a readable
                    // database.
                    myDbHelper1.openDataBase();

                } catch (SQLException sqle) {

                    sqle.printStackTrace();

                }
                db = this.myDbHelper1.getReadableDatabase();

                // The id is bound through the ? placeholder; column 0 of the first row holds the
                // text that gets shared.
                mCursor = db.rawQuery("SELECT text,id  FROM french WHERE id = ? ;", new String[]{idforsetting});
                mCursor.moveToFirst();
                String textfa = mCursor.getString(0);
                // Cursor and helper are closed before sharing, so only the string copy in textfa
                // is used afterwards.
                mCursor.close();
                myDbHelper1.close();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, textfa);
                Intent chooserIntent = Intent.createChooser(shareIntent, getResources().getString(R.string.select));
                // The chooser is launched with the new-task flag, so the target app starts in its
                // own task.
                chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooserIntent);


                break;

            default:
                break;


        }


        // Every item, including the two handled above, still passes through to the superclass,
        // whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
