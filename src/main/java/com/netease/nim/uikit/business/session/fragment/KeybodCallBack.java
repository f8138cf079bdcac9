package com.netease.nim.uikit.business.session.fragment;

/**
 * Implementers scroll their content to the bottom when this is called.
 */
public interface KeybodCallBack {
    public void scrollToBottom();
}
