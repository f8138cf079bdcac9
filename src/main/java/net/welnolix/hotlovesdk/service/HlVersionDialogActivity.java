/*
 * Version-check dialog activity that reads the isExit value from the VersionParams bundle in its
 * launch intent and keeps it in exitFlag, which onDestroy compares with 1.
 */
package net.welnolix.hotlovesdk.service;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.allenliu.versionchecklib.core.VersionParams;

import net.welnolix.hotlovesdk.utils.CommonUtils;

public class HlVersionDialogActivity extends VersionDialogActivity {

    private int exitFlag;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the VERSION_PARAMS_KEY extra to be present, with the update service's version
        // level under isExit.
        exitFlag = ((VersionParams)getIntent().getParcelableExtra("VERSION_PARAMS_KEY")).getParamBundle().getInt("isExit");
        CommonUtils.log("HlVersionDialogActivity-->>>" + exitFlag + "isOFF--");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitFlag == 1) {

        }
    }
}
