/*
 * Gives the entry screen's pager a new fragment for each position: 0 builds fragment1 and 1 builds
 * fragment2. Any other position returns null, and the page count is whatever number the caller
 * passed in.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The entry screen's pages: 0 is fragment1 (column text), 1 is fragment2 (column textar).
 */
public class pageradapter_matn extends FragmentStatePagerAdapter {
    /**
     * Tab count from the caller; the pager asks for pages 0 to mNumOfTabs - 1.
     */
    int mNumOfTabs;

    public pageradapter_matn(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentStatePagerAdapter saves and restores the state
        // of pages it has created.
        switch (position) {
            case 0:
                return new fragment1();
            case 1:
                return new fragment2();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
