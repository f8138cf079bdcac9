/*
 * Builds a fixed pager of two contact-list fragments. Both share one keyword and differ only in
 * the type argument. The fragments are created once in the constructor and are then served by
 * position.
 */
package net.welnolix.hotlove.meipo.index.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.meipo.index.SuccessfulContactListFragment;
import net.welnolix.hotlovesdk.base.BaseFragment;

public class SuccessfunlContactStatePagerAdapter extends FragmentStatePagerAdapter {


    List<BaseFragment> fragments = new ArrayList<>();

    public SuccessfunlContactStatePagerAdapter(FragmentManager fm ,String keyWord) {
        super(fm);
        fragments.clear();
        // Position 0 maps to type 1 and position 1 maps to type 2, so getCount is always 2.
        fragments.add(SuccessfulContactListFragment.newInstance(1, keyWord));
        fragments.add(SuccessfulContactListFragment.newInstance(2, keyWord));

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
