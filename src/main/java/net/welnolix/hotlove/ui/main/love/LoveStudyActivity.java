/*
 * Shows a paged, pull-to-refresh feed of articles and lets the user like, collect, share, comment
 * on or play each one. LoadMultListDate drives the paging: it calls sendPost with a page number,
 * and loadArticles fetches that page with the last loaded article's createTimestamp as the cursor
 * and hands the result back through setDates. Like and collect requests change a row's local flags
 * only after the server confirms. Comments arrive as EventBus messages that append to the matching
 * row while the activity is registered, from onCreate to onDestroy.
 */
package net.welnolix.hotlove.ui.main.love;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import lib.common.base.callback.DataCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlove.ui.main.love.adapter.ArticleAdapter;
import net.welnolix.hotlove.ui.main.love.adapter.ArticleListEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.LoadMultListDate;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/main/LoveStudyActivity_url")
public class LoveStudyActivity extends HlTitleBarBaseActivity {
  ArticleAdapter articleAdapter;
  @Bind(R.id.swipe)
  SwipeRefreshLayout swipe;
  @Bind(R.id.rv_dynamic_list)
  RecyclerView rvDynamicList;
  LoadMultListDate loadMultList;
  /**
   * Passes every activity result on to UMShareAPI so that shares started from the list receive
   * their outcome.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_love_study);
    ButterKnife.bind(this);
    // This registration pairs with the unregister in onDestroy; outside that window onCommentEvent
    // receives nothing.
    EventBus.getDefault().register(this);
    setTitle("交友技巧馆");
    articleAdapter = new ArticleAdapter();
    // Turning off change animations stops a row from cross-fading each time setData or
    // notifyItemChanged redraws it after a like, collect or comment.
    RecyclerView.ItemAnimator itemAnimator = rvDynamicList.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    loadMultList =new LoadMultListDate<>(this,rvDynamicList, swipe,articleAdapter);
    loadMultList.setBack(new LoadMultListDate.SendHttp() {
      @Override
      public void sendPost(int page) {
        // Page 1 asks with an empty cursor. A later page passes the last item's createTimestamp,
        // so a last item stamped 12345 requests with "12345". This needs at least one item in the
        // adapter whenever page is above 1.
        if (page == 1) {
          loadArticles("");
        } else {
          loadArticles(String.valueOf(articleAdapter.getData().get(articleAdapter.getData().size() - 1).getCreateTimestamp()));
        }
      }
    });
    articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.lin_collect:
            collectArticle(position, articleAdapter.getData().get(position));
            break;
          case R.id.lin_share:
            ShareHelper.share(LoveStudyActivity.this, articleAdapter.getData().get(position));
            break;
          case R.id.lin_comment:
            // The article is sent as a Serializable extra, with its row index under the key
            // "postion". onCommentEvent later indexes the list by message.postion, which matches
            // this row only while the list order is unchanged.
            Intent intent = new Intent(mContext, LoveCommentActivity.class);
            intent.putExtra("ArticleListEntity.DataBean", (Serializable) articleAdapter.getData().get(position));
            intent.putExtra("postion", position);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.activity_open,
                    R.anim.activity_close);
            break;
          case R.id.lin_dz:
            //点赞
            ArticleListEntity.DataBean articleListEntity = articleAdapter.getData().get(position);
            likeArticle(position, articleListEntity);
            break;
          case R.id.rela_video:
            ArticleListEntity.DataBean dataBean = articleAdapter.getData().get(position);
            PlayVideoActivity.start((Activity) mContext,dataBean.getVideoUrl(), dataBean.getVideoFristFrame());
            break;
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void setImmersionBar() {
    mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.white);
    mImmersionBar.keyboardEnable(false);
    mImmersionBar.statusBarDarkFont(true, 0.2f);
    mImmersionBar.init();
  }

  private void loadArticles(String next) {
    DynamicApi.getArticleList(this, next, new DataCallback<ArticleListEntity>() {
      @Override
      public void onError(Response<ArticleListEntity> response) {
        super.onError(response);
        // Passing null here means setDates is called on an error as well as on success.
        loadMultList.setDates(null);
      }

      @Override
      public void onSuccess(Response<ArticleListEntity> response) {
          loadMultList.setDates(response.body().getData());
      }
    });
  }

  private void likeArticle(final int position, final ArticleListEntity.DataBean list) {
    // A support value of 1 means the row is already liked, so the request sends "2" to undo it;
    // any other value sends "1".
    DynamicApi.postLike(this, list.get_id(), list.getSupport() == 1 ? "2" : "1", new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // The row changes only when ZCommonTools.response reports 1. For example, support 1 and
        // like 10 become support 2 and like 9. A failed call leaves both values untouched.
        if (ZCommonTools.response(response, false) == 1) {
          if (list.getSupport() == 1) {
            //在点赞了，那么说明是取消点赞
            list.setLike(list.getLike() - 1);
          } else {
            list.setLike(list.getLike() + 1);
          }
          list.setSupport(list.getSupport() == 1 ? 2 : 1);
          articleAdapter.setData(position, list);
        }
      }
    });
  }

  private void collectArticle(final int position, final ArticleListEntity.DataBean list) {
    // Same toggle as likeArticle: collect 1 sends "2" and any other value sends "1". The flag
    // flips only after the server confirms, and then the row is redrawn through setData.
    DynamicApi.postCollect(this, list.get_id(), list.getCollect() == 1 ? "2" : "1", new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (ZCommonTools.response(response, false) == 1) {
          list.setCollect(list.getCollect() == 1 ? 2 : 1);
          articleAdapter.setData(position, list);
        }
      }
    });
  }

  /**
   * Runs on the main thread because it edits adapter data and notifies the RecyclerView. It adds a
   * comment built from the message to the row at message.postion and raises that row's comment
   * count by one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommentEvent(LoveCommentDataMessage message) {
    ArticleListEntity.DataBean.CommentsBean commentsBean = new ArticleListEntity.DataBean.CommentsBean();
    commentsBean.setText(message.getText());
    commentsBean.setUser_nick(message.getUser_nick());
    commentsBean.setUser_photo(message.getUser_photo());
    articleAdapter.getData().get(message.postion).getComments().add(commentsBean);
    articleAdapter.getData().get(message.postion).setComment(articleAdapter.getData().get(message.postion).getComment() + 1);
    articleAdapter.notifyItemChanged(message.postion);
  }

  @Override
  public String getUmengPageName() {
    return "交友技巧馆页面";
  }
}
