// Stand-in for the CJT camera library (a device, not served): a tap on one of its buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
