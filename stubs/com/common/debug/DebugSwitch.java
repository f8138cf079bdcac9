// Stand-in for the debug-switch library (not served): the called member only, a global flag.
package com.common.debug;

public class DebugSwitch {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugSwitch.enabled = enabled;
    }
}
