/*
 * Binds each entry into a row. The row has an icon chosen by type, a title and comment text
 * rendered from HTML, the creation time, and 44dp round photos of both users. Both photos and both
 * call buttons are registered for child clicks, which the activity's switch handles.
 */
package net.welnolix.hotlove.meipo.message;

import android.text.Html;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class SigenDynaicAdapter extends BaseAdapter<SigenDynaicResult.SigenDynaicItem> {
    public SigenDynaicAdapter() {
        super(R.layout.sigen_dynaic_list_item);
    }

    @Override
    protected void convert(CommBaseViewHolder helper, SigenDynaicResult.SigenDynaicItem item) {
        super.convert(helper, item);
        // Types "1" and "2" get the love icon. Any other type, including null, gets the mail icon.
        if("1".equals(item.getType())||"2".equals(item.getType())){
            helper.setImageResource(R.id.tv_centent_img,R.mipmap.mpxx_love);

        }else {
            helper.setImageResource(R.id.tv_centent_img,R.mipmap.mpxx_mail);

        }
        // When CommonUtils.isEmpty reports the title or comments empty, a single space is parsed
        // instead. The creation time is formatted with the pattern yyyy/MM/dd HH:mm.
        helper.setText(R.id.tv_title, Html.fromHtml(CommonUtils.isEmpty(item.getTitle())?" ":item.getTitle()))  .setText(R.id.tv_buttom_text, Html.fromHtml(CommonUtils.isEmpty(item.getComments())?" ":item.getComments()))
                .setText(R.id.tv_centnt_text, CommonUtils.formatTime(item.getCreate_time(), "yyyy/MM/dd HH:mm"));
        helper.setRoundImage(mContext, item.getFrom_photo(), R.id.im_left_img, CommonUtils.dp2px(44.0F));
        helper.setRoundImage(mContext, item.getTo_photo(), R.id.im_right_img, CommonUtils.dp2px(44.0F));
        helper.addOnClickListener(R.id.im_left_img).addOnClickListener(R.id.im_right_img).addOnClickListener(R.id.btn_left_call).addOnClickListener(R.id.btn_right_call);
    }
}
