package net.welnolix.hotlove.message.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;

/**
 * Lists team members: each row shows the nick, a 40dp round avatar and a role tag taken from the
 * member's user info.
 */
public class GroupInfoAdapter extends BaseAdapter<TeamMember, CommBaseViewHolder> {


    public GroupInfoAdapter() {
        super(R.layout.group_info_list_item_layout);
    }


    @Override
    protected void convert(CommBaseViewHolder helper, TeamMember item) {
        super.convert(helper, item);
        // A null user info is handled below: the nick and avatar fall back to an empty string and
        // the role tag is hidden.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getAccount());

        setRoleTag(helper,userInfo);
        helper.setText(R.id.tv_nick, userInfo == null ? "" : userInfo.getName());
        ImageLoader.loadRoundImage(mContext, userInfo == null ? "" : userInfo.getAvatar(), (ImageView) helper.getView(R.id.im_head), CommonUtils.dp2px(40.0F));
    }


    /**
     * 判断身份并显示
     *
     * @param userInfo 云信用户信息
     */
    private void setRoleTag(BaseViewHolder helper, UserInfo userInfo) {

        // The tag starts hidden, so a recycled row never keeps the tag state it last had.
        helper.setVisible(R.id.tv_role, false);
        if (null != userInfo) {

            NimUserInfo loveUserInfo = BlacklistManager.getUserInfo(userInfo.getAccount());
            if (null != loveUserInfo) {

                try {
                    CommonUtils.logD("item.getExtension()==" + ( loveUserInfo).getExtensionMap().toString());

                    // Only a "role" extension value that converts to 1 passes true. Any exception
                    // here, such as a missing extension map, is printed and leaves the tag
                    // hidden.
                    if (CommonUtils.toInt( loveUserInfo.getExtensionMap().get("role"))==1) {
                        helper.setVisible(R.id.tv_role, true);
                    } else {
                        helper.setVisible(R.id.tv_role, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.logD("item.getExtension()==" + loveUserInfo);
                helper.setVisible(R.id.tv_role, false);
            }
        }
    }
}
