package net.welnolix.hotlove.ui.personal;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * The server's answer to the settings' location switch: a refusal shows the server's message.
 */
class ShowLocationCallback extends StringCallback {
    ShowLocationCallback(SettingActivity activity) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        ZCommonTools.response(response, false);
    }
}
