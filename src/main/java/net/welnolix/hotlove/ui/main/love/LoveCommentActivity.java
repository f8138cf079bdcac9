/*
 * Shows the comments already held by an article bean and lets the signed-in user add one. onCreate
 * reads the bean and its list index from the intent, shows the user's stored photo, lists
 * bean.getComments() from the bottom up, and opens the keyboard after a short delay. onViewClicked
 * cleans the typed text, rejects empty input, and posts it through DynamicApi2.commentLove. The
 * send button is disabled while the request runs. Other screens learn of a new comment only
 * through the LoveCommentDataMessage posted on the default EventBus.
 */
package net.welnolix.hotlove.ui.main.love;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.prefs.UserPrefs;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlove.ui.main.love.adapter.ArticleListEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;
import net.caiyixui.hotlovesdk.R;

/**
 * Comment screen for one love-lesson article. It expects the bean under "ArticleListEntity.DataBean"
 * and its list index under "postion". Without the bean, onCreate fails at loveEntity.getComments().
 */
@Route(path = "/dynamic/DynamicCommentActivity_url")
public class LoveCommentActivity extends NewBaseLoginActvity {

    @Bind(net.welnolix.hotlove.R.id.im_user_photo)
    SelectableRoundedImageView imUserPhoto;
    @Bind(net.welnolix.hotlove.R.id.ed_content)
    EditText edContent;
    @Bind(net.welnolix.hotlove.R.id.rv_list_pl)
    RecyclerView rvListPl;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(net.welnolix.hotlove.R.id.im_send)
    ImageView imSend;
    /**
     * Raw-typed field holding the anonymous adapter that onCreate builds over the bean's comments
     * list.
     */
    BaseAdapter commentAdapter;
    ArticleListEntity.DataBean loveEntity;
    /**
     * Stays 0 when the intent has no "postion" extra, and is copied into every
     * LoveCommentDataMessage this screen posts.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.welnolix.hotlove.R.layout.activity_dynamic_comment);

        ButterKnife.bind(this);

        loveEntity = (ArticleListEntity.DataBean) getIntent().getSerializableExtra("ArticleListEntity.DataBean");
        position = getIntent().getIntExtra("postion", 0);
        // The header photo comes from the stored user preference, not from the article bean.
        FPhotoTool.displayImage(mContext, UserPrefs.getString("UserData_user_photo_new"), imUserPhoto, DScreenUtil.dip2px(50));

        rvListPl.setNestedScrollingEnabled(false);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        // stackFromEnd fills the list from the bottom, so the newest comments sit next to the
        // input box.
        layoutManager.setStackFromEnd(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvListPl.setLayoutManager(layoutManager);
        // The adapter is given the bean's own comments list, so a null list there determines what
        // the adapter starts with.
        commentAdapter = new BaseAdapter<ArticleListEntity.DataBean.CommentsBean, BaseViewHolder>(net.welnolix.hotlove.R.layout.dynamic_list_pl_item, loveEntity.getComments()) {
            @Override
            protected void convert(BaseViewHolder _helper, ArticleListEntity.DataBean.CommentsBean item) {
                super.convert(_helper, item);
                FPhotoTool.displayImage(mContext, item.getUser_photo(), (ImageView) _helper.getView(2131296665), DScreenUtil.dip2px(50));
                // Comment text is passed through the same LjUtils.getDynaci transform that
                // onViewClicked applies before sending.
                _helper.setText(net.welnolix.hotlove.R.id.tv_user_nick, item.getUser_nick()).setText(2131297387, LjUtils.getDynaci(item.getText()));
            }
        };
        rvListPl.setAdapter(commentAdapter);
        // Waits 500 ms before asking for the keyboard, giving the window time to attach and lay
        // out edContent.
        rvListPl.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZCommonTools.showKeyboard(edContent);
            }
        }, 500);

    }



    @OnClick({ net.welnolix.hotlove.R.id.im_send})
    public void onViewClicked() {

        NUmengTools.onEvent(mContext,"btn_skill_comment_click");
        // The transformed text is used for the empty checks, the request and the local comment
        // alike, so all three see the same string.
        final String content = LjUtils.getDynaci(edContent.getText().toString());

        // Blank input, or input that LjUtils.isDyNull rejects, shows a toast and sends no request.
        if(EStringUtils.isEmpty(content)||LjUtils.isDyNull(content)){
            GToastUtils.showShortToast("请输入评论的内容");
            return;
        }
        // LoadingCallback is built with this activity and the progress text "评论中...". The
        // overrides below add to its behaviour through super calls.
        DynamicApi2.commentLove(this, content, loveEntity.get_id(), new LoadingCallback(this, "评论中...") {
            @Override
            public void onSuccess(Response<String> response) {
                int result = ZCommonTools.response(response, false);
                // On success the comment is appended locally, using the saved nick and photo,
                // rather than reloaded. The count rises by one, and the comment is posted along
                // with the article's list index.
                if (result == 1) {
                    ArticleListEntity.DataBean.CommentsBean dd = new ArticleListEntity.DataBean.CommentsBean();
                    dd.setText(content);
                    dd.setUser_nick(UserPrefs.getString("UserData_user_nick_new"));
                    dd.setUser_photo(UserPrefs.getString("UserData_user_photo_new"));
                    commentAdapter.addData(dd);
                    if(rvListPl!=null)
                    rvListPl.scrollToPosition(commentAdapter.getItemCount()-1);
                    if(edContent!=null)
                    edContent.setText("");
                    loveEntity.setComment(loveEntity.getComment()+1);

                    EventBus.getDefault().post(new LoveCommentDataMessage(position, content, dd.getUser_nick(), dd.getUser_photo()));
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Send is disabled from the start of the request until onFinish, so repeated taps
                // cannot post the same comment twice. The null checks cover callbacks that arrive
                // after the views are cleared.
                if (imSend != null) {
                    imSend.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (imSend != null) {
                    imSend.setEnabled(true);
                }

            }
        });

    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(net.welnolix.hotlove.R.color.white);
        // keyboardEnable is on here, unlike the collect screen, so the layout adjusts when the
        // soft keyboard opens over the comment box.
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        // Page name reported to Umeng analytics for this screen.
        return "评论详情页面";
    }
}
