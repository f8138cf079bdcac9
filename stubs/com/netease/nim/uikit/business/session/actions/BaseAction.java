// Stand-in for the NetEase NIM UIKit (not served): a button of the chat screen's action panel;
// the chat screen gives it its session before a click.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient BaseMessageActivity container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public void setContainer(BaseMessageActivity container) {
        this.container = container;
    }

    public Activity getActivity() {
        return container;
    }

    public String getAccount() {
        return container.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return container.getSessionType();
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /** Sends a message in the chat and shows it there. */
    protected void sendMessage(IMMessage message) {
        container.sendMessage(message);
    }

    public abstract void onClick();
}
