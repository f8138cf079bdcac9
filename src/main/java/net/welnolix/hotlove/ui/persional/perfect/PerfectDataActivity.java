/*
 * Fills the profile form from perfectInfo, records every edit as a key in changedFields, and sends
 * that map through ProfileApi when saving. Photos and the head image are uploaded with UploadTask
 * first, and their generated keys reach changedFields only after a successful upload, so a failed
 * upload leaves nothing to save. photoList is shared by the adapter, the upload result, the
 * preview and the delete receiver. It may start with a type-3 placeholder, and each index
 * calculation has to allow for it. A successful save stores the nickname and photo key locally and
 * broadcasts up_user_data before closing.
 */
package net.welnolix.hotlove.ui.persional.perfect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.persional.perfect.model.PerfectDataResponse;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.upload.UploadProgressListener;
import net.welnolix.hotlovesdk.upload.UploadResultListener;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;

/**
 * Profile editing screen. Fields are filled from perfectInfo, and edits collect in changedFields,
 * which saveData sends. Leaving with pending edits asks the user to confirm first.
 */
@Route(path = "/persional/PerfectDataActivity")
public class PerfectDataActivity extends PerfectDataViewActivity {

    @Override
    public String getUmengPageName() {
        return "编辑资料";
    }

    @Override
    void loadPerfectData() {
        // The title is set from getProportion() of the loaded data. Every field below is copied
        // straight from perfectInfo, and only birth, stature and weight pass through
        // StringUtils.toText.
        setTitle(perfectInfo.getData().getProportion());
        ImageLoader.loadRoundImage(this, perfectInfo.getData().user_photo_new, imHead, CommonUtils.dp2px(74.0F));
        edNick.setText(perfectInfo.getData().user_nick_new);
        tvAge.setText(StringUtils.toText(perfectInfo.getData().birth));
        tvConstellation.setText(perfectInfo.getData().constellation);
        tvHight.setText(StringUtils.toText(perfectInfo.getData().stature));
        tvWeight.setText(StringUtils.toText(perfectInfo.getData().weight));
        tvEdu.setText(perfectInfo.getData().degree);
        edDuty.setText(perfectInfo.getData().duty);
        tvIncome.setText(perfectInfo.getData().income);
        // Only the exact string "1" turns income display on. Null or any other value leaves it
        // off, and the eye icon is chosen to match.
        if ("1".equals(perfectInfo.getData().income_show)){
            showIncome=true;
            radioShowIncome.setImageResource(R.mipmap.loadings_eyes_normal);
        }else {
            showIncome=false;
            radioShowIncome.setImageResource(R.mipmap.loadings_eyes_selected);
        }
        tvResidence.setText(perfectInfo.getData().location);
        tvShophome.setText(perfectInfo.getData().house);
        tvShopcar.setText(perfectInfo.getData().car);
        tvHangye.setText(perfectInfo.getData().job);
        tvSchool.setText(perfectInfo.getData().school);
        tvFamilybg.setText(perfectInfo.getData().family);
        tvHometown.setText(perfectInfo.getData().hometown);
        tvDrinkwine.setText(perfectInfo.getData().drink);
        tvSmoke.setText(perfectInfo.getData().cigarette);
        tvReligiousbelief.setText(perfectInfo.getData().religion);
        tvEatingHabits.setText(perfectInfo.getData().dietary_habit);
        tvWorkandres.setText(perfectInfo.getData().rest_habit);
        tvSatisfiedPart.setText(perfectInfo.getData().satisfy_part);
        tvInnerMonologue.setText(perfectInfo.getData().inner_word);
        tvHobby.setText(perfectInfo.getData().hobby);
        tvLoveAge.setText(perfectInfo.getData().age_condition);
        tvLoveHight.setText(perfectInfo.getData().stature_condition);
        tvLoveYearIncome.setText(perfectInfo.getData().income_condition);
        tvLoveEdu.setText(perfectInfo.getData().degree_condition);
        tvGoodYou.setText(perfectInfo.getData().appreciate_condition);
        tvBadLove.setText(perfectInfo.getData().unbear_condition);
        // The list is rebuilt from scratch, so reloading does not duplicate entries. The
        // placeholder goes first: with 7 images the adapter gets 8 items, and the images sit at
        // positions 1 to 7.
        photoList.clear();
        // type 3 is the "add photo" placeholder item
        if (perfectInfo.getData().getImage().size()<10){
            photoList.add(new PerfectDataResponse.PerfectData.ImageItem("", 3));
        }
        photoList.addAll(perfectInfo.getData().getImage());
        photoAdapter.setNewData(photoList);
    }

    @Override
    void uploadPhotos(final List<LocalMedia> picList) {
        // names and paths are parallel lists, so the key at index i is the upload name for the
        // file at index i. names is final because the result callback turns those keys into new
        // photo entries.
        final List<String> names=new ArrayList<>();
        List<String> paths=new ArrayList<>();
        for (LocalMedia media:picList){
            names.add(CommonUtils.createUploadKey());
            // The compressed file is preferred, and a null or empty compress path falls back to
            // the original path.
            if (media.getCompressPath()==null||StringUtils.isEmpty((java.lang.CharSequence) media.getCompressPath())){
                paths.add(media.getPath());
            }else {
                paths.add(media.getCompressPath());
            }
        }
        showLoading();
        dialog.setContentText("上传中...");
        new UploadTask(new UploadProgressListener() {
            @Override
            public void onProgress(final String s) {
                CommonUtils.log("上传进度"+s);
                // Progress text reaches the dialog through runOnUiThread, so it does not matter
                // which thread calls the listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setContentText(s);
                    }
                });
            }
        }, names,paths,new UploadResultListener() {
            @Override
            public void onResult(int buketNum, int upFiles) {
                dismissLoading();
                // status 2 means the upload succeeded
                if (buketNum==2){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread because it changes photoList and the adapter.
                            String imageIds = "";
                            for (String imageId: names){
                                // New uploads are appended after the existing entries, each as
                                // type 2 and built from its generated upload name.
                                photoList.add(new PerfectDataResponse.PerfectData.ImageItem(imageId,2));
                            }
                            // Once the list passes ten entries the first one is dropped, which is
                            // the placeholder when one is present. Example: a placeholder plus 8
                            // images plus 2 uploads gives 11 entries, and removing index 0 leaves
                            // 10 images and no add slot.
                            if (photoList.size()>10){
                                photoList.remove(0);
                            }
                            // imageId is rebuilt from every type-2 entry, not just this batch, so
                            // earlier uploads stay included. Entries a and b give "a,b,", and the
                            // trailing comma matches the "id," pattern that the delete receiver
                            // strips.
                            for (PerfectDataResponse.PerfectData.ImageItem item :photoList){
                                if (item.type ==2){
                                    imageIds+=item.image_url+",";
                                }
                            }
                            photoAdapter.setNewData(photoList);
                            changedFields.put("imageId", imageIds);
                        }
                    });
                }else {
                    // On failure neither photoList nor changedFields is touched.
                    StringUtils.showToast("上传失败");
                }
            }
        }).start();
    }


    @Override
    void previewPhoto(final int position) {
        // Placeholder entries are skipped, so ids and urls hold only real images, in list order.
        List<String> ids=new ArrayList<>();
        ArrayList<String> urls=new ArrayList<>();
        for (PerfectDataResponse.PerfectData.ImageItem item:photoList){
            if (item.type !=3){
                ids.add(item.image_id);
                urls.add(item.image_url);
            }
        }
        // The adapter position counts the placeholder, so it is shifted down by one when the list
        // starts with one: tapping position 3 opens preview index 2. This reads photoList.get(0),
        // so the list must not be empty when a photo is previewed.
        int p =photoList.get(0).type==3?(position-1):position;
        MultiPicturePreviewActivity.startWithIds(this,ids,urls,p,1);
    }

    @Override
    void uploadHeadImage(List<LocalMedia> picList) {
        // A null or empty selection returns before any loading dialog is shown.
        if (picList==null||picList.size()==0){
            return;
        }
        // Only the first selected media is used, and its generated key is what gets saved as
        // user_photo_new.
        LocalMedia media =picList.get(0);
        final String name=CommonUtils.createUploadKey();
        List<String> n=new ArrayList<>();
        n.add(name);
        List<String> d=new ArrayList<>();
        // The cropped file is preferred, and an empty cut path falls back to the original path.
        // The same choice is repeated below for the preview.
        if (StringUtils.isEmpty((java.lang.CharSequence) media.getCutPath())) {
            d.add(media.getPath());
        }else {
            d.add(media.getCutPath());
        }
        showLoading();
        dialog.setContentText("上传中...");
        new UploadTask(new UploadProgressListener() {
            @Override
            public void onProgress(final String s) {
                CommonUtils.log("上传进度"+s);
            }
        }, n,d,new UploadResultListener() {
            @Override
            public void onResult(int buketNum, int upFiles) {
                dismissLoading();
                if (buketNum==2){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The key is recorded only after a successful upload, so saveData
                            // never sends a key whose file failed to upload.
                            changedFields.put("user_photo_new", name);
                        }
                    });

                }else {
                    StringUtils.showToast("上传失败");
                }
            }
        }).start();
        // The head preview is loaded from the local file right after the upload starts, without
        // waiting for the result. imHead therefore shows the new picture even if the upload later
        // fails.
        if (StringUtils.isEmpty((java.lang.CharSequence) media.getCutPath())) {
            ImageLoader.loadRoundImage( this,  media.getPath(),imHead, CommonUtils.dp2px(80.0F));
        }else {
            ImageLoader.loadRoundImage(this,  media.getCutPath(),imHead, CommonUtils.dp2px(80.0F));
        }
    }


    @Override
    void saveData() {
        // changedFields is sent as it stands, and this method does not check whether it is empty.
        ProfileApi.updateUserData(this, changedFields, new LoadingCallback(this,"保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                int res= CommonUtils.getResultCode(response);
                // Only result code 1 counts as success. Any other code leaves the screen open with
                // its edits in place.
                if (res==1){
                    if (changedFields.get("user_nick_new")!=null){
                        // The stored nickname is read from edNick, not from changedFields, so it
                        // reflects the text box at the moment the response arrives.
                        UserDataStore.putString("UserData_user_nick_new",edNick.getText().toString());
                    }
                    if (changedFields.get("user_photo_new")!=null){
                        UserDataStore.putString("UserData_user_photo_new",changedFields.get("user_photo_new"));
                    }
                    // The broadcast goes out before finish, so receivers of up_user_data can
                    // reload the user data.
                    sendBroadcast(new Intent("up_user_data"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, and the two calls must
        // stay paired because unregisterReceiver throws for a receiver that was never registered.
        IntentFilter filter = new IntentFilter("up_user_del_img");
        registerReceiver(imageDeleteReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(imageDeleteReceiver);
    }

    @Override
    public void pageBack(View v) {
        // Both the toolbar back button and the system back key go through initViews, so neither
        // one can leave silently while edits are pending.
        initViews();
    }


    @Override
    public void onBackPressed() {
        initViews();
    }
    private void initViews(){
        // Any entry in changedFields counts as an unsaved edit, including one written only by a
        // successful upload.
        if (changedFields.size()==0){
            finish();
        }else{
            DialogUtils.showConfirmDialog(PerfectDataActivity.this, "取消", "放弃保存返回", "", "修改未保存，如要保存修改，请点击屏幕右上角保存按钮", new ConfirmCallback() {
                @Override
                public void onSuccess(String s) {
                    // Only the callback value "2" closes the screen. Any other value keeps the
                    // screen open and its edits intact.
                    if ("2".equals(s)){
                        finish();
                    }
                }
            });
        }
    }
    /**
     * Handles up_user_del_img broadcasts by removing the named image from photoList and from the
     * pending imageId string.
     */
    BroadcastReceiver imageDeleteReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id=intent.getStringExtra("image_url");
            // A missing type extra defaults to 2, the type given to uploaded images.
            int type=intent.getIntExtra("type",2);
            // The removal depends on ImageItem equality with an item built from the broadcast's
            // image_url and type.
            photoList.remove(new PerfectDataResponse.PerfectData.ImageItem(id,type));
            // After a removal there is room again, so the placeholder is put back at the front if
            // it is missing. A list left empty gets no placeholder.
            if (photoList.size()>0&&photoList.get(0).type!=3){
                photoList.add(0,new PerfectDataResponse.PerfectData.ImageItem("", 3));
            }
            photoAdapter.notifyDataSetChanged();
            if (type==2){
                try {
                    // replace drops every "id," occurrence from the comma list: for "a,b," and id
                    // a the result is "b,". If changedFields holds no imageId entry, get returns
                    // null, and the resulting exception is caught, leaving the map unchanged.
                    String imageId= changedFields.get("imageId").replace(id+",","");
                    if (imageId.length()>0){
                        changedFields.put("imageId", imageId);
                    }else{
                        // An emptied list removes the key rather than sending an empty string.
                        changedFields.remove("imageId");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }
    };
    
}
