/*
 * Binds each user entry of the index list into a row with nickname, a round photo sized 64dp and a
 * line of two counts. It also registers six child views for clicks, so that the owner's item-child
 * click listener is told which part of the row was tapped.
 */
package net.welnolix.hotlove.meipo.index.adapter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.index.model.IndexButtomResponse;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class IndexButtomAdapter extends BaseAdapter<IndexButtomResponse.IndexButtomUser> {
    public IndexButtomAdapter() {
        super(R.layout.index_buttom_item_layout);
    }


    @Override
    protected void convert(CommBaseViewHolder helper, IndexButtomResponse.IndexButtomUser item) {
        super.convert(helper, item);
        helper.addOnClickListener(R.id.tv_love_contact);
        helper.addOnClickListener(R.id.rela_talk_meipo);
        helper.addOnClickListener(R.id.btn_chat);
        helper.addOnClickListener(R.id.im_menu);
        helper.addOnClickListener(R.id.im_head);
        helper.addOnClickListener(R.id.tv_nick);

        // Each count is inserted by %s as it stands, so fans 12 and matches 3 give the text 心动12 ·
        // 成功联系3.
        helper.setText(R.id.tv_nick, item.getUser_nick())
                .setText(R.id.tv_love_contact, String.format("心动%s · 成功联系%s", item.getFans_count(), item.getMatch_count()));
        helper.setRoundImage(mContext, item.getUser_photo(), R.id.im_head, CommonUtils.dp2px(64.0F));
    }
}
