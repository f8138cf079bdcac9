/*
 * Binds the thirteen annotated view fields of an IndexAdapter to views inside a root object, and
 * clears them again. bind looks up each view by resource id with findRequiredView, then casts it
 * to the field's declared type with castView. The quoted text names the field in the error
 * ButterKnife raises when a view is missing or has the wrong type. unbind sets the same fields
 * back to null.
 */
package net.welnolix.hotlove.ui.index.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class IndexAdapter$$ViewBinder<T extends IndexAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view and stores it, so
        // a missing view stops binding at that field and the later fields stay unset.
        View view;
        view = finder.findRequiredView(source, R.id.im_head, "field 'imHead'");
        target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
        view = finder.findRequiredView(source, R.id.lin_play, "field 'linPlay'");
        target.linPlay = finder.castView(view, R.id.lin_play, "field 'linPlay'");
        view = finder.findRequiredView(source, R.id.rela_bg, "field 'relaBg'");
        target.relaBg = finder.castView(view, R.id.rela_bg, "field 'relaBg'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
        target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_tuiji_text, "field 'tvTuijiText'");
        target.tvTuijiText = finder.castView(view, R.id.tv_tuiji_text, "field 'tvTuijiText'");
        view = finder.findRequiredView(source, R.id.im_user_head, "field 'imUserHead'");
        target.imUserHead = finder.castView(view, R.id.im_user_head, "field 'imUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tvUserNick'");
        target.tvUserNick = finder.castView(view, R.id.tv_user_nick, "field 'tvUserNick'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = finder.findRequiredView(source, R.id.lin_user, "field 'linUser'");
        target.linUser = finder.castView(view, R.id.lin_user, "field 'linUser'");
        view = finder.findRequiredView(source, R.id.btn_call_mp, "field 'btnCallMp'");
        target.btnCallMp = finder.castView(view, R.id.btn_call_mp, "field 'btnCallMp'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.lin_meipo, "field 'linMeipo'");
        target.linMeipo = finder.castView(view, R.id.lin_meipo, "field 'linMeipo'");
    }

    @Override
    public void unbind(T target) {
        target.imHead = null;
        target.linPlay = null;
        target.relaBg = null;
        target.tvNick = null;
        target.tvLocation = null;
        target.tvTuijiText = null;
        target.imUserHead = null;
        target.tvUserNick = null;
        target.tvJob = null;
        target.linUser = null;
        target.btnCallMp = null;
        target.tvReason = null;
        target.linMeipo = null;
    }
}
