/*
 * Renders blacklisted NimUserInfo entries. Each row shows the user's name and a 34 dp rounded
 * avatar, and registers btn_move_black as a child click target for BlackListActivity's listener.
 */
package net.welnolix.hotlove.ui.persional.setting;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class BlackListAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast to CommBaseViewHolder relies on BaseAdapter creating holders of that type.
        bindItem((CommBaseViewHolder)helper, (NimUserInfo) item);
    }

    public BlackListAdapter(){
        super(R.layout.black_list_item, new ArrayList<NimUserInfo>());
    }
    protected void bindItem(CommBaseViewHolder helper, final NimUserInfo item) {
        super.convert(helper, item);
        helper.setTextView(R.id.tv_nick, item.getName());
        helper.bindChildClick(R.id.btn_move_black);
        helper.setRoundImage(mContext, item.getAvatar(), R.id.sm_head, CommonUtils.dp2px(34.0F));
    }
}
