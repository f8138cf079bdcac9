// Stand-in for MagicIndicator (not served: JitPack only): a row of tab titles that follows a ViewPager.
package net.lucode.hackware.magicindicator;

/** What a MagicIndicator shows: told of the page selected. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);

    void notifyDataSetChanged();
}
