/*
 * Shows one text entry in a single-item RecyclerView, chosen by the "my_id" extra of the host
 * activity's intent. onCreateView reads the display preferences, converts the stored dp sizes to
 * pixels, prepares the database through DataBaseHelper, reads the text column of the matching
 * french row and hands it to the inner MyAdapter. The adapter reads the fragment's fields
 * (preferences, typeface and pixel sizes) at bind time, so onCreateView must set them before
 * setAdapter, as it does.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class fragment1 extends Fragment {

    DataBaseHelper myDbHelper1;
    /**
     * Static, so it is shared by every instance of this fragment; each onCreateView overwrites it
     * with the current intent's extra.
     */
    private static String id;
    ProgressBar myprogressbar;
    SQLiteDatabase db;
    Cursor mCursor;
    ArrayList<String> partwithoutspace;
    Typeface type;
    MyAdapter adapter;
    RecyclerView recyclerView;
    SharedPreferences mysharedprefrence;
    View myview;
int textsize;
    int textline;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mysharedprefrence= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        myview= inflater.inflate(R.layout.fragmentmatn, container, false);
        RelativeLayout relbig1=(RelativeLayout)myview.findViewById(R.id.fragmentbig);
        relbig1.setBackgroundColor(Color.parseColor("#ffffff"));
        // When the "chek" preference is true, the white background set just above is replaced by a
        // darker one; the adapter checks the same flag to choose a light text color.
        if( mysharedprefrence.getBoolean("chek",false)==true)
        {
            relbig1.setBackgroundColor(Color.parseColor("#272727"));
        }
        // The stored sizes are in dp, with defaults 15 and 10; multiplying by density gives
        // pixels, e.g. 15 × 2.0 = 30 px for text and 10 × 2.0 = 20 px for the line value,
        // truncated by the int cast.
        int dp=mysharedprefrence.getInt("size",15);
        int dpl=mysharedprefrence.getInt("line",10);
        float d = getActivity().getResources().getDisplayMetrics().density;
        textsize = (int)(dp * d);
        textline = (int)(dpl * d);
        Intent i=getActivity().getIntent();
        // The host activity must be started with a "my_id" string extra, because getExtras() is
        // dereferenced without a check.
        id=i.getExtras().getString("my_id");
        type= Typeface.createFromAsset(getActivity().getAssets(), "AdobeArabic-Regular.otf");
        myDbHelper1 = new DataBaseHelper(getActivity());
        // createDataBase runs before openDataBase. An IOException here aborts with an Error, while
        // an SQLException on open is only logged and the code still goes on to
        // getReadableDatabase.
        try {

            myDbHelper1.createDataBase();

        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {

            myDbHelper1.openDataBase();

        } catch (SQLException sqle) {

            sqle.printStackTrace();

        }
        db = myDbHelper1.getReadableDatabase();
        // The id is passed as a bound argument. It must match a row: on an empty cursor
        // moveToFirst returns false and getString(0) fails. Column 0 is text; id is selected but
        // not read.
        mCursor = db.rawQuery("SELECT text,id  FROM french WHERE id = ? ;" , new String[]{id});
        mCursor.moveToFirst();
             String textfa=mCursor.getString(0);
        mCursor.close();
             // Wrapping the single string in an array makes the list show exactly one item.
             String[] part=new String[]{textfa};
        recyclerView = (RecyclerView)myview.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MyAdapter(getActivity(),part);
        recyclerView.setAdapter(adapter);
 return myview;
    }
    /**
     * Non-static inner adapter, so at bind time it reads the enclosing fragment's preferences,
     * typeface and pixel sizes rather than its own copies.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private String[] mylist;
         private  Context context;
        public MyAdapter(Context context,String[] itemsData) {
            this.mylist = itemsData;
            this.context=context;

        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.matn, null);
            ViewHolder viewHolder = new ViewHolder(itemLayoutView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // The "mycolor" preference sets the text color. 0 keeps the layout's color unless
            // "chek" is set, 1 to 5 pick fixed colors, and any other value leaves the color
            // unchanged.
            switch(mysharedprefrence.getInt("mycolor",0))
            {
                case 0:
                    if(mysharedprefrence.getBoolean("chek",false)==true)
                        viewHolder.matn.setTextColor(Color.parseColor("#f4f4f4"));
                    break;
                case 1:
                    viewHolder.matn.setTextColor(Color.parseColor("#0099cc"));
                    break;
                case 2:
                    viewHolder.matn.setTextColor(Color.parseColor("#990000"));
                    break;
                case 3:
                    viewHolder.matn.setTextColor(Color.parseColor("#3EB489"));
                    break;
                case 4:
                    viewHolder.matn.setTextColor(Color.parseColor("#926239"));
                    break;
                case 5:
                    viewHolder.matn.setTextColor(Color.parseColor("#551a8b"));
                    break;

            }
            viewHolder.matn.setTypeface(type);
            // The size is given in raw pixels because textsize was already scaled by density. The
            // spacing adds three times textline, e.g. 3 × 20 = 60 px.
            viewHolder.matn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
            viewHolder.matn.setLineSpacing(textline*3,0);
            // Leading and trailing whitespace of the stored text is trimmed before display.
            viewHolder.matn.setText(mylist[position].trim());
        }
        @Override
        public int getItemCount() {
            return mylist.length;
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView matn;
            public ViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                matn= (TextView) itemLayoutView.findViewById(R.id.textmant123);
            }
        }
    }
}
