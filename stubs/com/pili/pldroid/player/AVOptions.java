// Stand-in for the Qiniu PLDroid player (not served): the player's options by name.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Object> options = new HashMap<>();

    public void setString(String name, String value) {
        options.put(name, value);
    }

    public void setInteger(String name, int value) {
        options.put(name, value);
    }

    public Object get(String name) {
        return options.get(name);
    }
}
