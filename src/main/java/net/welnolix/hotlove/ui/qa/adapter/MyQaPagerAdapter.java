/*
 * Supplies a two-page pager: position 0 is a QaNoFinshFragment built for the given oppositeId and
 * position 1 is a QaFinshFragment. Both pages are created once in the constructor and returned by
 * index.
 */
package net.welnolix.hotlove.ui.qa.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.ui.qa.QaFinshFragment;
import net.welnolix.hotlove.ui.qa.QaNoFinshFragment;
import net.welnolix.hotlovesdk.base.BaseFragment;

public class MyQaPagerAdapter extends FragmentStatePagerAdapter {
    List<BaseFragment> fragments = new ArrayList<>();
    public MyQaPagerAdapter(FragmentManager fm, String oppositeId) {
        super(fm);
        fragments.clear();
        // Only oppositeId comes from the caller; the other arguments are fixed.
        fragments.add(QaNoFinshFragment.newInstance(null, "", oppositeId, 0));
        fragments.add(QaFinshFragment.newInstance());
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
