/*
 * Runs the registration step where the user fills a three-column grid of nine photo slots, uploads
 * each picked image and hands the uploaded names on in RegisterBean. initData gets the view model
 * and the RegisterBean from the arguments, and initView builds the grid, drag handling and the
 * empty slots. Tapping an empty slot checks the camera permission, opens the gallery and uploads
 * the picked image through ImageUploadTask. A successful upload marks the slot as shown with its
 * upload name, while tapping a filled slot clears it. The next button follows whether any slot is
 * shown.
 */
package net.welnolix.hotlove.newUi.login.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.lzy.okgo.utils.HttpUtils
import com.luck.picture.lib.entity.LocalMedia
import lib.common.util.upload.ImageUploadTask
import lib.common.util.upload.ProgressListener
import lib.common.util.upload.UploadCompleteListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_photo.*
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.permission.Permission
import net.welnolix.hotlove.newUi.permission.PermissionHandler
import net.welnolix.hotlove.newUi.base.BaseFragment
import net.welnolix.hotlove.newUi.login.model.LoginViewModel
import net.welnolix.hotlove.newUi.login.fragment.adapter.DragStartListener
import net.welnolix.hotlove.newUi.login.fragment.adapter.ItemDragCallback
import net.welnolix.hotlove.newUi.login.fragment.adapter.PhotoAdapter
import net.welnolix.hotlove.newUi.login.fragment.bean.PhotoBean
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean
import net.welnolix.hotlovesdk.image.GetPhotoActivity
import net.welnolix.hotlovesdk.image.ImageSelectCallback
import net.welnolix.hotlovesdk.utils.base.BLogUtil
import net.welnolix.hotlovesdk.utils.base.EStringUtils
import net.welnolix.hotlovesdk.utils.base.FPhotoTool
import net.welnolix.hotlovesdk.utils.base.GToastUtils

class PhotoFragment : BaseFragment() {
    lateinit var model: LoginViewModel
    lateinit var photoAdapter: PhotoAdapter
    lateinit var registerBean: RegisterBean
    private lateinit var permissionHandler: PermissionHandler

    override fun getlayoutResID(): Int = R.layout.fragment_photo

    override fun getUmengPageName(): String = "PhotoFragment"

    override fun onDestroyView() {
        super.onDestroyView()
        model.clearData()
    }

    /**
     * Only the first item of the returned selection is uploaded, and the callback expects a
     * non-null list.
     */
    private fun startOpenSigenNoCutGallery(position: Int, bean: PhotoBean) {
        GetPhotoActivity.startNoCutGallery(activity, object : ImageSelectCallback {
            override fun imageList(list: MutableList<LocalMedia>?) {
                upPhotoHeader(list?.get(0)!!, position, bean)
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        permissionHandler = PermissionHandler(this)
        im_back.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        btn_next.setOnClickListener {
            // Only shown slots are kept, in their current adapter order after any drags, so three
            // filled slots give a JSON array of three upload names such as ["a","b","c"].
            registerBean.images = JSON.toJSONString(photoAdapter.getPhotoList().filter { it.isShow }.map { it.url })
            navigateTo(R.id.cartoom_photo_fm, registerBean)
        }

        rv_list.layoutManager = GridLayoutManager(activity, 3)
        photoAdapter = PhotoAdapter()
        var mItemDragCallback = ItemDragCallback(photoAdapter)
        val itemTouchHelper = ItemTouchHelper(mItemDragCallback)
        itemTouchHelper.attachToRecyclerView(rv_list)
        rv_list.addOnItemTouchListener(object : DragStartListener(rv_list) {
            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                // the last cell cannot be dragged
                if (vh.layoutPosition != photoAdapter.getPhotoList().size - 1) {
                    itemTouchHelper.startDrag(vh)
                }
            }
        })
        // Item height comes from the grid's measured height, so this work waits for the first
        // pre-draw pass, after layout has measured rv_list.
        val viewTreeObserver = view!!.viewTreeObserver
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // the adapter is attached once the list height is known
                if (photoAdapter.getItemHeight() == 0) {
                    photoAdapter.setItemHeight(rv_list.measuredHeight)
                    rv_list.adapter = photoAdapter
                }
                // The listener removes itself, so the height is set and the adapter attached at
                // most once per view.
                view?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }

        }

        // Nine placeholder slots with ids 1 to 9 and no url, so the grid starts with every slot
        // empty.
        var list = ArrayList<PhotoBean>()
        for (i in 1..9) {
            list.add(PhotoBean(i, null))
        }
        photoAdapter.setPhotoList(list)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        photoAdapter.setOnPhotoClickListener { position, bean ->
            addPhoto(position, bean)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        registerBean = arguments!!.getSerializable(RegisterBean::class.java.simpleName) as RegisterBean
        model.initData(registerBean)
    }

    private fun addPhoto(position: Int, bean: PhotoBean) {
        // A shown slot is cleared in place instead of replaced, so the user must tap it again to
        // pick a new image.
        if (bean.isShow) {
            bean.isShow = false
            bean.url = null
            isNextButtonEnabled()
            photoAdapter.notifyItemChanged(position)
        } else {
            if (permissionHandler.isGranted(Manifest.permission.CAMERA)) {
                startOpenSigenNoCutGallery(position, bean)
            } else {
                requestPermission(position, bean)
            }
        }

    }

    /**
     * Enables next when at least one slot is shown and disables it again once every slot has been
     * cleared.
     */
    private fun isNextButtonEnabled() {
        var photoBean = photoAdapter.getPhotoList().firstOrNull {
            it.isShow
        }
        if (photoBean != null) {
            btn_next.isEnabled = true
        } else {
            btn_next.isEnabled = false
        }
    }

    private fun startToSettings() {
        // Opens this app's system details page so a camera permission denied forever can be
        // granted by hand.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", activity!!.packageName, null)
        startActivity(intent)
    }

    private fun upPhotoHeader(localMedia: LocalMedia, position: Int, bean: PhotoBean) {
        // oName is the remote name for the upload, and it is kept as the slot's url on success
        // instead of the local path.
        var oName: String = FPhotoTool.getUpImageurl()
        var oNameList = ArrayList<String>()
        oNameList.add(oName)
        var mList = ArrayList<String>()
        // The cropped file is preferred when cutPath is non-empty, otherwise the original path is
        // uploaded.
        if(EStringUtils.isEmpty(localMedia.cutPath)){
            mList.add(localMedia.path)
        }else{
            mList.add(localMedia.cutPath)
        }
        showLoading()
        dialog.setContentText("上传中...")
        ImageUploadTask(ProgressListener { progress ->
            BLogUtil.i("上传进度$progress")
        }, oNameList, mList, UploadCompleteListener { code, progress ->
            HttpUtils.runOnUiThread {
                run {
                    dismissLoading()
                    // code 2 marks a finished upload
                    if (code == 2) {
                        bean.isShow = true
                        bean.url = oName
                        isNextButtonEnabled()
                        photoAdapter.notifyItemChanged(position)
                    } else {
                        GToastUtils.showShortToast("上传失败")
                    }
                }
            }
        }).start()
    }

    private fun requestPermission(position: Int, bean: PhotoBean) {
        // A null result asks again, and an empty list means nothing was denied, so the gallery
        // opens. Otherwise only the first entry is checked: denied forever sends the user to
        // settings, any other denial does nothing until the next tap.
        permissionHandler.request(Consumer<List<Permission?>?> {
            if (it == null) {
                requestPermission(position, bean)
            } else if (it.isEmpty()) {
                startOpenSigenNoCutGallery(position, bean)
            } else {
                val permission = it[0]
                if (permission?.isDeniedForever()!!) {
                    startToSettings()
                }
            }
        }, Manifest.permission.CAMERA)
    }
}
