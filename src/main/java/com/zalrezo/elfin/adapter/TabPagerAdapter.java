/*
 * Supplies a ViewPager with a caller-given list of fragments and takes the tab titles from a
 * string array resource, matched by position.
 */
package com.zalrezo.elfin.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.www.vvv.R;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;
    private String[] titles;
    public TabPagerAdapter(Context context, FragmentManager fm,
            ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
        titles = context.getResources().getStringArray(R.array.array_pagetitles_name);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same position as the fragment list, so the array needs at least as many entries
        // as the list has fragments.
        return titles[position];
    }
}
