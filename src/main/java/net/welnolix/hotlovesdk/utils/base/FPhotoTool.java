/*
 * Opens image and video pickers and loads remote images into ImageViews. Each picker method builds
 * a PictureSelector request with the white picture theme, the shared camera output path from
 * ApiConfig and request code 188. The calling Activity therefore gets every picked result in
 * onActivityResult under that one code and must know which picker it opened. Most display methods
 * skip null or empty URLs and pass the rest through getImageUrl, which adds a server-side resize
 * query for the image host. They then hand the URL to Glide with a default placeholder and error
 * drawable. Adapter variants first look the ImageView up by id in a BaseViewHolder.
 */
package net.welnolix.hotlovesdk.utils.base;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import sdk.core.base.config.ApiConfig;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import net.welnolix.hotlovesdk.image.CircleTransform;
import net.caiyixui.hotlovesdk.R;

import java.util.UUID;

public class FPhotoTool extends EStringUtils {

    /**
     * Takes a single photo with the camera, then crops it to a 1:1 square under a circular dimmed
     * overlay with no crop frame or grid. Compression leaves files under 100 KB alone, and the
     * result returns under request code 188.
     */
    public static void openCamera(Activity mContext) {
        // 单独拍照
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage()) // 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(R.style.picture_white_style) // 主题样式(不设置为默认样式)
                .enableCrop(true)// 是否裁剪 true or false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);

    }

    /**
     * Lets the user pick up to max images with no cropping. glideOverride(160, 160) sizes the grid
     * thumbnails, and images of 100 KB or more are compressed before they are returned.
     */
    public static void openMuiltGallery(Activity mContext, int max) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style) // 主题样式(不设置为默认样式)
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .maxSelectNum(max)// 最大图片选择数量
                .circleDimmedLayer(false)
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .glideOverride(160, 160)
                .forResult(188);

    }

    /**
     * Mixed image-and-video picker capped at max items, with the camera tile hidden and videos
     * limited to 11 seconds by videoMaxSecond. Cropping stays off, so picked images come back
     * uncropped but compressed above 100 KB.
     */
    public static void startOpenVideoMuiltGallery(Activity mContext, int max) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofAll()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style) // 主题样式(不设置为默认样式)
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .isCamera(false)
                .maxSelectNum(max)// 最大图片选择数量
                .isSigenVideo(true)
                .circleDimmedLayer(false)
                .videoMaxSecond(11)//视频选择最长时间 秒
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .glideOverride(160, 160)
                        .forResult(188);
    }

    /**
     * Picks one image from the gallery and crops it 1:1 under a circular dimmed layer, with
     * preview disabled. It is the gallery counterpart of openCamera.
     */
    public static void openSigenGallery(Activity mContext) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style) // 主题样式(不设置为默认样式)
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .enableCrop(true)// 是否裁剪 true or false
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .previewImage(false)
                .showCropGrid(false)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .glideOverride(160, 160)
                .forResult(188);
    }

    /**
     * Picks one video, with recording capped at 10 seconds and selection at 11 seconds, and the
     * camera tile hidden. No crop or compression options are set for this request.
     */
    public static void openSigenVideoGallery(Activity mContext) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style) // 主题样式(不设置为默认样式)
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .recordVideoSecond(10)
                .videoMaxSecond(11)//视频选择最长时间 秒
                .glideOverride(160, 160)
                .isCamera(false)
                .forResult(188);
    }

    /**
     * Builds a unique upload target. A random UUID with its four dashes removed leaves 32 hex
     * characters, which go between ApiConfig.imageUrl and ".jpg". Each call returns a new name.
     */
    public static String getUpImageurl() {
        return ApiConfig.imageUrl + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * Same camera flow as openCamera, except circleDimmedLayer(false) gives a square crop overlay
     * instead of a round one.
     */
    public static void openOrgCamera(Activity mContext) {
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage()) // 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(R.style.picture_white_style) // 主题样式(不设置为默认样式)
                .enableCrop(true)// 是否裁剪 true or false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .circleDimmedLayer(false) //裁切是否是圆型
                .showCropFrame(false)
                .showCropGrid(false)
                .withAspectRatio(1, 1) //裁切比例
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Loads the URL exactly as given, without getImageUrl's resize query. For a null or empty URL
     * Glide is never called, so a reused ImageView keeps whatever image it showed before.
     */
    public static void displayImage(Context mContext, String imageUrl, ImageView imageView) {
        if (imageUrl == null || imageUrl.isEmpty()) {

        } else {
            RequestOptions mRequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_gf_default_photo)
                    .error(R.drawable.ic_gf_default_photo)
                    .lock();
            Glide.with(mContext).load(imageUrl).apply(mRequestOptions).into(imageView);
        }
    }

    /**
     * 展示图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayAdapterImage(BaseViewHolder holder, final Context mContext, String url, int imageView, int mwidth, int mheigh) {
        // The id must name an ImageView inside the holder's item view, or the cast throws
        // ClassCastException.
        displayImage(mContext, url, (ImageView) holder.getView(imageView), mwidth, mheigh);
    }

    /**
     * 展示图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayAdapterImage(BaseViewHolder holder, final Context mContext, String url, int imageView, int mSize) {
        // mSize is used for both width and height, so the resize query asks for a square.
        displayAdapterImage(holder, mContext, url, imageView, mSize, mSize);
    }

    /**
     * 展示图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayImage(Context mContext, String url, ImageView imageView, int mwidth, int mheigh) {
        // Width and height only shape the URL through getImageUrl. Glide gets no override, so it
        // decodes to the view's own measured size.
        if (url == null || url.isEmpty()) {
        } else {
            RequestOptions mRequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_gf_default_photo)
                    .error(R.drawable.ic_gf_default_photo)
                    .lock();
            Glide.with(mContext).load(getImageUrl(url, mwidth, mheigh)).apply(mRequestOptions).into(imageView);
        }
    }

    /**
     * Skips the empty-URL check and the URL rewrite that the other display methods use.
     * override(width, height) makes Glide decode at that pixel size, and centerCrop fills the
     * view.
     */
    public static void displayOverrideImage(Context mContext, String url, ImageView imageView, int width, int height) {
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_gf_default_photo)
                .error(R.drawable.ic_gf_default_photo)
                .override(width, height)
                .lock();
        Glide.with(mContext).load(url).apply(mRequestOptions).into(imageView);
    }

    /**
     * 展示图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayImage(Context mContext, String url, ImageView imageView, int mSize) {
        displayImage(mContext, url, imageView, mSize, mSize);
    }

    /**
     * 展示圆形的图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayCircleAdapterImage(BaseViewHolder holder, final Context mContext, String url, int imageView, int mwidth, int mheigh) {
        // getView is generic, so its result is taken directly as an ImageView; the id must refer
        // to one.
        displayCircleImage(mContext, url, holder.getView(imageView), mwidth, mheigh);
    }

    /**
     * 展示圆形的图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayCircleAdapterImage(BaseViewHolder holder, final Context mContext, String url, int imageView, int mSize) {
        displayCircleAdapterImage(holder, mContext, url, imageView, mSize, mSize);
    }


    /**
     * Turns a stored picture URL into one that asks the image host for a resized copy. Null or
     * empty input returns "". Each dimension is capped at 4096 before it is used.
     */
    public static String getImageUrl(String mPicSize, int width, int height) {
        BLogUtil.i("打印图片地址-->>" + mPicSize);
        if (EStringUtils.isEmpty(mPicSize)) {
            return "";
        }
        if (width > 4096) {
            width = 4096;
        }
        if (height > 4096) {
            height = 4096;
        }
        // Only URLs on the image host, over http or https, get the query. The format writes height
        // before width: width 5000 and height 300 become "...,h_300,w_4096".
        if (mPicSize.contains("https://img.cdn.example/") || mPicSize.contains("http://img.cdn.example/")) {
            mPicSize = String.format("%s?x-oss-process=image/resize,m_mfit,h_%d,w_%d", mPicSize, height, width);
            BLogUtil.i("打印oss图片地址-->>" + mPicSize);
            return mPicSize;
        }
        // URLs on any other host are returned unchanged, so the resize only takes effect for the
        // image host.
        return mPicSize;
    }

    /**
     * 展示圆形框的图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayCircleImage(final Context mContext, String url, ImageView imageView, int mwidth, int mheigh) {
        BLogUtil.i("displayCircleImage-->>" + url);
        if (url == null || url.isEmpty()) {
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_gf_default_photo)
                    .error(R.drawable.ic_gf_default_photo);
            // The options applied to Glide hold only the CircleTransform bitmap transform. This
            // load therefore shows no placeholder or error drawable and is not center-cropped by
            // these options.
            RequestOptions mRequesterOptions = RequestOptions
                    .bitmapTransform(new CircleTransform(mContext))
                    .lock();
            Glide.with(mContext).load(getImageUrl(url, mwidth, mheigh)).apply(mRequesterOptions).into(imageView);
        }
    }

    public static void displayCircleImage(final Context mContext, String url, ImageView imageView, int mSize) {
        displayCircleImage(mContext, url, imageView, mSize, mSize);
    }


    /**
     * 展示圆形框的图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayFrameCircleImage(final Context mContext, String url, ImageView imageView, int mSize, int strokeColor) {
        if (url == null || url.isEmpty()) {
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_gf_default_photo)
                    .error(R.drawable.ic_gf_default_photo);
            // strokeColor is a color resource id resolved through getResources().getColor. Passing
            // a raw ARGB int instead makes that lookup throw Resources.NotFoundException.
            RequestOptions mRequesterOptions = RequestOptions
                    .bitmapTransform(new CircleTransform(mContext, mContext.getResources().getColor(strokeColor)))
                    .lock();
            Glide.with(mContext).load(getImageUrl(url, mSize, mSize)).apply(mRequesterOptions).into(imageView);
        }
    }

    /**
     * 展示消息列表图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void displayMessageCircleImage(final Context mContext, String url, ImageView imageView, int mwidth, int mheigh) {
        if (url == null || url.isEmpty()) {
        } else {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_gf_default_photo)
                    .error(R.drawable.ic_gf_default_photo)
                    .skipMemoryCache(false);
            // Uses glide-transformations' CropCircleTransformation rather than the project's
            // CircleTransform, so the result has no stroke ring.
            RequestOptions mRequesterOptions = RequestOptions
                    .bitmapTransform(new CropCircleTransformation())
                    .lock();
            Glide.with(mContext).load(getImageUrl(url, mwidth, mheigh)).apply(mRequesterOptions).into(imageView);
        }
    }

    public static void displayAdapterDiskCacheImage(BaseViewHolder holder, final Context mContext, String url, int imageView, int mSize) {
        if (url == null || url.isEmpty()) {

        } else {
            RequestOptions mRequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_gf_default_photo)
                    .error(R.drawable.ic_gf_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .lock();
            // The resize query is square at mSize, and the holder id must name an ImageView.
            Glide.with(mContext).load(getImageUrl(url, mSize, mSize)).apply(mRequestOptions).into((ImageView) holder.getView(imageView));
        }
    }

}
