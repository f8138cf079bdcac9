/*
 * Acts on one HomeFeed post from an activity. show passes ShareHelper the post's title,
 * description, a picture, and ShareHelper.POST_URL followed by the post id. showPopup builds a
 * dialog from pop_comment_layout and fills its list with comments fetched from the server. It
 * sends a typed comment through DynamicApi2, and on success adds the comment locally, raises the
 * post's comment count and then runs onCommented.
 */
package net.welnolix.hotlove.newUi.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.newUi.home.bean.HomeFeed;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import org.json.JSONObject;

/**
 * Offers the post to the apps that share (the system's share sheet); or, made with what to do
 * after a comment, shows the post's comments with a box to write one (showPopup).
 */
public class SharePopup {
    private final Activity activity;
    private final HomeFeed homeFeed;
    /**
     * Stays null with the two-argument constructor, so a sent comment then triggers nothing extra.
     */
    private Runnable onCommented;

    public SharePopup(Activity activity, HomeFeed homeFeed) {
        this.activity = activity;
        this.homeFeed = homeFeed;
    }

    public SharePopup(Context context, HomeFeed homeFeed, Runnable onCommented) {
        // The context is cast to Activity, so it must be one or this throws ClassCastException.
        this((Activity) context, homeFeed);
        this.onCommented = onCommented;
    }

    public void show() {
        // The picture is the first image's URL. With a null or empty image list, the video's first
        // frame is used instead.
        String photo = homeFeed.getImage() == null || homeFeed.getImage().isEmpty()
                ? homeFeed.getVideoFirstFrame() : homeFeed.getImage().get(0).getImg_url();
        ShareHelper.share(activity, homeFeed.getTitle(), homeFeed.getDescription(), photo,
                ShareHelper.POST_URL + homeFeed.getId());
    }

    public void showPopup() {
        showPopup(false);
    }

    /** The comments, loaded from the server; with input, the box to write one has the focus. */
    public void showPopup(boolean input) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.pop_comment_layout);
        final LinearLayout comments = dialog.findViewById(R.id.lin_comments);
        final EditText edit = dialog.findViewById(R.id.ed_comment);
        // The dialog is shown before this answer arrives, so comments appear in the open dialog
        // once they load.
        ApiClient.getArticleComments(activity, homeFeed.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // The data array is parsed into CommentsBean objects. A missing or malformed
                    // array lands in the catch block, which shows the load-failure toast.
                    List<DynamicEntity.CommentsBean> list = new Gson().fromJson(json.getJSONArray("data").toString(),
                            new TypeToken<List<DynamicEntity.CommentsBean>>() {
                            }.getType());
                    for (DynamicEntity.CommentsBean comment : list) {
                        addComment(comments, comment.getUserNick(), comment.getText());
                    }
                } catch (Exception e) {
                    GToastUtils.showShortToast("评论加载失败");
                }
            }
        });
        dialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty and is
                // refused.
                final String text = edit.getText().toString().trim();
                if (EStringUtils.isEmpty(text)) {
                    GToastUtils.showShortToast("请输入评论的内容");
                    return;
                }
                DynamicApi2.comment(activity, text, homeFeed.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The comment counts as accepted only when ZCommonTools.response returns
                        // 1. The box is then cleared and the row added as "我" without reloading
                        // the list.
                        if (ZCommonTools.response(response, false) == 1) {
                            edit.setText("");
                            addComment(comments, "我", text);
                            homeFeed.setCommentCount(homeFeed.getCommentCount() + 1);
                            if (onCommented != null) {
                                onCommented.run();
                            }
                        }
                    }
                });
            }
        });
        dialog.show();
        // Focus is requested after show, so the box takes it once the dialog is on screen.
        if (input) {
            edit.requestFocus();
        }
    }

    private void addComment(LinearLayout comments, String nick, String text) {
        TextView row = new TextView(activity);
        // Each row reads the nickname, then a full-width colon, then the comment text.
        row.setText(nick + "：" + text);
        comments.addView(row);
    }
}
