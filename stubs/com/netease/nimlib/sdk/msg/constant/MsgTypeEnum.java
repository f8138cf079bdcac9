// Stand-in for the NetEase NIM SDK (not served): the kinds of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, location, tip, custom
}
