// Placeholder for the first-commit views/MultiPicturePreviewActivity.java, which issue 8 brings
// into the build with its photo pager: the member a post's page calls, so that the page compiles
// now. Delete this file when MultiPicturePreviewActivity.java leaves the exclude list.
package net.welnolix.hotlove.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MultiPicturePreviewActivity extends AppCompatActivity {
    public static void start(Context context, ArrayList<String> imagePathList, int currentPosition) {
        Intent i = new Intent(context, MultiPicturePreviewActivity.class);
        i.putStringArrayListExtra("listPath", imagePathList);
        i.putExtra("position", currentPosition);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
