/*
 * Shows matched user profiles one card at a time, starting from the entity passed to
 * startIndexHome and appending pages of five fetched by requestMatch. The entities list holds the
 * cards and currentIndex points at the one on screen. onSwitchTab handles a skip (tab 1) or a
 * like, showNextEntity advances and prefetches near the end, and refreshContent steps back once
 * after a skip. A "bt_updata_index" broadcast restarts paging at page 1 and, when that fetch
 * returns, advances to the next card. On exit the static indexCallback gets the current card, or
 * null when the empty view shows, plus its index, and is then cleared.
 */
package net.welnolix.hotlove.ui.index;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HttpApi;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.common.IndexCallback;
import net.welnolix.hotlove.ui.index.model.IndexListResponse;
import net.welnolix.hotlove.ui.index.model.IndexModel.IndexEntity;
import net.welnolix.hotlove.ui.qa.CommQaActivity;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.Logger;
import net.welnolix.hotlovesdk.utils.ScreenshotUtils;
import net.welnolix.hotlovesdk.utils.ViewUtils;

import org.json.JSONObject;

public class IndexHomeActity extends HomeActivity {
    /**
     * Static so that startIndexHome can hand the callback over before the activity instance
     * exists; it is set there and cleared in exitPage after a single onExit call.
     */
    public static IndexCallback indexCallback;
    /**
     * Cards in display order: index 0 is the entity from the launching intent, and fetched pages
     * are appended after it.
     */
    List<IndexEntity> entities = new ArrayList<>();
    /**
     * Position in entities of the card on screen; it moves by +1 in showNextEntity and in the
     * refresh path, and by -1 in refreshContent.
     */
    int currentIndex = 0;
    /**
     * True between onStart and onFinish of a list fetch; while set, onSwitchTab shows the loading
     * view instead of the end-of-list dialog.
     */
    boolean loading = false;
    /**
     * Set only after a skip, so refreshContent allows a single step back.
     */
    boolean canUndo = false;
    /**
     * Keeps likeWithAnimation from starting a second like request while one is still running.
     */
    boolean likeInProgress = false;
    /**
     * Next page number to request; starts at 1 and grows after each successful fetch.
     */
    int page = 1;
    /**
     * Marks a fetch started by the update broadcast, so that its result moves the shown card
     * forward.
     */
    boolean refreshing = false;

    /**
     * Stores the callback and puts pageType 1 and the entity into the intent. On Lollipop and
     * later it starts the activity with a shared-element transition of the three views, under the
     * same names onCreate gives this activity's views; both sides must use matching names for the
     * views to pair.
     */
    public static void startIndexHome(final Activity activity, IndexEntity indexEntity, RelativeLayout relaBg, RelativeLayout relaDataContent, RelativeLayout realBottomUi, IndexCallback callback) {
        indexCallback = callback;
        Intent intent = new Intent(activity, IndexHomeActity.class);
        intent.putExtra("pageType", 1);
        intent.putExtra("IndexEntity", indexEntity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat animations = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    new Pair<View, String>(relaBg, "user_photo"),
                    new Pair<View, String>(realBottomUi, "rela_bottom_ui"),
                    new Pair<View, String>(relaDataContent, "rela_data_content")
            );

            ActivityCompat.startActivity(activity, intent, animations.toBundle());
        } else {
            activity.startActivity(intent);
        }
        // Replaces the default window animation with no_anim in both directions, so only the
        // shared-element transition is seen.
        activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the list with the tapped entity, so entities.get(0) exists before any fetch
        // returns.
        entities.add((IndexEntity) getIntent().getSerializableExtra("IndexEntity"));
        onHomeDataLoaded(true, entities.get(0));
        // Fetches page 1 (five entries) to queue behind the first card.
        requestMatch();
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(updateReceiver, new IntentFilter("bt_updata_index"));
        ViewCompat.setTransitionName(relaBg, "user_photo");
        ViewCompat.setTransitionName(relaDataContent, "rela_data_content");
        ViewCompat.setTransitionName(realBottomUi, "rela_bottom_ui");
        ViewUtils.setupView(realBottomUi);
        ViewUtils.setupTitle(relaTitle);
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Restarts paging at page 1; the flagged result then moves currentIndex forward by one
            // if a later card exists.
            page = 1;
            refreshing = true;
            requestMatch();
        }
    };

    protected void requestMatch() {
        initViews();
        // Asks for page `page` with five entries per page; results are always appended to
        // entities, never replace it.
        HttpApi.fetchIndexList(this, page + "", 5, new ResponseCallback<IndexListResponse>() {
            @Override
            public void onStart(Request<IndexListResponse, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onSuccess(Response<IndexListResponse> response) {
                if (response.body() != null && response.body().code == 1) {
                    // Stops if the empty view no longer exists when the response arrives.
                    if (relaLoadingEmpty == null) return;
                    if (response.body().getData().size() > 0) {
                        relaLoadingEmpty.setVisibility(View.GONE);
                    }
                    if (response.body().getData().size() > 0 && page == 1 && !refreshing) {
                        entities.addAll(response.body().getData());
                    } else {
                        entities.addAll(response.body().getData());
                    }
                    // page advances on any response with code 1, including one with no data.
                    page++;
                    if (refreshing) {
                        refreshing = false;
                        // Example: entities holds 6 cards and currentIndex is 2; since 5 > 2,
                        // currentIndex becomes 3 and that card is shown. If the last card is
                        // already showing, nothing moves.
                        if (entities.size() > 1) {
                            if (entities.size() - 1 > currentIndex) {
                                currentIndex++;
                                onHomeDataLoaded(true, entities.get(currentIndex));
                            }
                        }
                    }
                }
                if (response.body() != null && response.body().getData() != null)
                    CommonUtils.log("IndexEntity-->>" + response.body().getData().size() + "mlistData-->>" + entities.size());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so loading is reset and the loading view
                // dismissed in either case.
                loading = false;
                dismissLoading();
            }

        });
    }

    @Override
    void onSwitchTab(int tab) {
        imBottomRightChange.setImageResource(R.drawable.profileself_like_selector);
        if (entities.size() - 1 <= currentIndex) {
            // A fetch is still running and more cards may arrive, so only the loading view is
            // shown.
            if (loading) {
                showLoading();
            } else {
                if (tab != 1) {
                    ProfileApi.sendLike(this, oppositeId, null);

                    if (null != homeData)
                        homeData.isLike = 1;

                    imBottomRightChange.setImageResource(R.mipmap.profileself_like_pressed);
                }
                // No cards are left: the empty view is shown and a dialog offers choices. A result
                // of "1" opens the liked-users list and "2" opens the match-criteria screen.
                // exitPage checks this view's visibility.
                relaLoadingEmpty.setVisibility(View.VISIBLE);
                DialogUtils.showConfirmDialog(this, "与已喜欢的TA聊天", "放宽择偶条件", "取消", "今天满足你择偶要求的用户已看完，你可以", new ConfirmCallback() {
                    @Override
                    public void onSuccess(String data) {
                        if ("1".equals(data)) {
                            pageGo("/persional/ListLikeActivity_url");
                        } else if ("2".equals(data)) {
                            pageGo("/index/MateScreenActivity_url");
                        }
                    }
                });
            }
        } else {
            // For a skip, the server is notified and the card advances. canUndo is set only after
            // showNextEntity, because showNextEntity clears it.
            if (tab == 1) {
                ProfileApi.skipUser(this, oppositeId);
                showNextEntity();
                canUndo = true;
            } else {
                likeWithAnimation();
            }
        }
    }

    @Override
    void onHomeDataLoaded(boolean visible, IndexEntity tmpEntity) {
        super.onHomeDataLoaded(visible, tmpEntity);
        initViews();
        if (tmpEntity.isMutualLike == 1) {
            imBottomRightChange.setImageResource(R.mipmap.profileself_like_pressed);
        } else {
            imBottomRightChange.setImageResource(R.drawable.profileself_like_selector);
        }
        nestedScrollview.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollview.smoothScrollTo(0, 0);
            }
        });
    }


    /**
     * Clears canUndo, advances one card, and prefetches once currentIndex reaches size − 2; for
     * example, with 7 cards, moving to index 5 calls requestMatch. Callers must make sure
     * currentIndex + 1 is inside entities, which onSwitchTab does by checking size − 1 >
     * currentIndex first.
     */
    protected void showNextEntity() {
        canUndo = false;
        currentIndex++;
        onHomeDataLoaded(true, entities.get(currentIndex));
        imBottomRightChange.setImageResource(R.drawable.profileself_like_selector);
        if (currentIndex >= entities.size() - 2) {
            requestMatch();
        }
    }

    @Override
    void refreshContent() {
        // canUndo is set only by a skip and cleared by one undo or by moving to another card, so
        // at most one step back is possible per skip.
        if (!canUndo) {
            CommonUtils.showToast("只能退回上一个点“X”的人");
            return;
        }
        canUndo = false;
        // Returns to the skipped card. A skip always follows showNextEntity, so currentIndex is at
        // least 1 here.
        currentIndex--;
        onHomeDataLoaded(true, entities.get(currentIndex));
    }

    /**
     * Shows the pressed icon for 500 ms. A card that is already a mutual like just advances, with
     * no request. Otherwise the like request's resultCode decides: 1 marks a mutual like, shows
     * the bind dialog and advances; 2 shows a hint dialog and advances on confirm; 3 offers a quiz
     * that opens CommQaActivity on "1" without advancing; any other code advances at once.
     */
    private void likeWithAnimation() {
        imBottomRightChange.setImageResource(R.mipmap.profileself_like_pressed);

        imBottomRightChange.postDelayed(new Runnable() {
            @Override
            public void run() {
                imBottomRightChange.setImageResource(R.drawable.profileself_like_selector);
            }
        }, 500);
        if (homeData.isMutualLike == 1) {
            showNextEntity();
            return;
        }

        // likeInProgress is set in onStart and cleared in onFinish, so taps made while a request
        // is pending are ignored.
        if (!likeInProgress) {
            ProfileApi.sendLike(this, oppositeId, new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    likeInProgress = true;
                }

                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject jsonObject = CommonUtils.parseResponse(response);

                        // Any code other than 1 shows the server's msg as a toast and stays on the
                        // same card. JSON parsing or missing-key exceptions are caught and only
                        // printed.
                        if (jsonObject.getInt("code") == 1) {
                            homeData.isLike = 1;
                            int resultCode = jsonObject.getInt("resultCode");
                            if (resultCode == 1) {
                                imBottomRightChange.setImageResource(R.mipmap.profileself_like_pressed);
                                homeData.isMutualLike = 1;
                                updateMatchIcon(homeData.isMutualLike);
                                // The screenshot is taken before showNextEntity, so the dialog's
                                // background still shows the matched card.
                                AccountBindDialog.show(IndexHomeActity.this, homeData.getBriefInfo().user_photo, homeData.getBriefInfo().nete_account, homeData.getBriefInfo().user_nick, new BitmapDrawable(ScreenshotUtils.capture(IndexHomeActity.this)));
                                showNextEntity();
                            } else if (resultCode == 2) {
                                DialogUtils.showDialog(IndexHomeActity.this, "知道啦", "", "", "喜欢后，在【我的】-【我喜欢的】列表中查看并开启聊天", new ConfirmCallback() {
                                    @Override
                                    public void onSuccess(String data) {
                                        showNextEntity();
                                    }
                                });
                            } else if (resultCode == 3) {
                                //去答题
                                DialogUtils.showDialog(IndexHomeActity.this, "去答题", "取消", "", homeData.getBriefInfo().user_nick + "邀请你答题，测测你和Ta的匹配度？", new ConfirmCallback() {
                                    @Override
                                    public void onSuccess(String data) {
                                        if ("1".equals(data)) {
                                            AnalyticsUtils.recordEvent(IndexHomeActity.this, "sgl_personal_profile_answer");
                                            CommQaActivity.navigate(oppositeId);
                                        }
                                    }
                                });
                            } else {
                                showNextEntity();
                            }
                        } else {
                            String message = jsonObject.getString("msg");
                            CommonUtils.showToast(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    likeInProgress = false;
                }
            });
        }
    }

    @Override
    public void pageBack(View v) {
        exitPage();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * With a callback set, this reports the exit. If the empty view is visible, it passes a null
     * entity with the index and calls finish() instead of the back path. Otherwise it passes the
     * current entity and index and leaves through the normal back handling. The callback is nulled
     * either way, so it fires only once.
     */
    private void exitPage() {
        Logger.log("exitPage-->>exitPage");
        if (null != indexCallback) {
            Logger.log("exitPage-->>mIndexCallBlack");
            if (relaLoadingEmpty.getVisibility() == View.VISIBLE) {
                indexCallback.onExit(null, currentIndex);
                indexCallback = null;
                this.finish();
            } else {
                indexCallback.onExit(entities.get(currentIndex), currentIndex);
                indexCallback = null;
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(updateReceiver);
    }
}
