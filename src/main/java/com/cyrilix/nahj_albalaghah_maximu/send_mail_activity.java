/*
 * Lets the user write a subject and a message and hands them to an email app through a mailto
 * link. A navigation drawer offers shortcuts to the favorites list, to sharing the app's package
 * file and to the about screen. onCreate wires the send button, builds the four drawer entries and
 * the toolbar toggle, then binds the drawer list; a drawer tap closes the drawer and runs its
 * action on a short-delay thread. onBackPressed closes an open drawer before leaving the activity.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class send_mail_activity extends AppCompatActivity {

    EditText textSubject;
    EditText textMessage;

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ListView drawerlist;
    private NavDrawerListAdapter sadapter;
    ActionBarDrawerToggle actionBarDrawerToggle;
    ArrayList<NavDrawerItem> navDrawerItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_mail);
        // Forces a right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        Button buttonSend = (Button) findViewById(R.id.buttonSend);
        buttonSend.setText(R.string.send);
        textSubject=(EditText)findViewById(R.id.editTextSubject);
        textMessage=(EditText)findViewById(R.id.editTextMessage);
        TextView tv=(TextView)findViewById(R.id.textViewSubject);
tv.setText(R.string.subject);
        tv=(TextView)findViewById(R.id.textViewMessage);
        tv.setText(R.string.message);

        buttonSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String subject = textSubject.getText().toString();
                String message =textMessage.getText().toString();
                // ACTION_VIEW with a mailto URI opens a draft in an email app. If none is
                // installed, a toast says so.
                Intent email = new Intent(Intent.ACTION_VIEW);
                // Subject and body pass through Uri.encode, so spaces, ampersands and non-ASCII
                // letters do not break the query. The subject always gets a fixed prefix, so an
                // empty subject still yields a non-empty one.
                Uri data = Uri.parse("mailto:?subject=" + Uri.encode("Urdu nahj app " + subject) + "&body=" + Uri.encode(message) + "&to="+"contact@app.example");
                email.setData(data);
                try {
                    startActivity(email);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(send_mail_activity.this, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The order matters: the click handler switches on list position, so 0 is favorites, 1 is
        // mail, 2 is share and 3 is about.
        navDrawerItems = new ArrayList<NavDrawerItem>();
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.favordr),R.drawable.favor));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.maildr),R.drawable.mail));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.sharedr),R.drawable.share));
        navDrawerItems.add(new NavDrawerItem(getResources().getString(R.string.infodr),R.drawable.info));

        toolbar=(Toolbar)findViewById(R.id.tool_bar);
        setTitle("نهج البلاغه");
        // The toolbar becomes the action bar before the toggle is built; syncState then matches
        // the toggle icon to the drawer's current open or closed state.
        setSupportActionBar(toolbar);
        drawerLayout=(DrawerLayout)findViewById(R.id.myDrawerLayout);
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.hello_world,R.string.hello_world);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        drawerlist=(ListView)findViewById(R.id.mylistdrawer);

        sadapter=new NavDrawerListAdapter(getApplicationContext(),navDrawerItems);
        drawerlist.setAdapter(sadapter);
        drawerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {//list drawer
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {//mylist click
                // The drawer starts closing here. The new thread waits 150 ms before acting, so
                // the close begins before any new screen or chooser appears.
                drawerLayout.closeDrawer(drawerlist);
                Thread timerThread=new Thread()
                {
                    @Override
                    public void run(){
                        try{
                            sleep(150);
                        }
                        catch(InterruptedException whatIsMyProblem)
                        {
                            whatIsMyProblem.printStackTrace();
                        }
                        finally {
                            // The switch sits in finally, so it runs even if the sleep is
                            // interrupted. Position 1 has no case, so choosing the mail entry only
                            // closes the drawer, since this screen already is the mail screen.
                            switch (position) {
                                case 0:
                                    Intent i = new Intent(send_mail_activity.this, favorlist_activity.class);
                                    startActivity(i);
                                    break;
                                case 2:
                                    // Shares the installed package file found at publicSourceDir
                                    // as an attachment. If building or starting that intent
                                    // throws, the same file is offered again with a zip type and a
                                    // chooser with no title.
                                    try {
                                        ArrayList<Uri> uris = new ArrayList<Uri>();
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                        sendIntent.setType("application/vnd.android.package-archive");
                                        uris.add(Uri.fromFile(new File(getApplicationInfo().publicSourceDir)));
                                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.select)));
                                    } catch (Exception e) {

                                        ArrayList<Uri> uris = new ArrayList<Uri>();
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                        sendIntent.setType("application/zip");
                                        uris.add(Uri.fromFile(new File(getApplicationInfo().publicSourceDir)));
                                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                        startActivity(Intent.createChooser(sendIntent, null));
                                    }
                                    break;
                                case 3:
                                    Intent ii = new Intent(send_mail_activity.this, about_Activity.class);
                                    startActivity(ii);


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
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // activity.
        if (drawerLayout.isDrawerOpen(drawerlist)) {
            drawerLayout.closeDrawer(drawerlist);
        } else {
            super.onBackPressed();
        }
    }
}
