// Stand-in for the NetEase NIM UIKit (not served): how a UIKit screen sets its tool bar.
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    public int titleId = 0;
    public String titleString;
}
