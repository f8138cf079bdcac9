/*
 * Lets the user pick a single tag from one of five fixed string arrays and returns it to the
 * caller as an activity result. The choseType extra picks the title and the list: 0 gives the
 * feature tags, 1 gives the priority tags, and any other value gives the intolerable tags. For
 * choseType 0 and the other values, the stored user sex picks between two arrays. The selectText
 * extra preselects its tag when that tag is in the list. Both the toolbar back action and the
 * system back button go through saveResult, which returns the chosen tag under "text" with
 * RESULT_OK.
 */
package net.welnolix.hotlove.ui.persional.perfect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;

@Route(path = "/persional/ChoseTagActivity")
public class ChoseTagActivity extends BaseActivity {
    String[] intolerableFemaleTags = {"脾气暴躁", "不修边幅", "用情不专", "自私自利", "没有主见", "大男子主义", "酗酒赌博", "过分小气", "没有上进心", "体型肥胖", "小心眼", "喜新厌旧", "不孝顺", "暴力倾向", "以上均无法忍受"};

    String[] intolerableMaleTags = {"拜金", "做作", "粗暴懒散", "小心眼", "自私自利", "玩弄感情", "尖酸刻薄", "占有欲强烈", "八卦", "暗地使坏", "以上均无法忍受"};
    String[] maleFeatureTags = new String[]{"鼻梁", "眼睛", "酒窝", "腹肌", "络腮胡", "腰肌", "胸肌", "磁性声音", "黝黑的皮肤", "富有财气的大鼻子", "其他"};
    String[] femaleFeatureTags = new String[]{"美臀", "美胸", "美腿", "香肩", "小蛮腰", "性感双唇", "纤纤玉手", "锁骨", "酒窝", "其他"};
    String[] priorityTags = new String[]{"外貌", "性格", "感觉", "经济条件", "工作能力及潜力", "学历学识", "其他"};

    /**
     * Defaults to 0 until onCreate reads the extra; getUmengPageName branches on it with the same
     * three cases as onCreate.
     */
    int choseType = 0;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tag_layout)
    TagFlowLayout tagLayout;
    /**
     * Text of the tag to preselect; a null value or text that is not in the list leaves nothing
     * selected.
     */
    String selectText;

    @Override
    public String getUmengPageName() {
        return choseType == 0 ? "满意部位" : choseType == 1 ? "最看重对方" : "最无法忍受对方";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_tag);
        ButterKnife.bind(this);
        choseType = getIntent().getIntExtra("choseType", 0);
        selectText = getIntent().getStringExtra("selectText");
        // The stored sex is a string that toInt converts; only 1 selects maleFeatureTags or
        // intolerableMaleTags, and any other value selects the other array.
        int sex = CommonUtils.toInt(UserDataStore.getString("UserData_user_sex"));
        List<String> tagsList;
        if (choseType == 0) {
            tvTitle.setText("满意部位");
            tagsList = sex == 1 ? Arrays.asList(maleFeatureTags) : Arrays.asList(femaleFeatureTags);
        } else if (choseType == 1) {
            tvTitle.setText("最看重对方");
            tagsList = Arrays.asList(priorityTags);
        } else {
            tvTitle.setText("最无法忍受对方");
            tagsList = sex == 1 ? Arrays.asList(intolerableMaleTags) : Arrays.asList(intolerableFemaleTags);
        }
        setupTags(tagsList);
    }

    private void setupTags(final List<String> tagsList) {
        // Limits selection to one tag, so saveResult sees at most one selected position.
        tagLayout.setMaxSelectCount(1);
        tagLayout.setAdapter(new TagAdapter<String>(tagsList) {
            @Override
            public View getView(FlowLayout parent, int position, String et) {
                return createTagView(parent, position, et);
            }

            public View createTagView(FlowLayout parent, int position, String et) {
                // Inflating with a null parent means the item layout's root layout_ attributes are
                // not applied to the returned view.
                TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.personal_tag_item, null);
                tvTag.setText(et);
                return tvTag;
            }
        });
        Set<Integer> typeSet = new HashSet<>();
        // indexOf matches with equals. For example, a selectText equal to the third entry gives
        // index 2, which goes into the set, while a null or unmatched selectText gives -1 and
        // leaves the set empty.
        int selectIndex = tagsList.indexOf(selectText);
        if (selectIndex > -1) {
            typeSet.add(selectIndex);
        }
        tagLayout.getAdapter().setSelectedList(typeSet);
    }

    @Override
    public void pageBack(View view) {
        saveResult();
    }

    @Override
    public void onBackPressed() {
        saveResult();
    }

    private void saveResult() {
        Intent intent = new Intent();
        // Selected positions index into the adapter's data list. With at most one selected, at
        // most one "text" extra is written; with none selected, the result is still RESULT_OK but
        // carries no "text" extra.
        Iterator<Integer> iterator = tagLayout.getSelectedList().iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            intent.putExtra("text", tagLayout.getAdapter().getDatas().get((Integer) o).toString());
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
