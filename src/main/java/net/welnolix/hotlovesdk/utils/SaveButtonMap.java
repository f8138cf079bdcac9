package net.welnolix.hotlovesdk.utils;

import android.view.View;

/**
 * FieldChangeMap under the name the matchmaker's data screen uses.
 */
public class SaveButtonMap extends FieldChangeMap {

    public SaveButtonMap(View saveButton) {
        super(saveButton);
    }
}
