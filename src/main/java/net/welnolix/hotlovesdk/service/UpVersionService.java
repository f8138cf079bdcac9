/*
 * Handles the version-check response by parsing the JSON into a VersionResponse and, when its code
 * is 1, comparing the server's version code with the installed one. A newer server version sets
 * the version_new preference and shows the update dialog with the download URL and explanation;
 * otherwise the flag is cleared.
 */
package net.welnolix.hotlovesdk.service;

import android.os.Bundle;

import com.allenliu.versionchecklib.core.AVersionService;
import com.google.gson.Gson;

import net.welnolix.hotlovesdk.prefs.PreferenceUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;

public class UpVersionService extends AVersionService {


    @Override
    public void onResponses(AVersionService service, String response) {
        CommonUtils.log("response-->>" + response);
        Gson gson = new Gson();
        VersionResponse versionResponse = gson.fromJson(response, VersionResponse.class);
        //弹出提示框
        if (versionResponse != null && versionResponse.code == 1) {
            // Reached only when parsing gave a response with code 1; otherwise the preference is
            // left unchanged.
            if (versionResponse.data.getVersionCode() > StringUtils.getVersionCode()) {
                PreferenceUtils.putBoolean("version_new", true);
                Bundle bundle = new Bundle();
                // The version level travels under isExit, the key HlVersionDialogActivity reads
                // from its params bundle.
                bundle.putInt("isExit", versionResponse.data.getVersionLevel());
                bundle.putBoolean("isForceUpdate", true);
                //强制升级或提示升级都传递！
                service.showVersionDialog(versionResponse.data.getUrl(), "版本升级", versionResponse.data.getVersionExplain(), bundle);
            } else {
                PreferenceUtils.putBoolean("version_new", false);
            }
        }
    }
}
