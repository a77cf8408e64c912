/*
 * Supplies a ViewPager with a replaceable list of BaseFragment pages, taking each page's tab title
 * from the fragment's getTitle.
 */
package com.cysaria.fetalmonitor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cysaria.fetalmonitor.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CasePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> items;

    public CasePagerAdapter(FragmentManager fm) {
        super(fm);
        items = new ArrayList<>();
    }

    public BaseFragment getFragment(int index) {
        return items.get(index);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // A null or empty list is ignored, and the current pages stay in place.
        if (fragments != null && fragments.size() > 0) {
            items.clear();
            items.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so it rebuilds all pages from getItem, and the new fragments from
        // setFragments show up.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }
}
