/*
 * Binder for KillOutActivity. bind looks up eight required views by id, casts each one to its
 * field type and stores it on the target, and unbind nulls the same eight fields. Only the confirm
 * button gets a click listener, which forwards to the activity's onClick.
 */
package net.welnolix.hotlove.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class KillOutActivity$$ViewBinder<T extends net.welnolix.hotlove.common.KillOutActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup here is required: a missing id makes findRequiredView fail with the quoted
        // field description, and castView fails the same way if the view is not of the declared
        // type.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
        target.tvProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'");
        target.linUpIng = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_up_ing, "field 'linUpIng'"), R.id.lin_up_ing, "field 'linUpIng'");
        // btn_sure is looked up once and used for both the field and the listener.
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps does not run
        // onClick, which finishes activities and logs out, more than once.
        View view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_content, "field 'linContent'"), R.id.lin_content, "field 'linContent'");
        // im_del is bound as a field only, with no listener.
        target.imDel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_del, "field 'imDel'"), R.id.im_del, "field 'imDel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the activity drop its view references after unbinding.
        target.tvTitle = null;
        target.tvContent = null;
        target.progress = null;
        target.tvProgress = null;
        target.linUpIng = null;
        target.btnSure = null;
        target.linContent = null;
        target.imDel = null;
    }

}
