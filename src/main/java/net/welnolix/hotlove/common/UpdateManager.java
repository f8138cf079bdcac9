package net.welnolix.hotlove.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * Takes the user to the new version: the first of the given app markets that is installed shows
 * the app's page; with none of them, the download URL is opened.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void startUpdate(Activity activity, List<String> markets, String downloadUrl) {
        PackageManager packages = activity.getPackageManager();
        for (String market : markets) {
            Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))
                    .setPackage(market);
            if (page.resolveActivity(packages) != null) {
                activity.startActivity(page);
                return;
            }
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
