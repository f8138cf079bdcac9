/*
 * Binds each finished question to its title and a nested vertical list of its answer options,
 * highlighting the option whose index equals the item's result.
 */
package net.welnolix.hotlove.ui.qa.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.qa.model.QaFinshResponse;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;

public class QaFinshAdapter extends BaseAdapter<QaFinshResponse.QaFinishedItem> {

    public QaFinshAdapter() {
        super(R.layout.qa_finsh_item_layout);
    }

    @Override
    protected void convert(CommBaseViewHolder holder, final QaFinshResponse.QaFinishedItem item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_title, item.getTitle());
        RecyclerView recycler = holder.getView(R.id.recy_option);
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the options of the item it showed before.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(new BaseAdapter<String>(R.layout.qa_finsh_option_item_layout, item.getAnswer()) {
            @Override
            protected void convert(CommBaseViewHolder holder, String o) {
                super.convert(holder, o);
                // Highlight the option at the chosen result position
                TextView view = holder.getView(R.id.tv_text);
                // The result is a zero-based option index: result 1 highlights the second answer,
                // and a result outside the list highlights none.
                if (item.getResult() == holder.getLayoutPosition()){
                    view.setTextColor(mContext.getResources().getColor(R.color.cyx_bg_ed2b62));
                }else {
                    view.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                }
                holder.setText(R.id.tv_text, o);
            }
        });
    }
}
