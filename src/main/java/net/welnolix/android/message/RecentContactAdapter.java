/*
 * Binds each RecentContact into the recent_contact_item layout. convert picks the nick and photo
 * by session type: for a group it uses the team from TeamService, falling back to the contact id
 * as the nick, and for a one-to-one chat it uses UIKit's display name and user info provider. The
 * app's custom attachments show by their kind's name, and other messages by their content.
 */
package net.welnolix.android.message;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import net.welnolix.android.attachment.CustomAttachment;
import net.welnolix.android.support.TimeUtil;

/**
 * The rows of the chat list: the other side's photo and nick (the group's name for a group chat),
 * the last message, its time, the unread count and the delete button.
 */
public class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    public RecentContactAdapter() {
        super(R.layout.recent_contact_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        String avatar = null;
        if (item.getSessionType() == SessionTypeEnum.Team) {
            // A local, synchronous lookup; it returns null when the team is not known, hence the
            // fallbacks on the next two lines.
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(item.getContactId());
            helper.setText(R.id.tv_nick, team == null ? item.getContactId() : team.getName());
            avatar = team == null ? null : team.getIcon();
        } else {
            helper.setText(R.id.tv_nick, UserInfoHelper.getUserDisplayName(item.getContactId()));
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(item.getContactId());
            avatar = info == null ? null : info.getAvatar();
        }
        // A null avatar, such as that of an unknown team or user, shows the placeholder.
        Glide.with(mContext).load(avatar).placeholder(R.drawable.message_head_placeholder)
                .into((ImageView) helper.getView(R.id.img_head));

        String text = null;
        if (item.getAttachment() instanceof CustomAttachment) {
            // getMsgType returns null for a kind it does not know, so such messages fall back to
            // the content below.
            text = CustomAttachment.getMsgType((CustomAttachment) item.getAttachment());
        }
        helper.setText(R.id.tv_msg, text == null ? item.getContent() : text);
        helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getTime()));

        int unread = item.getUnreadCount();
        // A count above 99 shows as "..", so 120 gives ".." and 5 gives "5"; zero hides the badge
        // on the next line.
        helper.setText(R.id.unread, unread > 99 ? ".." : String.valueOf(unread));
        helper.getView(R.id.unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Routes taps on tv_del to the adapter's item-child click listener instead of the row
        // click, so the host handles deletion.
        helper.addOnClickListener(R.id.tv_del);
    }
}
