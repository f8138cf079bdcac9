/*
 * Binds each settlement record into a row showing its title, formatted creation time and amount in
 * yuan.
 */
package net.welnolix.hotlove.meipo.personal.profit;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class SettlementCenterAdapter extends BaseAdapter {

    public SettlementCenterAdapter() {
        super(R.layout.settle_center_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object obj) {
        // The base class supplies Object items, so the casts require a CommBaseViewHolder and a
        // SettlementRecord, or a ClassCastException is thrown.
        bindItem((CommBaseViewHolder) holder, (SettlementListResponse.SettlementRecord) obj);
    }

    protected void bindItem(CommBaseViewHolder holder, SettlementListResponse.SettlementRecord item) {
        super.convert(holder, item);
        // The amount arrives as a string; parseMoney converts it into the value formatMoney takes,
        // and "元" is appended to the result.
        holder.bindText(R.id.tv_title, item.getTitle())
                .bindText(R.id.tv_time, CommonUtils.formatTime(item.getCreate_time(), "yyyy/MM/dd HH:mm"))
                .bindText(R.id.tv_money, CommonUtils.formatMoney(CommonUtils.parseMoney(item.getMoney()))+"元");
    }
}
