/*
 * A staggered grid layout manager whose vertical scrolling can be switched off and on at runtime.
 */
package net.welnolix.hotlove.views;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean scrollEnabled = true;

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    //设置是否调用父类的canScrollVertically方法
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // When false, this blocks vertical scrolling whatever the orientation. When true, it
        // defers to the parent check.
        return scrollEnabled && super.canScrollVertically();
    }

}
