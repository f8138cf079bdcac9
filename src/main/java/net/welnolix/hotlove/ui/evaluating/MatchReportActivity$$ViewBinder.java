/*
 * Binds MatchReportActivity's tvText and btnOpenChat fields to views found in the given source
 * through ButterKnife's finder. It also sends debounced clicks on the chat button to the
 * activity's onViewClicked. bind must run before the activity reads either field. unbind sets both
 * fields back to null.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MatchReportActivity$$ViewBinder<T extends MatchReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View textView, openChatView;
        textView = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = (TextView) finder.castView(textView, R.id.tv_text, "field 'tvText'");
        // The description names both the field and the click method, since this one view serves
        // both bindings; the finder uses it in its error when the view is missing.
        openChatView = (View) finder.findRequiredView(source, R.id.btn_open_chat, "field 'btnOpenChat' and method 'onViewClicked'");
        target.btnOpenChat = (Button) finder.castView(openChatView, R.id.btn_open_chat, "field 'btnOpenChat'");
        // ButterKnife's debouncing listener ignores further clicks that arrive just after one has
        // been handled.
        openChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvText = null;
        target.btnOpenChat = null;
    }
}
