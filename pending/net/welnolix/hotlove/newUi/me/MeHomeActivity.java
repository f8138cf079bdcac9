// Placeholder for the first-commit newUi/me/MeHomeActivity.kt, which issue 6 brings into the build
// with its view model, adapters and the screens it opens: the member the feed calls, so that the
// feed compiles now. Delete this file when MeHomeActivity.kt leaves the exclude list.
package net.welnolix.hotlove.newUi.me;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class MeHomeActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, MeHomeActivity.class));
    }
}
