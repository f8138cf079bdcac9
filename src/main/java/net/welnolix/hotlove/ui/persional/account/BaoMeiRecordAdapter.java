/*
 * Renders each candy record row, putting the record's type, time, quantity and comments in four
 * text views and loading its photo.
 */
package net.welnolix.hotlove.ui.persional.account;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

/**
 * 宝媒糖记录的adapter
 */
public class BaoMeiRecordAdapter extends BaseAdapter {

    public BaoMeiRecordAdapter() {
        // The layout is fixed; the loader supplies the data.
        super(R.layout.baomei_record_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertRecord((CommBaseViewHolder) helper,(RecordResponse.RecordItem) item);
    }

    protected void convertRecord(CommBaseViewHolder helper,RecordResponse.RecordItem item){
        super.convert(helper,item);
        // The title comes from the record_type field directly, while the other texts use getters.
        helper.setText(R.id.tv_title, item.record_type)
                .setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_sum,item.getQuantity())
                .setText(R.id.tv_m_title,item.getComments())
        ;
        // The head image is loaded at 39dp, converted to pixels for the current screen.
        helper.loadImage(mContext,item.getPhoto(),R.id.im_head, CommonUtils.dp2px(39.0F));
    }
}
