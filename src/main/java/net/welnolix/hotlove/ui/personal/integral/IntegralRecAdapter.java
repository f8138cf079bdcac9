/*
 * Fills each row of item_integral_record from one points record: its title, its time formatted by
 * ZCommonTools.getStrTime in mode 1, and its score with a sign.
 */
package net.welnolix.hotlove.ui.personal.integral;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * The rows of the points records: what for, when, and the points with their sign.
 */
public class IntegralRecAdapter extends BaseAdapter<IntegralRecEntity.DataBean, BaseViewHolder> {

    public IntegralRecAdapter() {
        super(R.layout.item_integral_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecEntity.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, ZCommonTools.getStrTime(item.getCreate_timestamp(), 1));
        // Only positive scores get a "+", because negatives already print their own "-": 15 shows
        // "+15", -20 shows "-20", and 0 shows "0".
        helper.setText(R.id.tv_score, (item.getScore() > 0 ? "+" : "") + item.getScore());
    }
}
