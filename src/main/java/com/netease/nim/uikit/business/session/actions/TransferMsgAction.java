package com.netease.nim.uikit.business.session.actions;

import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.R;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;

import net.welnolix.android.MessageApi;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

public class TransferMsgAction extends BaseAction {

    private static final String TAG = "TransferMsgAction";

    public TransferMsgAction() {
        super(R.drawable.nim_message_plus_transfer_msg_selector, R.string.input_panel_transfer_msg);
    }

    @Override
    public void onClick() {
        transferMsg();
    }

    private void goTransferMsg() {
        MessageApi.transferMsg(getActivity(), getAccount(), new LoadingCallback(getActivity(), "转发中...") {
            @Override
            public void onSuccess(Response<String> response) {
                ZCommonTools.response(response);
            }
        });
    }

    private void transferMsg() {
        // The confirmation dialog is shown only while the "transfermsg_action_frist" flag is
        // unset, which defaults to true; once confirmed, later clicks send straight away.
        if(UserPrefs.getBoolean("transfermsg_action_frist", true)) {
            MDialogTools.choseNodissThirdDialog(getActivity(),
                    "确定", "取消", "", "我们会把最近15条聊天记录发给你的助聊专员", new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Only the result "1" counts as confirmation; anything else leaves the
                            // flag set, so the dialog appears again next time.
                            if ("1".equals(result)) {
                                // The flag is cleared before the request is sent, so the dialog
                                // stays gone even if the transfer fails.
                                UserPrefs.putBoolean("transfermsg_action_frist", false);
                                goTransferMsg();
                            }
                        }
                    });
        }else{
            goTransferMsg();
        }
    }


}
