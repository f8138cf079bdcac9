/*
 * Fills each row of item_put_ward_rec from one cash-out record: a title built from the amount and
 * the points, the time from ZCommonTools.getStrTime in mode 1, and the server's state text as
 * given.
 */
package net.welnolix.hotlove.ui.personal.v2;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * The rows of the cash-out records: amount, state and when.
 */
public class PutWardRecAdapter extends BaseAdapter<ListExpenditureEntity.DataBean, BaseViewHolder> {

    public PutWardRecAdapter() {
        super(R.layout.item_put_ward_rec);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListExpenditureEntity.DataBean item) {
        // Amount 50 and score 5000 give "提现50元（5000积分）".
        helper.setText(R.id.tv_title, String.format("提现%d元（%d积分）", item.getAmount(), item.getScore()));
        helper.setText(R.id.tv_time, ZCommonTools.getStrTime(item.getCreate_timestamp(), 1));
        helper.setText(R.id.tv_state, item.getState());
    }
}
