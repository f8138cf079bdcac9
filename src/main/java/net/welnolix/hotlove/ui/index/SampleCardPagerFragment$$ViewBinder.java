/*
 * Connects SampleCardPagerFragment's fields to its inflated layout. bind looks up each required id
 * in the source, casts the view to the field's type and stores it on the fragment, then wires the
 * right image button and the left text to onViewClicked. unbind nulls the same six fields. bind
 * must run after the layout exists and before the fragment uses these fields.
 */
package net.welnolix.hotlove.ui.index;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * Fills SampleCardPagerFragment's annotated fields from the inflated view. findRequiredView fails
 * if any id is absent from the layout.
 */
public class SampleCardPagerFragment$$ViewBinder<T extends SampleCardPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string goes into the error raised when the id is missing, and it names
        // both the field and the click method that depend on that view.
        View view = (View) finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton' and method 'onViewClicked'");
        target.imRightButton = (ImageView) finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
        // The debouncing listener drops a second click that arrives right after the first. Both
        // clickable views route to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view pager, back image, title and right text are bound without listeners, so this
        // binder routes no clicks from them.
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'"), R.id.id_viewpager, "field 'mViewPager'");
        target.imBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_back, "field 'imBack'"), R.id.im_back, "field 'imBack'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
        target.tvLeftText = (TextView) finder.castView(view2, R.id.tv_left_text, "field 'tvLeftText'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'"), R.id.tv_right_text, "field 'tvRightText'");
    }

    /**
     * Clears every bound field so the fragment holds no views after onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.imRightButton = null;
        target.mViewPager = null;
        target.imBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRightText = null;
    }
}
