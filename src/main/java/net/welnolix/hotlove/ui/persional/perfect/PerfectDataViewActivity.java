/*
 * Shows the user's profile and partner-preference fields as an editable form and keeps a map of
 * only the values that differ from what the server returned. onCreate sets the layout and binds
 * the views. initViews then sets up the photo strip, the text watchers and the save action, and
 * ProfileApi.getPerfectData fills perfectInfo from cache and again from the network, calling
 * loadPerfectData each time. Taps go to onViewClicked, which opens a picker, a dialog or another
 * screen. Picker callbacks and onActivityResult compare each new text with the matching field of
 * perfectInfo.getData(), then put or remove that key in changedFields. Loading, photo handling and
 * saving are left to subclasses through five abstract methods.
 */
package net.welnolix.hotlove.ui.persional.perfect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.persional.perfect.model.PerfectDataResponse;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageListCallback;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.FieldChangeMap;
import net.welnolix.hotlovesdk.utils.ToastUtils;
import net.welnolix.hotlovesdk.views.dialog.ChoseHightDialog;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

/**
 * 资料完成界面
 */
public abstract class PerfectDataViewActivity extends BaseActivity {
    /**
     * The right-hand title view. initViews disables it and passes it to the FieldChangeMap that
     * backs changedFields.
     */
    @Bind(R.id.tv_right_text)
    AppCompatTextView tvRightText;

    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.rela_head)
    RelativeLayout relaHead;
    @Bind(R.id.rv_photo)
    RecyclerView rvPhoto;
    @Bind(R.id.ed_nick)
    AppCompatEditText edNick;
    @Bind(R.id.tv_sex)
    AppCompatTextView tvSex;
    /**
     * Holds the birth date chosen in the date picker. Its text is what gets compared with the
     * loaded birth value.
     */
    @Bind(R.id.tv_age)
    AppCompatTextView tvAge;
    @Bind(R.id.rela_chose_age)
    RelativeLayout relaChoseAge;
    @Bind(R.id.tv_constellation)
    AppCompatTextView tvConstellation;
    @Bind(R.id.tv_hight)
    AppCompatTextView tvHight;
    @Bind(R.id.rela_chose_hight)
    RelativeLayout relaChoseHight;
    @Bind(R.id.tv_weight)
    AppCompatTextView tvWeight;
    @Bind(R.id.rela_chose_weight)
    RelativeLayout relaChoseWeight;
    @Bind(R.id.tv_edu)
    AppCompatTextView tvEdu;
    @Bind(R.id.rela_chose_edu)
    RelativeLayout relaChoseEdu;
    @Bind(R.id.tv_income)
    AppCompatTextView tvIncome;
    @Bind(R.id.radio_show_income)
    ImageView radioShowIncome;
    @Bind(R.id.rela_income)
    RelativeLayout relaIncome;
    @Bind(R.id.tv_residence)
    AppCompatTextView tvResidence;
    @Bind(R.id.rela_chose_residence)
    RelativeLayout relaChoseResidence;
    @Bind(R.id.tv_shophome)
    AppCompatTextView tvShophome;
    @Bind(R.id.rela_chose_shophome)
    RelativeLayout relaChoseShophome;
    @Bind(R.id.tv_shopcar)
    AppCompatTextView tvShopcar;
    @Bind(R.id.rela_chose_shopcar)
    RelativeLayout relaChoseShopcar;
    @Bind(R.id.tv_hangye)
    AppCompatTextView tvHangye;
    @Bind(R.id.rela_chose_hangye)
    RelativeLayout relaChoseHangye;
    /**
     * Declared as an edit field despite its tv prefix. The school is typed in directly, and a
     * TextWatcher tracks it under the key 'school'.
     */
    @Bind(R.id.tv_school)
    AppCompatEditText tvSchool;
    @Bind(R.id.rela_chose_school)
    RelativeLayout relaChoseSchool;
    @Bind(R.id.tv_familybg)
    AppCompatTextView tvFamilybg;
    @Bind(R.id.rela_chose_familybg)
    RelativeLayout relaChoseFamilybg;
    @Bind(R.id.tv_hometown)
    AppCompatTextView tvHometown;
    @Bind(R.id.rela_chose_hometown)
    RelativeLayout relaChoseHometown;
    @Bind(R.id.tv_drinkwine)
    AppCompatTextView tvDrinkwine;
    @Bind(R.id.rela_chose_drinkwine)
    RelativeLayout relaChoseDrinkwine;
    @Bind(R.id.tv_smoke)
    AppCompatTextView tvSmoke;
    @Bind(R.id.rela_chose_smoke)
    RelativeLayout relaChoseSmoke;
    @Bind(R.id.tv_religiousbelief)
    AppCompatTextView tvReligiousbelief;
    @Bind(R.id.rela_chose_religiousbelief)
    RelativeLayout relaChoseReligiousbelief;
    @Bind(R.id.tv_eating_habits)
    AppCompatTextView tvEatingHabits;
    @Bind(R.id.rela_chose_eating_habits)
    RelativeLayout relaChoseEatingHabits;
    @Bind(R.id.tv_workandres)
    AppCompatTextView tvWorkandres;
    @Bind(R.id.rela_chose_workandres)
    RelativeLayout relaChoseWorkandres;
    @Bind(R.id.tv_satisfied_part)
    AppCompatTextView tvSatisfiedPart;
    @Bind(R.id.rela_chose_satisfied_part)
    RelativeLayout relaChoseSatisfiedPart;
    /**
     * Both this row and tvInnerMonologue open the same edit screen, which uses request code 4.
     */
    @Bind(R.id.rela_chose_Inner_monologue)
    RelativeLayout relaChoseInnerMonologue;
    @Bind(R.id.tv_Inner_monologue)
    AppCompatTextView tvInnerMonologue;
    @Bind(R.id.rela_chose_hobby)
    RelativeLayout relaChoseHobby;
    @Bind(R.id.tv_hobby)
    AppCompatTextView tvHobby;
    @Bind(R.id.tv_love_age)
    AppCompatTextView tvLoveAge;
    @Bind(R.id.rela_chose_love_age)
    RelativeLayout relaChoseLoveAge;
    @Bind(R.id.tv_love_hight)
    AppCompatTextView tvLoveHight;
    @Bind(R.id.rela_chose_love_hight)
    RelativeLayout relaChoseLoveHight;
    @Bind(R.id.tv_love_year_income)
    AppCompatTextView tvLoveYearIncome;
    @Bind(R.id.rela_chose_love_year_income)
    RelativeLayout relaChoseLoveYearIncome;
    @Bind(R.id.tv_love_edu)
    AppCompatTextView tvLoveEdu;
    @Bind(R.id.rela_chose_love_edu)
    RelativeLayout relaChoseLoveEdu;
    @Bind(R.id.tv_good_you)
    AppCompatTextView tvGoodYou;
    @Bind(R.id.rela_chose_love_good_you)
    RelativeLayout relaChoseLoveGoodYou;
    @Bind(R.id.tv_bad_love)
    AppCompatTextView tvBadLove;
    @Bind(R.id.rela_chose_love_bad_love)
    RelativeLayout relaChoseLoveBadLove;
    @Bind(R.id.rela_constellation)
    RelativeLayout relaConstellation;
    @Bind(R.id.ed_duty)
    AppCompatEditText edDuty;
    /**
     * Bound but given no click case; duty is edited through edDuty instead.
     */
    @Bind(R.id.rela_chose_duty)
    RelativeLayout relaChoseDuty;

    /**
     * One dialog instance shared by the partner-age and partner-height rows. Opening either row
     * dismisses the previous dialog, and onDestroy dismisses whatever is still open.
     */
    ChoseHightDialog pickerDialog;


    /**
     * Income visibility as tracked on this screen, flipped by the radio_show_income case in
     * onViewClicked. Starts out true.
     */
    boolean showIncome = true;

    /**
     * Backing list for photoAdapter, which is built over this same list. An item of type 3 is
     * drawn as the add tile.
     */
    List<PerfectDataResponse.PerfectData.ImageItem> photoList = new ArrayList<>();
    BaseAdapter photoAdapter;

    /**
     * The profile as last returned by getPerfectData, null until the cache or network answer
     * arrives. Every change check compares against its getData() fields. This is why the text
     * watchers and most click cases return early while it is null.
     */
    PerfectDataResponse perfectInfo;
    /**
     * Photo-source pop-up for the head row. It is replaced on each tap and dismissed in onDestroy.
     */
    ChosePhotoPopwindow headPopwindow;
    // edited fields that differ from the loaded profile data
    Map<String,String> changedFields;

    /**
     * Order matters here. Views are bound before initViews touches them, and initViews creates
     * changedFields before the request can deliver data that the watchers and callbacks compare
     * against.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_data);
        ButterKnife.bind(this);
        setTitle("资料完成度0%");

        initViews();

        // The callback can fire twice, once from cache and once from the network. loadPerfectData
        // may therefore run twice and has to cope with being called again; each call sees the
        // newest perfectInfo.
        ProfileApi.getPerfectData(this, new ResponseCallback<PerfectDataResponse>() {
            @Override
            public void onCacheSuccess(Response<PerfectDataResponse> response) {
                // perfectInfo is set before loadPerfectData is called. Any watcher triggered while
                // loadPerfectData runs therefore compares against this response.
                perfectInfo = response.body();
                loadPerfectData();
            }

            @Override
            public void onSuccess(Response<PerfectDataResponse> response) {
                perfectInfo = response.body();
                loadPerfectData();
            }

            @Override
            public void onError(Response<PerfectDataResponse> response) {
                super.onError(response);
                ToastUtils.show("请求出错");
            }
        });



    }

    /**
     * Sets up everything that does not depend on server data: the disabled right-hand text and the
     * change map, the sex label, the photo strip with its adapter and click handling, the save
     * action, and the three text watchers.
     */
    private void initViews(){
        tvRightText.setEnabled(false);
        // changedFields starts empty. It is written only by the watchers, the picker callbacks and
        // onActivityResult. Its keys are profile field names such as 'birth' or 'stature', and its
        // values are the new texts.
        changedFields = new FieldChangeMap(tvRightText);
        // Sex comes from the local store, not from the profile response. The value '1' shows 男,
        // and any other value, including a missing one, shows 女. tvSex has no click case, so it is
        // display only.
        tvSex.setText("1".equals(UserDataStore.getString("UserData_user_sex")) ? "男":"女");
        rvPhoto.setLayoutManager(new WrapContentLinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // Nested scrolling is turned off so this horizontal list does not take part in its
        // parent's nested scrolling.
        rvPhoto.setNestedScrollingEnabled(false);
        // The adapter draws each ImageItem into rv_photo_item and shares photoList as its data.
        photoAdapter = new BaseAdapter<PerfectDataResponse.PerfectData.ImageItem>(R.layout.rv_photo_item,photoList){

            @Override
            protected void convert(CommBaseViewHolder holder, PerfectDataResponse.PerfectData.ImageItem item) {
                super.convert(holder, item);

                CommonUtils.log("相册显示-->>"+item.image_url);
                // Type 3 marks the add tile, which shows a local plus drawable instead of loading
                // image_url.
                if (item.type == 3) {
                    holder.setImageRes(R.id.im_photo,R.drawable.edit_plus_selector);
                } else {
                    // Remote photos are loaded at a size of 92dp, converted to pixels for the
                    // current screen.
                    holder.setImage(PerfectDataViewActivity.this,item.image_url,R.id.im_photo, CommonUtils.dp2px(92.0F));
                }
            }
        };
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              PerfectDataResponse.PerfectData.ImageItem item = (PerfectDataResponse.PerfectData.ImageItem) photoAdapter.getData().get(position);
              // Only the first item opens the gallery, and only when it is the add tile. Every
              // other tap previews its position, including a type-3 item further along.
              if (position == 0 && item.type == 3) {
                  // The selection limit is 11 minus the current item count. With the add tile and
                  // 4 photos, size is 5, so up to 6 may be picked, giving 10 photos in total.
                  GetPhotoActivity.selectPhotos(PerfectDataViewActivity.this, 11 - photoAdapter.getData().size(), new ImageListCallback() {
                      @Override
                      public void imageList(List<LocalMedia> imageList) {
                          uploadPhotos(imageList);
                      }
                  });
              }else {
                  previewPhoto(position);
              }
            }
        });


        // The save text in the title bar hands over to saveData. The edits collected so far are in
        // changedFields.
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        edNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made before the profile arrives are not recorded, since there is nothing
                // to compare them against.
                if (perfectInfo == null) {
                    return;
                }
                // Blank or all-space input removes the key, so clearing the field never records an
                // empty nickname. Text equal to the loaded user_nick_new also removes the key;
                // anything else is stored trimmed.
                if (CommonUtils.isEmpty(s.toString().trim())) {
                    changedFields.remove("user_nick_new");
                }else {
                    if (s.toString().equals(perfectInfo.getData().user_nick_new)) {
                        changedFields.remove("user_nick_new");
                    }else {
                        changedFields.put("user_nick_new",s.toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rules as the nickname watcher, applied under the key 'school' and compared
                // with the loaded school.
                CommonUtils.log("tvSchool-->>"+s.toString());
                if (perfectInfo == null) {
                    return;
                }
                if (CommonUtils.isEmpty(s.toString().trim())) {
                    changedFields.remove("school");
                }else {
                    if (s.toString().equals(perfectInfo.getData().school)) {
                        changedFields.remove("school");
                        CommonUtils.log("tvSchoolremove-->>"+s.toString());
                    }else {
                        changedFields.put("school",s.toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edDuty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rules again for the duty text, stored under 'duty'.
                CommonUtils.log("edDuty-->>"+s.toString());
                if (perfectInfo == null) {
                    return;
                }
                if (CommonUtils.isEmpty(s.toString().trim())) {
                    changedFields.remove("duty");
                }else {
                    if (s.toString().equals(perfectInfo.getData().duty)) {
                        changedFields.remove("duty");
                        CommonUtils.log("duty-->>"+s.toString());
                    }else {
                        changedFields.put("duty",s.toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * One handler for every listed id. This list must match the ids the binder attaches listeners
     * to, so a new tappable row needs its id both here and in a switch case.
     */
    @OnClick({R.id.rela_head,R.id.rela_chose_age,R.id.radio_show_income,R.id.rela_chose_hight,R.id.rela_income,R.id.rela_chose_weight,R.id.rela_chose_edu,R.id.rela_chose_residence,R.id.rela_chose_shophome,R.id.rela_chose_shopcar,
            R.id.rela_chose_hangye,R.id.rela_chose_familybg,R.id.rela_chose_hometown,R.id.rela_chose_drinkwine,R.id.rela_chose_smoke,R.id.rela_chose_religiousbelief,R.id.rela_chose_eating_habits,
    R.id.rela_chose_workandres,R.id.rela_chose_satisfied_part,R.id.rela_chose_Inner_monologue,R.id.tv_Inner_monologue,R.id.rela_chose_hobby,R.id.tv_hobby,R.id.rela_chose_love_age,R.id.rela_chose_love_hight,R.id.rela_chose_love_year_income,R.id.rela_chose_love_edu,R.id.rela_chose_love_good_you,R.id.rela_chose_love_bad_love})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before a picker, dialog or new screen opens over the form.
        CommonUtils.hideKeyboard(edNick);
        CommonUtils.hideKeyboard(edNick);
        CommonUtils.hideKeyboard(tvSchool);
        // Every case except the head row reads perfectInfo.getData(). Without loaded data those
        // taps therefore do nothing.
        if (perfectInfo == null && view.getId() != R.id.rela_head) {
            return;
        }
        switch (view.getId()) {
            case R.id.rela_head:
                // Any earlier pop-up is dismissed first, so only one is live at a time.
                if (headPopwindow != null) {
                    headPopwindow.dismiss();
                    headPopwindow = null;
                }
                headPopwindow = new ChosePhotoPopwindow(this, new ChosePhotoPopwindow.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Item 0 takes a new photo. Every other item picks one from the gallery.
                        // Both paths hand the result to uploadHeadImage.
                        if (position == 0) {
                            GetPhotoActivity.takePhoto(PerfectDataViewActivity.this, new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> list) {
                                    uploadHeadImage(list);
                                }
                            });
                        }else {
                            GetPhotoActivity.selectPhoto(PerfectDataViewActivity.this, new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> list) {
                                    uploadHeadImage(list);
                                }
                            });
                        }
                    }
                });
                break;

            case R.id.rela_chose_age:
                // showDatePicker writes into both tvAge and tvConstellation before this listener
                // runs.
                DialogUtils.showDatePicker(this, tvAge, tvConstellation, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only birth is compared, but birth and constellation are recorded or
                        // dropped together, because the date picker sets both views.
                        if (tvAge.getText().toString().equals(perfectInfo.getData().birth)) {
                            changedFields.remove("birth");
                            changedFields.remove("constellation");
                        }else {
                            changedFields.put("birth",tvAge.getText().toString());
                            changedFields.put("constellation",tvConstellation.getText().toString());
                        }
                    }
                });
                break;
            case R.id.rela_chose_hight:
                List<String> hightList = new ArrayList<>();
                // 61 entries, from 140cm to 200cm. The 30 passed below is the index of '170cm' in
                // this list.
                for (int i=0;i<61;i++){
                    hightList.add(String.valueOf(i+140)+"cm");
                }
                DialogUtils.showOptionsPicker(this, tvHight, hightList,"选择身高",30, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picker has already written the chosen text into tvHight, so reading
                        // it back gives the selection. The same read-then-compare step follows in
                        // every picker callback below.
                        String value = tvHight.getText().toString();
                        if (value.equals(perfectInfo.getData().stature)) {
                            changedFields.remove("stature");
                        }else {
                            changedFields.put("stature",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_weight:
                List<String> weightList = new ArrayList<>();
                // 166 entries, from 35kg to 200kg. The 25 passed below is the index of '60kg'.
                for (int i=0;i<166;i++){
                    weightList.add(String.valueOf(i+35)+"kg");
                }
                DialogUtils.showOptionsPicker(this, tvWeight, weightList, "选择体重",25, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvWeight.getText().toString();
                        if (value.equals(perfectInfo.getData().weight)) {
                            changedFields.remove("weight");
                        }else {
                            changedFields.put("weight",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_edu:
                // Options come from a string array resource. The number after the title differs
                // per picker: 1 here, 2 for income and 0 for most others.
                DialogUtils.showOptionsPicker(this, tvEdu, Arrays.asList(getResources().getStringArray(R.array.array_education)), "选择学历",1, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvEdu.getText().toString();
                        if (value.equals(perfectInfo.getData().degree)) {
                            changedFields.remove("degree");
                        }else {
                            changedFields.put("degree",value);
                        }
                    }
                });
                break;
            case R.id.radio_show_income:
                // income_show: "1" visible, "2" hidden
                if (showIncome) {
                    DialogUtils.showConfirmDialog(this, "确定隐藏", "取消", null, "选择隐藏后，收入信息仅对自己可见，隐藏收入不会影响智能匹配。", new ConfirmCallback() {
                        @Override
                        public void onSuccess(String s) {
                            if ("1".equals(s)) {
                                showIncome = false;
                                // The selected eye image marks income as hidden, and the normal
                                // image below marks it as shown.
                                radioShowIncome.setImageResource(R.mipmap.loadings_eyes_selected);
                                if ("2".equals(perfectInfo.getData().income_show)) {
                                    changedFields.remove("income_show");
                                }else {
                                    changedFields.put("income_show","2");
                                }
                            }
                        }
                    });

                }else {
                    showIncome = true;
                    radioShowIncome.setImageResource(R.mipmap.loadings_eyes_normal);
                    if ("1".equals(perfectInfo.getData().income_show)) {
                        changedFields.remove("income_show");
                    }else {
                        changedFields.put("income_show","1");
                    }
                }
                break;
            case R.id.rela_income:
                DialogUtils.showOptionsPicker(this, tvIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom)), "选择收入",2, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvIncome.getText().toString();
                        if (value.equals(perfectInfo.getData().income)) {
                            changedFields.remove("income");
                        }else {
                            changedFields.put("income",value);
                        }
                    }
                });
                break;
            // Keys do not always match the view names. Residence is stored as 'location', shophome
            // as 'house', shopcar as 'car', hangye as 'job', familybg as 'family', drinkwine as
            // 'drink' and smoke as 'cigarette'.
            case R.id.rela_chose_residence:
                DialogUtils.showLocationPicker(this, tvResidence, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvResidence.getText().toString();
                        if (value.equals(perfectInfo.getData().location)) {
                            changedFields.remove("location");
                        }else {
                            changedFields.put("location",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_shophome:
                // Fixed two-entry list. As with every picker here, the chosen text itself is
                // stored, not its index.
                List<String> items = new ArrayList<>();
                items.add("已购房");
                items.add("未购房");
                DialogUtils.showOptionsPicker(this, tvShophome, items, "选择购房情况",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvShophome.getText().toString();
                        if (value.equals(perfectInfo.getData().house)) {
                            changedFields.remove("house");
                        }else {
                            changedFields.put("house",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_shopcar:
                List<String> items2 = new ArrayList<>();
                items2.add("已购车");
                items2.add("未购车");
                DialogUtils.showOptionsPicker(this, tvShopcar, items2, "选择购车情况",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvShopcar.getText().toString();
                        if (value.equals(perfectInfo.getData().car)) {
                            changedFields.remove("car");
                        }else {
                            changedFields.put("car",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_hangye:
                DialogUtils.showJobPicker(this, tvHangye, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvHangye.getText().toString();
                        if (value.equals(perfectInfo.getData().job)) {
                            changedFields.remove("job");
                        }else {
                            changedFields.put("job",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_familybg:
                List<String> items3 = new ArrayList<>();
                items3.add("独生子女");
                items3.add("有兄弟姐妹");
                DialogUtils.showOptionsPicker(this, tvFamilybg, items3, "选择家庭背景",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvFamilybg.getText().toString();
                        if (value.equals(perfectInfo.getData().family)) {
                            changedFields.remove("family");
                        }else {
                            changedFields.put("family",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_hometown:
                DialogUtils.showOptionsPicker(this, tvHometown, Arrays.asList(getResources().getStringArray(R.array.array_hometown)), "选择家乡",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvHometown.getText().toString();
                        if (value.equals(perfectInfo.getData().hometown)) {
                            changedFields.remove("hometown");
                        }else {
                            changedFields.put("hometown",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_drinkwine:
                List<String> items4 = new ArrayList<>();
                items4.add("不喝酒");
                items4.add("偶尔喝酒");
                items4.add("每天离不开酒");
                DialogUtils.showOptionsPicker(this, tvDrinkwine, items4, "选择饮酒情况",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvDrinkwine.getText().toString();
                        if (value.equals(perfectInfo.getData().drink)) {
                            changedFields.remove("drink");
                        }else {
                            changedFields.put("drink",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_smoke:
                List<String> items5 = new ArrayList<>();
                items5.add("不吸烟，且反感吸烟");
                items5.add("不吸烟，但不反感");
                items5.add("偶尔吸烟");
                items5.add("每天都吸烟");
                // The four smoking options are built inline; the choice is stored under
                // 'cigarette'.
                DialogUtils.showOptionsPicker(this, tvSmoke, items5, "选择吸烟情况",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvSmoke.getText().toString();
                        if (value.equals(perfectInfo.getData().cigarette)) {
                            changedFields.remove("cigarette");
                        }else {
                            changedFields.put("cigarette",value);

                        }
                    }
                });
                break;
            case R.id.rela_chose_religiousbelief:
                DialogUtils.showOptionsPicker(this, tvReligiousbelief, Arrays.asList(getResources().getStringArray(R.array.array_religiousbelief)), "选择宗教信仰",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvReligiousbelief.getText().toString();
                        if (value.equals(perfectInfo.getData().religion)) {
                            changedFields.remove("religion");
                        }else {
                            changedFields.put("religion",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_eating_habits:
                DialogUtils.showOptionsPicker(this, tvEatingHabits, Arrays.asList(getResources().getStringArray(R.array.array_ating_habits)), "选择饮食习惯",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvEatingHabits.getText().toString();
                        if (value.equals(perfectInfo.getData().dietary_habit)) {
                            changedFields.remove("dietary_habit");
                        }else {
                            changedFields.put("dietary_habit",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_workandres:
                DialogUtils.showOptionsPicker(this, tvWorkandres, Arrays.asList(getResources().getStringArray(R.array.array_workandres)), "选择作息习惯",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvWorkandres.getText().toString();
                        if (value.equals(perfectInfo.getData().rest_habit)) {
                            changedFields.remove("rest_habit");
                        }else {
                            changedFields.put("rest_habit",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_satisfied_part:
                // Request code 1. The tag screen receives the current text as selectText, and its
                // answer returns through onActivityResult.
                ARouter.getInstance().build("/persional/ChoseTagActivity").withString("selectText",tvSatisfiedPart.getText().toString().trim()).navigation(this,1);
                break;
            case R.id.rela_chose_Inner_monologue:
            case R.id.tv_Inner_monologue:
                // Request code 4, with editType 1. The hobby edit below opens the same screen with
                // code 5 and no editType.
                ARouter.getInstance().build("/persional/IntroEditActivity").withInt("editType",1).withString("text",tvInnerMonologue.getText().toString()).navigation(this,4);
                break;
            case R.id.rela_chose_hobby:
            case R.id.tv_hobby:
                ARouter.getInstance().build("/persional/IntroEditActivity").withString("text",tvHobby.getText().toString()).navigation(this,5);
                break;
            case R.id.rela_chose_love_age:

                // The shared dialog is replaced, so the new one writes into tvLoveAge and reports
                // to this callback.
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                pickerDialog = new ChoseHightDialog(this, tvLoveAge, new ConfirmCallback() {
                    @Override
                    public void onSuccess(String value) {
                        if (value.equals(perfectInfo.getData().age_condition)) {
                            changedFields.remove("age_condition");
                        }else {
                            changedFields.put("age_condition",value);
                        }
                    }
                });
                // Same dialog class as the height row, set up with 18, 101 and 18 instead of 140,
                // 201 and 140. Its confirmed value is compared with age_condition.
                pickerDialog.setPicker(18,101,18);
                pickerDialog.show();
                break;
            case R.id.rela_chose_love_hight:
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                // Reuses the shared pickerDialog slot, so any age dialog still open is dismissed
                // first.
                pickerDialog = new ChoseHightDialog(this, tvLoveHight, new ConfirmCallback() {
                    @Override
                    public void onSuccess(String value) {
                        if (value.equals(perfectInfo.getData().stature_condition)) {
                            changedFields.remove("stature_condition");
                        }else {
                            changedFields.put("stature_condition",value);
                        }
                    }
                });
                pickerDialog.setPicker(140,201,140);
                pickerDialog.show();
                break;
            case R.id.rela_chose_love_year_income:
                // Uses its own income array and start index 0, separate from the user's income
                // picker. The result is recorded under 'income_condition'.
                DialogUtils.showOptionsPicker(this, tvLoveYearIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom_love)), "选择收入",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvLoveYearIncome.getText().toString();
                        if (value.equals(perfectInfo.getData().income_condition)) {
                            changedFields.remove("income_condition");
                        }else {
                            changedFields.put("income_condition",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_love_edu:
                DialogUtils.showOptionsPicker(this, tvLoveEdu, Arrays.asList(getResources().getStringArray(R.array.array_education_love)), "选择学历",0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String value = tvLoveEdu.getText().toString();
                        if (value.equals(perfectInfo.getData().degree_condition)) {
                            changedFields.remove("degree_condition");
                        }else {
                            changedFields.put("degree_condition",value);
                        }
                    }
                });
                break;
            case R.id.rela_chose_love_good_you:
                // choseType 1 with request code 2 here, and choseType 2 with code 3 below. Their
                // results map to appreciate_condition and unbear_condition.
                ARouter.getInstance().build("/persional/ChoseTagActivity").withInt("choseType",1).withString("selectText",tvGoodYou.getText().toString().trim()).navigation(this,2);
                break;
            case R.id.rela_chose_love_bad_love:
                ARouter.getInstance().build("/persional/ChoseTagActivity").withInt("choseType",2).withString("selectText",tvBadLove.getText().toString().trim()).navigation(this,3);
                break;
        }
    }

    /**
     * Request codes 1 to 5 match the navigation calls in onViewClicked. The 'text' extra is read
     * only on RESULT_OK, so a cancelled screen leaves result empty and both the view and
     * changedFields keep their values. An empty text returned with RESULT_OK is ignored as well,
     * so these screens cannot clear a field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result = "";
        if (resultCode == Activity.RESULT_OK) {
            result = data.getStringExtra("text");
        }
        switch (requestCode){
            case 1:
                if (!CommonUtils.isEmpty(result)) {
                    tvSatisfiedPart.setText(result);
                    // Reached only through screens opened after the perfectInfo guard in
                    // onViewClicked. The view text is updated first, then compared with the loaded
                    // satisfy_part.
                    if (result.equals(perfectInfo.getData().satisfy_part)) {
                        changedFields.remove("satisfy_part");
                    }else {
                        changedFields.put("satisfy_part",result);
                    }
                }
                break;
            case 2:
                if (!CommonUtils.isEmpty(result)) {
                    tvGoodYou.setText(result);
                    if (result.equals(perfectInfo.getData().appreciate_condition)){
                        changedFields.remove("appreciate_condition");
                    }else {
                        changedFields.put("appreciate_condition",result);
                    }
                }
                break;
            case 3:
                if (!CommonUtils.isEmpty(result)) {
                    tvBadLove.setText(result);
                    if (result.equals(perfectInfo.getData().unbear_condition)) {
                        changedFields.remove("unbear_condition");
                    }else {
                        changedFields.put("unbear_condition",result);
                    }
                }
                break;
            case 4:
                if (!CommonUtils.isEmpty(result)) {
                    tvInnerMonologue.setText(result);
                    if (result.equals(perfectInfo.getData().inner_word)) {
                        changedFields.remove("inner_word");
                    }else {
                        changedFields.put("inner_word",result);
                    }
                }
                break;
            // Hobby text from the edit screen, compared with the loaded hobby.
            case 5:
                if (!CommonUtils.isEmpty(result)) {
                    tvHobby.setText(result);
                    if (result.equals(perfectInfo.getData().hobby)) {
                        changedFields.remove("hobby");
                    }else {
                        changedFields.put("hobby",result);
                    }
                }
                break;
        }
        // Called after the local handling so the base activity also sees the result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Called from both response callbacks, right after perfectInfo is replaced.
     */
    abstract void loadPerfectData();
    /**
     * Receives the media list from whichever path was chosen in the head pop-up: item 0 for the
     * camera, any other item for the gallery.
     */
    abstract void uploadHeadImage(List<LocalMedia> imageList);
    /**
     * Receives the adapter position of a tapped photo. Position 0 arrives here only when it is not
     * the add tile.
     */
    abstract void previewPhoto(int position);
    /**
     * Triggered by the save text in the title bar.
     */
    abstract void saveData();
    /**
     * Receives gallery picks from the add tile, at most 11 minus the item count at the time of the
     * tap.
     */
    abstract void uploadPhotos(List<LocalMedia> imageList);

    /**
     * Dismisses the shared picker dialog and the head pop-up so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
        if (headPopwindow != null) {
            headPopwindow.dismiss();
            headPopwindow = null;
        }
    }
}
