/*
 * Shows the signed-in user's profile page. Nickname, age colour, city, avatar, tags, phone hint
 * and score come from stored user preferences, while the photo strip and the current score are
 * fetched from the server. onCreateView inflates and binds the layout, registers for EventBus
 * events, builds an empty photo adapter and starts the photo request. onResume repaints the
 * profile fields from preferences and refreshes the score each time the page returns. A posted
 * DynamicEntity.DataBean event reloads the photos, one click handler routes the tappable rows to
 * other pages by path, and onDestroyView releases the bound views and the event registration.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import lib.common.base.callback.DataCallback;
import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlovesdk.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicPhotoEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;
import net.caiyixui.hotlovesdk.R;

import org.json.JSONObject;

public class PersonalFragment extends BaseFragment
{

    View rootView;

    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(net.welnolix.hotlove.R.id.tv_city)
    TextView tvCity;
    @Bind(net.welnolix.hotlove.R.id.tv_job)
    TextView tvJob;
    @Bind(net.welnolix.hotlove.R.id.lin_personal)
    LinearLayout linPersonal;
    @Bind(net.welnolix.hotlove.R.id.tv_stature)
    TextView tvStature;
    @Bind(net.welnolix.hotlove.R.id.tv_weight)
    TextView tvWeight;
    @Bind(net.welnolix.hotlove.R.id.rv_photo)
    RecyclerView rvPhoto;
    @Bind(net.welnolix.hotlove.R.id.tv_degree)
    TextView tvDegree;
    @Bind(net.welnolix.hotlove.R.id.tv_income)
    TextView tvIncome;
    @Bind(net.welnolix.hotlove.R.id.tv_sigen)
    TextView tvSigen;
    @Bind(net.welnolix.hotlove.R.id.tv_photo_null)
    TextView tvPhotoNull;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(net.welnolix.hotlove.R.id.im_setting)
    ImageView imSetting;
    @Bind(net.welnolix.hotlove.R.id.lin_integral)
    LinearLayout linIntegral;
    @Bind(net.welnolix.hotlove.R.id.lin_yq)
    LinearLayout linYq;
    @Bind(net.welnolix.hotlove.R.id.lin_task)
    LinearLayout linTask;
    @Bind(net.welnolix.hotlove.R.id.tv_user_score)
    TextView tvUserScore;

    // 用户头像和昵称
    private void initViews()
    {
        // Only the exact value "1" picks the first age colour. Any other value, including a
        // missing one, picks the second, because "1".equals accepts null.
        if ("1".equals(UserPrefs.getData("UserData_user_sex")))
        {
            tvAge.setTextColor(getResources().getColor(net.welnolix.hotlove.R.color.cyx_bg_4a90ff));
        }else
        {
            tvAge.setTextColor(getResources().getColor(net.welnolix.hotlove.R.color.bg_ff6161));
        }

        String  city = PrefsUtil.getString("UserData_city");
        // An empty stored city shows the placeholder text instead of a blank label.
        tvCity.setText(EStringUtils.isEmpty(city)?"未知":city);

        // Nothing in this class sets tvAge back to VISIBLE, so once it is hidden here it stays
        // hidden for the life of this view.
        if (EStringUtils.isEmpty(UserPrefs.getData("UserData_age")))
        {
            tvAge.setVisibility(View.GONE);
            tvNick.setText("" + UserPrefs.getData("UserData_user_nick_new"));
        } else
        {
            tvNick.setText("" + UserPrefs.getData("UserData_user_nick_new"));

        }

        // An empty intro leaves tvSigen with whatever text it already shows.
        if (!EStringUtils.isEmpty(UserPrefs.getData("UserData_self_intro")))
        {
            tvSigen.setText(UserPrefs.getData("UserData_self_intro"));
        }
        // Passes the stored avatar address, the target view, 92dp converted to pixels and the
        // white colour resource to FPhotoTool.
        FPhotoTool.displayFrameCircleImage(mContext, UserPrefs.getData("UserData_user_photo_new"), imHead, DScreenUtil.dip2px(92), net.welnolix.hotlove.R.color.white);

        // 设置标签
        setupPersonalTags();

       // 设置手机号
        if (EStringUtils.isEmpty(UserPrefs.getData("UserData_cellphone")))
        {
            // The phone row appears only while no phone number is stored. This matches
            // onViewClicked, which sends such users to the bind-phone page.
            tvPhone.setVisibility(View.VISIBLE);
        } else
        {
            tvPhone.setVisibility(View.GONE);
        }

        // 设置积分
        tvUserScore.setText(String.format("当前积分：%s",UserPrefs.getData("UserData_user_score")));

    }

    @Bind(net.welnolix.hotlove.R.id.tv_age)
    TextView tvAge;

    /**
     * Built once by setupPhotoList during onCreateView, before the first photo load, and reused by
     * every later load.
     */
    BaseAdapter adapter;

    /**
     * 获取用户积分
     */
    private void  loadUserScore()
    {
        // onSuccess expects a JSON object in which code 1 means success and the integer data field
        // holds the score.
        ApiClient.getUserScore(getActivity(), new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                try
                {
                    JSONObject object = new JSONObject(response.body().toString());
                    // Any other code leaves both the stored and the displayed score unchanged. A
                    // parse error is caught and only printed.
                    if (object.getInt("code") == 1)
                    {
                        // Caching the score lets initViews show it immediately on the next resume.
                        // For example, data 120 is stored as "120" and shown after the score
                        // label.
                        UserPrefs.saveData("UserData_user_score",String.valueOf(object.getInt("data")));
                        tvUserScore.setText(String.format("当前积分：%d",object.getInt("data")));
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设置照片墙
    private void setupPhotoList()
    {
        // Lays the photos out in one horizontal row. Nested scrolling is turned off so the strip
        // does not join the enclosing scroll.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(wrapContentLinearLayoutManager);
        rvPhoto.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list, and loadDynamicPhotos replaces its data
        // wholesale.
        List<String> beanList = new ArrayList<String>();
        adapter = new BaseAdapter<String, BaseViewHolder>(net.welnolix.hotlove.R.layout.rv_photo_item, beanList)
        {
            @Override
            protected void convert(BaseViewHolder helper, String strPhoto)
            {
                super.convert(helper, strPhoto);
                // Each cell rounds all four image corners by 5 and hands the photo string to
                // FPhotoTool with 102dp converted to pixels.
                SelectableRoundedImageView imageView = helper.getView(R.id.im_photo);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                // 显示图片
                FPhotoTool.displayAdapterImage(helper, getActivity(), strPhoto, R.id.im_photo, DScreenUtil.dip2px(102));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // 点击照片暂不处理
            }
        });
        rvPhoto.setAdapter(adapter);
    }

    // 获取用户动态列表
    private void loadDynamicPhotos()
    {
        // Requests photo data for the stored user id. It runs at view creation and again on each
        // DynamicEntity.DataBean event.
        DynamicApi.getDynamicPhotos(getActivity(), UserPrefs.getUserId(), new DataCallback<DynamicPhotoEntity>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                // The null checks cover callbacks that arrive after onDestroyView has cleared the
                // bound fields. A hint shows only while the text is empty: it reads as a loading
                // message during the request and as the empty-state message afterwards.
                if (tvPhotoNull != null) tvPhotoNull.setHint("该用户暂未发布动态哟~");
            }

            @Override
            public void onStart(Request<DynamicPhotoEntity, ? extends Request> request)
            {
                super.onStart(request);
                if (tvPhotoNull != null) tvPhotoNull.setHint("获取数据中...");
            }

            @Override
            public void onSuccess(Response<DynamicPhotoEntity> response)
            {
                DynamicPhotoEntity bean = response.body();
                // A null body or null data changes nothing. An empty list shows the placeholder
                // and clears whatever the adapter already displays.
                if (tvPhotoNull != null && bean != null && bean.getData() != null)
                {
                    // Both branches pass the list to setNewData, so the adapter always mirrors the
                    // latest response. Only the placeholder's visibility differs between them.
                    if (bean.getData().size() > 0)
                    {
                        tvPhotoNull.setVisibility(View.GONE);
                        adapter.setNewData(bean.getData());
                    } else
                    {
                        tvPhotoNull.setVisibility(View.VISIBLE);
                        adapter.setNewData(bean.getData());
                    }
                }
            }
        });
    }

    @Bind(net.welnolix.hotlove.R.id.tag_personal)
    TagFlowLayout tagPersonal;
    @Bind(net.welnolix.hotlove.R.id.tv_tag_null)
    TextView tvTagNull;
    private void setupPersonalTags()
    {
        // Tags are stored as one comma-separated string, so "a,b,c" yields three tags. An empty
        // string splits into a single empty element of length 1, so the isEmpty check below is
        // what catches an empty profile.
        String[] persionalTags = UserPrefs.getData("UserData_personal_tag").split(",");
        BLogUtil.i("loadtag==" + UserPrefs.getData("UserData_personal_tag"));
        if (persionalTags==null || persionalTags.length ==0 || EStringUtils.isEmpty(UserPrefs.getData("UserData_personal_tag")))
        {
            tvTagNull.setVisibility(View.VISIBLE);
            tagPersonal.setVisibility(View.GONE);
        } else
        {
            tvTagNull.setVisibility(View.GONE);
            tagPersonal.setVisibility(View.VISIBLE);
        }

        // The adapter is replaced on every call, even when the flow layout is hidden. Each tag is
        // inflated from its own item layout without a parent.
        tagPersonal.setAdapter(new TagAdapter<String>(Arrays.asList(persionalTags))
        {
            @Override
            public View getView(FlowLayout parent, int position, String o)
            {
                TextView tvTag1 = (TextView) View.inflate(mContext, net.welnolix.hotlove.R.layout.personal_tag_layout_item, null);
                tvTag1.setText(o);
                return tvTag1;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // With a null parent, the layout parameters declared on the root element are not resolved
        // against the container.
        rootView = inflater.inflate(net.welnolix.hotlove.R.layout.personal_fragment, null);
        // Binding must come first, because setupPhotoList and loadDynamicPhotos both use bound
        // views.
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so a re-created view depends on that pairing.
        EventBus.getDefault().register(this);
        setupPhotoList();
        loadDynamicPhotos();
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the bound fields here is why the photo callbacks check their views for null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so values changed in preferences while the page was away show on
        // return. The cached score appears first, and loadUserScore then replaces it with the
        // server's value.
        initViews();
        loadUserScore();
    }

    @Override
    public String getUmengPageName()
    {
        return "个人中心页面";
    }

    /**
     * Delivered on the main thread, so the reload can touch views. The event's content is ignored;
     * it only triggers a fresh fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicUpdate(DynamicEntity.DataBean bean)
    {
        loadDynamicPhotos();
    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(net.welnolix.hotlove.R.id.rela_top)
    RelativeLayout relaTop;
    @Bind(net.welnolix.hotlove.R.id.lin_photo_bar)
    LinearLayout linPhotoBar;
    @Bind(net.welnolix.hotlove.R.id.rela_photo)
    RelativeLayout relaPhoto;
    @Bind(net.welnolix.hotlove.R.id.lin_collect)
    LinearLayout linCollect;


    /**
     * Every listed id also gets this handler through the binder. Ids without a case, such as the
     * photo strip, photo bar, placeholder and photo row, are accepted and ignored.
     */
    @OnClick({net.welnolix.hotlove.R.id.im_setting, net.welnolix.hotlove.R.id.lin_personal, net.welnolix.hotlove.R.id.rv_photo, net.welnolix.hotlove.R.id.lin_photo_bar, net.welnolix.hotlove.R.id.tv_photo_null, net.welnolix.hotlove.R.id.rela_photo, R.id.im_head, net.welnolix.hotlove.R.id.lin_integral, net.welnolix.hotlove.R.id.lin_yq, net.welnolix.hotlove.R.id.lin_task, net.welnolix.hotlove.R.id.lin_collect})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case net.welnolix.hotlove.R.id.lin_task:
                pageGo("/user/TaskActivity_url");
                break;
            case net.welnolix.hotlove.R.id.lin_yq:
                pageGo("/user/InvitationCodeActivity_url");
                break;
            case net.welnolix.hotlove.R.id.lin_integral:
                pageGo("/user/IntegralPutForwardActivity_url");
                break;
            // The head and the profile row share one branch, so both open the same page for the
            // same phone state.
            case R.id.im_head:
            case net.welnolix.hotlove.R.id.lin_personal:
                if (EStringUtils.isEmpty(UserPrefs.getData("UserData_cellphone")))
                {// 手机号为空
                    pageGo("/login/BindPhoneActivity");
                } else
                {// 手机号不为空
                    pageGo("/personal/PersonalActivity_url");
                }
                break;
            case net.welnolix.hotlove.R.id.im_setting:
                pageGo("/person/SettingActivity_url");
                break;
            case net.welnolix.hotlove.R.id.lin_collect:
                pageGo("/main/CollectLoveActivity_url");
                break;
        }
    }
}
