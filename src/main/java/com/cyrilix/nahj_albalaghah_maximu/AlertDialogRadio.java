package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Single-choice list dialog; the host activity receives the checked index when OK is pressed.
 */
public class AlertDialogRadio extends DialogFragment {
    interface AlertPositiveListener {
        void onPositiveClick(int position);
    }

    AlertPositiveListener alertPositiveListener;

    // The parent activity must implement AlertPositiveListener
    // so that it can be notified of the selected item
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {

            // The host must implement AlertPositiveListener, otherwise attaching fails at once
            // with a ClassCastException.
            alertPositiveListener = (AlertPositiveListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement AlertPositiveListener");
        }

    }

    // alert positive button listener method is within this class
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            AlertDialog alert = (AlertDialog) dialog;
            // If nothing is checked this is ListView.INVALID_POSITION (-1), and that value is
            // passed on unchanged.
            int position = alert.getListView().getCheckedItemPosition();

            alertPositiveListener.onPositiveClick(position);
        }
    };



    /**
     * The order of this array fixes the index reported to onPositiveClick.
     */
    static String[] mycolor = { "کالا", "نیلا", "سرخ",    "هرا","براون","بینگنی"};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing "position" argument reads as 0 and preselects the first entry.
        int position = getArguments().getInt("position");

        // Creating a builder for the alert dialog window
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

        // Set a dialog title
        b.setTitle(getResources().getString(R.string.select));

        // set the single choice list of items from the array
        // and also set the current selected item depending upon the user data
        b.setSingleChoiceItems(mycolor,position,null);

        // declare and set the positive and negative buttons for the alertdialog
        b.setPositiveButton("OK", positiveListener);
        b.setNegativeButton("Cancel", null);

        // create an AlertDialog using builder
        AlertDialog d = b.create();

        // return the AlertDialog
        return d;
    }
}
