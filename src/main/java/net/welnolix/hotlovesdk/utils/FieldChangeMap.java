package net.welnolix.hotlovesdk.utils;

import android.view.View;

import java.util.HashMap;

/**
 * The edited fields of a form by name; the save button is enabled exactly while the map holds
 * a change.
 */
public class FieldChangeMap extends HashMap<String, String> {
    private final View saveButton;

    public FieldChangeMap(View saveButton) {
        this.saveButton = saveButton;
    }

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        saveButton.setEnabled(true);
        return old;
    }

    @Override
    public String remove(Object key) {
        String old = super.remove(key);
        saveButton.setEnabled(!isEmpty());
        return old;
    }
}
