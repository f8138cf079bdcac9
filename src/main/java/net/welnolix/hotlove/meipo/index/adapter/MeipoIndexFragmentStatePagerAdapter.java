/*
 * Serves a list of fragments supplied by the caller to a view pager, one page per entry. The list
 * is kept by reference, so the page count is the list size at the moment the pager asks.
 */
package net.welnolix.hotlove.meipo.index.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.welnolix.hotlovesdk.base.BaseFragment;

public class MeipoIndexFragmentStatePagerAdapter extends FragmentPagerAdapter {
    List<BaseFragment> fragments;

    public MeipoIndexFragmentStatePagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        // For an empty list this returns null instead of indexing into it.
        return fragments.size() == 0 ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
