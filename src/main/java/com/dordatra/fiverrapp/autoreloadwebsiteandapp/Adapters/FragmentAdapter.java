/*
 * Keeps fragments and tab titles in two parallel lists filled by addFrag, so index n in getItem
 * and getPageTitle is the same page. getCount just reports the list size and no change
 * notification is ever sent. All pages must therefore be added before the adapter is attached to a
 * ViewPager.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of the settings screen, in the order they are added.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Adds to both lists in one step so their indices stay aligned.
     */
    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
