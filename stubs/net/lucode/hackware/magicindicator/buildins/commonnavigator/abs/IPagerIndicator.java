// Stand-in for MagicIndicator (not served: JitPack only): a row of tab titles that follows a ViewPager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title. */
public interface IPagerIndicator {
    void onPageSelected(int position, int count);
}
