/*
 * ViewPager adapter that serves fragments and tab titles from two parallel collections owned by
 * the caller.
 */
package com.jalvebex.mall.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 主页ViewPager适配器，fragments和titles按下标对应
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        // Both are kept by reference, so changes the caller makes to them show up here.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from the fragments alone, so titles must be at least as long or
        // getPageTitle throws for the extra positions.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
