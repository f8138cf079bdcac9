/*
 * Binds the ThreeViewsAnalysisActivity fields to their views in the given source: the matched
 * user's avatar, nickname, age line, analysis text and match text, the chat button, and the
 * current user's avatar and nickname. Debounced clicks on the chat button go to onViewClicked.
 * unbind sets all eight fields back to null, so the activity must not touch them after teardown.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ThreeViewsAnalysisActivity$$ViewBinder<T extends ThreeViewsAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View headView, nickView, ageView, analysisView, matchTextView, chatView;
        // The ids for the matched user's avatar and nickname come from a different R class than
        // the other ids in this binder. Those views must therefore exist in the layout under that
        // module's ids, or findRequiredView fails.
        headView = (View) finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
        target.imHead = (ImageView) finder.castView(headView, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
        nickView = (View) finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.tv_nick, "field 'tvNick'");
        target.tvNick = (TextView) finder.castView(nickView, net.caiyixui.hotlovesdk.R.id.tv_nick, "field 'tvNick'");
        ageView = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_age, "field 'tvAge'");
        target.tvAge = (TextView) finder.castView(ageView, net.welnolix.hotlove.R.id.tv_age, "field 'tvAge'");
        analysisView = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_views_analysis, "field 'tvViewsAnalysis'");
        target.tvViewsAnalysis = (TextView) finder.castView(analysisView, net.welnolix.hotlove.R.id.tv_views_analysis, "field 'tvViewsAnalysis'");
        matchTextView = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_match_text, "field 'tvMatchText'");
        target.tvMatchText = (TextView) finder.castView(matchTextView, net.welnolix.hotlove.R.id.tv_match_text, "field 'tvMatchText'");
        // The description names both the field and the click method, since this button serves both
        // bindings.
        chatView = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = (Button) finder.castView(chatView, net.welnolix.hotlove.R.id.btn_chat, "field 'btnChat'");
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // The current user's avatar and nickname are found and cast in one expression each, with
        // no local variable, because no click listener is attached to them.
        target.imHeadMe = (ImageView) finder.castView((View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_head_me, "field 'imHeadMe'"), net.welnolix.hotlove.R.id.im_head_me, "field 'imHeadMe'");
        target.tvNickMe = (TextView) finder.castView((View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_nick_me, "field 'tvNickMe'"), net.welnolix.hotlove.R.id.tv_nick_me, "field 'tvNickMe'");
    }

    @Override
    public void unbind(T target) {
        target.imHead = null;
        target.tvNick = null;
        target.tvAge = null;
        target.tvViewsAnalysis = null;
        target.tvMatchText = null;
        target.btnChat = null;
        target.imHeadMe = null;
        target.tvNickMe = null;
    }
}
