package net.welnolix.hotlove.meipo.personal.profit;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class ProfitAdapter extends BaseAdapter {

    public ProfitAdapter() {
        super(R.layout.profit_list_item_layout);
    }

    /**
     * Set by ProfitActivity on each response. True when the latest page had fewer than 20 rows.
     */
    public boolean lastPage;

    @Override
    protected void convert(BaseViewHolder holder, Object obj) {
        // Every item is cast to ProfitRecord, so any other type fails here.
        bindItem((CommBaseViewHolder) holder, (ProfitListResponse.ProfitRecord) obj);
    }

    protected void bindItem(CommBaseViewHolder holder, ProfitListResponse.ProfitRecord item) {
        super.convert(holder, item);
        // One create_time fills two fields, "MM/dd" for the day and "HH:mm" for the time.
        holder.bindText(R.id.tv_text, item.comments)
                .bindText(R.id.tv_day, CommonUtils.formatTime(item.create_time, "MM/dd"))
                .bindText(R.id.tv_time, CommonUtils.formatTime(item.create_time, "HH:mm"));
        // The divider is hidden only on the final page, for the last row (layout position
        // data size - 1).
        if (lastPage && holder.getLayoutPosition() == getData().size() - 1) {
            holder.bindVisible(R.id.tv_line, false);
        } else {
            holder.bindVisible(R.id.tv_line, true);
        }
    }
}
