// Stand-in for the NetEase NIM UIKit (not served): a plain chat screen. It lists the session's
// messages from the IM service, sends what is typed, offers the actions (the location action when
// the app gives a location provider, then the customization's), and scrolls to the newest message.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.fragment.KeybodCallBack;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the UIKit's chat screen, with its message fragment and list adapter, this one shows each
 * message as a plain line of text and rebuilds the whole list on every reload.
 */
public abstract class BaseMessageActivity extends UI implements KeybodCallBack {
    private String sessionId;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText input;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            for (RecentContact recent : recents) {
                // Any change to this chat's recent entry, such as a message sent or received,
                // reloads the list; there is no separate observer for received messages.
                if (recent.getContactId().equals(sessionId) && recent.getSessionType() == getSessionType()) {
                    loadMessages();
                }
            }
        }
    };

    public abstract SessionTypeEnum getSessionType();

    /** The title bar's text: the other side's name. */
    protected abstract String getSessionTitle();

    public String getSessionId() {
        return sessionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra("account");
        scrollView = findViewById(R.id.message_scroll);
        messageList = findViewById(R.id.message_list);
        input = findViewById(R.id.editTextMessage);
        ((TextView) findViewById(R.id.message_title)).setText(getSessionTitle());
        findViewById(R.id.buttonSendMessage).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                input.setText("");
                sendMessage(MessageBuilder.createTextMessage(sessionId, getSessionType(), text));
            }
        });
        LinearLayout actionsLayout = findViewById(R.id.actionsLayout);
        // Each action becomes a button that shows only its title; the icon that the UIKit's action
        // panel shows is not used here.
        for (final BaseAction action : actions()) {
            action.setContainer(this);
            Button button = new Button(this);
            button.setText(action.getTitleId());
            button.setOnClickListener(v -> action.onClick());
            actionsLayout.addView(button);
        }
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, getSessionType());
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }

    private List<BaseAction> actions() {
        List<BaseAction> actions = new ArrayList<>();
        if (NimUIKit.getLocationProvider() != null) {
            actions.add(new LocationAction());
        }
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    /** Sends a message of this chat; one the IM service refuses shows as failed. */
    public void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Only a black-list refusal gets a toast; other failures show only as the failed
                // tag in the reloaded list.
                if (code == ResponseCode.RES_IN_BLACK_LIST) {
                    Toast.makeText(BaseMessageActivity.this, R.string.black_list_send_tip, Toast.LENGTH_SHORT).show();
                }
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, getSessionType(), 0, 100)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        if (code != ResponseCode.RES_SUCCESS || isFinishing()) {
                            return;
                        }
                        messageList.removeAllViews();
                        for (IMMessage message : messages) {
                            TextView line = new TextView(BaseMessageActivity.this);
                            line.setText(describe(message));
                            messageList.addView(line);
                        }
                        scrollToBottom();
                    }
                });
    }

    private String describe(IMMessage message) {
        String text = message.getContent();
        if (message.getAttachment() instanceof LocationAttachment) {
            text = text + " " + ((LocationAttachment) message.getAttachment()).getAddress();
        }
        String line = UserInfoHelper.getUserDisplayName(message.getFromAccount()) + ": " + text;
        return message.getStatus() == MsgStatusEnum.fail ? line + " " + getString(R.string.nim_send_failed) : line;
    }

    @Override
    public void scrollToBottom() {
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
