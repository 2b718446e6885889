/*
 * Shows a static about screen in a right-to-left window: a text view gets a font loaded from the
 * app's assets and a fixed multi-line message. A toolbar is set as the action bar, and a drawer
 * list of four entries is tied to it through a drawer toggle. Tapping an entry closes the drawer,
 * then a short-lived thread waits 150 ms and opens favorites, mail, or a chooser that shares the
 * installed package file. The back button closes an open drawer before it leaves the screen.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class about_Activity extends AppCompatActivity {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    ListView drawerlist;
    private NavDrawerListAdapter sadapter;
    /**
     * Backs the drawer list; its insertion order fixes the positions 0 to 3 that the click switch
     * below maps to actions.
     */
    ArrayList<NavDrawerItem> navDrawerItems;
    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.about_activity);
        // Forces right-to-left layout on the whole window, so the toolbar, drawer and text are
        // mirrored regardless of the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        TextView txtabout;
        txtabout = (TextView) findViewById(R.id.txt_about);

        // The font is looked up by file name in the assets folder each time the screen is created;
        // if the file is missing, loading fails here.
        Typeface mytype = Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular.otf");
        txtabout.setTypeface(mytype);
        // The message is built from string literals joined with the char '\n', which string
        // concatenation turns into line breaks, so each link sits on its own line.
        txtabout.setText(

                " \u06cc\u0647 \u0633\u0627\u0641\u0679 \u0648\u06cc\u0631\u0639\u0638\u06cc\u0645 \u0627\u0644\u0634\u0627\u0646 \u06a9\u062a\u0627\u0628 \u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647 \u06a9\u06cc \u062d\u06a9\u0645\u062a\u0648\u06ba \u067e\u0631 \u0645\u0634\u062a\u0645\u0644 \u0647\u06d2" +
                        " \u062c\u0633\u06d2 \u0646\u0645\u0648\u0646\u0647 \u0645\u0631\u06a9\u0632  \u0646\u06d2 \u062a\u06cc\u0627\u0631 \u06a9\u06cc\u0627 \u0647\u06d2." +
                        '\n' + "\u0646\u0648\u0679: \u0622\u067e \u0627\u0633 \u0645\u0631\u06a9\u0632 \u06a9\u06cc" + " \u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647 \u067e\u0631 \u0645\u0634\u062a\u0645\u0644 \u062e\u0635\u0648\u0635\u06cc \u0633\u0627\u06cc\u0679" + ":  " + '\n'

                + "www.nahj-site.example" + '\n' + "\u0627\u0648\u0631 \u062f\u0648\u0633\u0631\u06cc " + "\u0633\u0627\u06cc\u0679 " + "\u06a9\u06cc \u0637\u0631\u0641 \u0631\u062c\u0648\u0639 \u06a9\u0631\u0633\u06a9\u062a\u06d2 \u0647\u06cc\u06ba." + '\n' +
                        "http://portal-site.example/" + '\n'


        );




        // Position 0 is favorites, 1 mail, 2 share and 3 info, matching the switch cases in the
        // click listener.
        navDrawerItems = new ArrayList<NavDrawerItem>();
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.favordr), R.drawable.favor));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.maildr), R.drawable.mail));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.sharedr), R.drawable.share));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.infodr), R.drawable.info));



        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setTitle("\u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647");
        setSupportActionBar(toolbar);


        drawerLayout = (DrawerLayout) findViewById(R.id.myDrawerLayout);
        // The toggle puts the drawer button on the toolbar; syncState after registering it makes
        // the icon match the drawer's current open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.hello_world, R.string.hello_world);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        drawerlist = (ListView) findViewById(R.id.mylistdrawer);
        sadapter = new NavDrawerListAdapter(getApplicationContext(),navDrawerItems);
        drawerlist.setAdapter(sadapter);
        drawerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                drawerLayout.closeDrawer(drawerlist);
                // The work runs on a new thread so the 150 ms pause does not block the UI thread
                // while the drawer starts closing.
                Thread timerThread = new Thread() {
                    @Override
                    public void run() {


                        try {
                            sleep(150);
                        } catch (InterruptedException whatIsMyProblem) {
                            whatIsMyProblem.printStackTrace();
                        } finally {
                            // The switch sits in finally, so an interrupted sleep still leads to
                            // the chosen action.
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(about_Activity.this, favorlist_activity.class));
                                    break;

                                case 1:
                                    startActivity(new Intent(about_Activity.this, send_mail_activity.class));
                                    break;
                                // Sends the app's own installed package file, found through
                                // publicSourceDir, as the single stream in a multi-send chooser.
                                case 2:

                                    // Intent is used to start native share dialog
                                    try {

                                        ArrayList<Uri> uris = new ArrayList<Uri>();
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                        sendIntent.setType("application/vnd.android.package-archive");
                                        File file = new File(getApplicationInfo().publicSourceDir);
                                        uris.add(Uri.fromFile(file));
                                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                        startActivity(Intent.createChooser(sendIntent,
                                                getResources().getString(R.string.select)));

                                    } catch (Exception e) {
                                        // If anything in the first attempt throws, the same file
                                        // is offered again as a zip with an untitled chooser.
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


                                // Position 3, the info entry that leads to this screen, ends up
                                // here and does nothing.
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
    public void onBackPressed() {
        // Back first closes an open drawer; only when it is already closed does the activity
        // handle back as usual.
        if (drawerLayout.isDrawerOpen(drawerlist)) {
            drawerLayout.closeDrawer(drawerlist);
        } else super.onBackPressed();
    }
}
