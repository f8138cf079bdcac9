/*
 * Shows one image, given as an http URL or a local file path in the fragment arguments, in a
 * zoomable view and lets the user save a copy to device storage. setupPreview reads the arguments,
 * loads a downsampled bitmap through Glide, and attaches tap and long-press listeners to the
 * PhotoView attacher. A long press, when the isSave flag is false, checks the storage write
 * permission and requests it if needed, then shows a confirm dialog. Confirming copies a local
 * file on the calling thread, or starts a DownloadThread for an http path, which reports back
 * through the shared handler with code 200 or 500. The loadingDialog field is shared by the
 * initial load and by saving, and onDestroy interrupts a running download and drops queued handler
 * messages.
 */
package net.welnolix.hotlovesdk.image;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.dialog.CustomDialog;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.views.dialog.SimpleArcDialog;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PicturePreviewFragment extends BaseFragment {


    /**
     * Argument key for the image location; onRequestPermissionsResult reads it again to reopen the
     * save dialog after permission is granted.
     */
    public static final String PATH_KEY = "path";

    /**
     * Set only when a network save starts; onDestroy uses it to decide whether to interrupt and
     * clear pending handler messages.
     */
    private DownloadThread downloadThread;
    View rootView;

    private String directoryPath;

    /**
     * When true, long presses do nothing, and no loading dialog is shown for http paths during the
     * initial load.
     */
    private boolean isSave;

    /**
     * Only matters for the initial load of an http path: true shows the loading dialog until Glide
     * succeeds or fails.
     */
    private boolean isDialog;

    /**
     * Replaced by each showLoadingDialog call, so dismissLoadingDialog only closes the most
     * recently created dialog.
     */
    private SimpleArcDialog loadingDialog;

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * fragment; the download thread posts results here so toasts, broadcasts and dialog changes
     * run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages can arrive after the fragment has left its activity; without one there is
            // nothing to broadcast from.
            if (getActivity() == null) {
                return;
            }
            switch (message.what) {
                // 200 carries the saved file path in obj and is sent by downloadImage after the
                // output stream is flushed and closed.
                case 200:
                    String filePath = (String) message.obj;
                    CommonUtils.showToast("图片保存成功至\n" + filePath);
                    // Asks the media scanner to index the new file so it appears in gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(filePath);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    getActivity().sendBroadcast(intent);
                    dismissLoadingDialog();
                    break;
                // 500 carries an exception message in obj and is sent by DownloadThread when
                // downloadImage throws something other than an IOException.
                case 500:
                    CommonUtils.showToast("图片保存失败\n" + message.obj);
                    dismissLoadingDialog();
                    break;
            }
        }
    };

    /**
     * 新建一个预览图片的Fragment
     */
    public static PicturePreviewFragment newInstance(String path, boolean isDialog, boolean isSave, String directoryPath) {
        // Arguments go in a Bundle so they survive fragment recreation; setupPreview reads them
        // back with the same keys.
        PicturePreviewFragment fragment = new PicturePreviewFragment();
        Bundle args = new Bundle();
        args.putString(PATH_KEY, path);
        args.putBoolean("isSave", isSave);
        args.putString("directory_path", directoryPath);
        args.putBoolean("isDialog", isDialog);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(net.caiyixui.hotlovesdk.R.layout.picture_fragment_image_preview, container, false);
        setupPreview();
        return rootView;
    }

    /**
     * Must run after rootView is inflated, because it looks up the image view inside it.
     */
    protected void setupPreview() {
        final ImageView imageView = (ImageView) rootView.findViewById(net.caiyixui.hotlovesdk.R.id.preview_image);
        final PhotoViewAttacher photoView = new PhotoViewAttacher(imageView);
        // The path is used with startsWith right away, so a null path argument fails here.
        final String path = getArguments().getString(PATH_KEY);
        isSave = getArguments().getBoolean("isSave");
        isDialog = getArguments().getBoolean("isDialog");
        directoryPath = getArguments().getString("directory_path");
        // For example, an https path with isSave false and isDialog true shows the dialog; a local
        // path never does.
        if (!isSave && path.startsWith("http")) {
            if (isDialog) {
                showLoadingDialog("请稍候...");
            }
        }
        // RESOURCE caches the decoded and transformed image on disk rather than the original
        // downloaded data.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The 480x800 target size makes Glide decode a downsampled bitmap for display only; saving
        // later uses the original path, not this bitmap.
        Glide.with(getActivity()).asBitmap() // 只加载静态图片
                .load(path).apply(options)
                .into(new SimpleTarget<Bitmap>(480, 800) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        showBitmap(bitmap, transition);
                    }

                    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        dismissLoadingDialog();
                        imageView.setImageBitmap(bitmap);
                        // The attacher must be told the drawable changed so it recomputes its
                        // scaling for the new image bounds.
                        photoView.update();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the image view stays empty; only the loading dialog is
                        // removed.
                        dismissLoadingDialog();
                    }
                });

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Inside the picker's preview activity, the overridable exitPreview decides how to
                // leave; in any other host the activity finishes with no enter animation and a
                // fade-out exit animation.
                if (getActivity() instanceof PicturePreviewActivity) {
                    exitPreview();
                } else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, net.caiyixui.hotlovesdk.R.anim.toast_out);
                }
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The permission is checked on each long press; if it must be requested, the save
                // dialog is opened later from onRequestPermissionsResult instead of here.
                if (!isSave) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    if (!hasPermissions(permissions)) {
                        requestStoragePermission(1, permissions);
                    } else {
                        showSaveDialog(path);
                    }
                }
                // Returning true consumes the long press, including when isSave is true and
                // nothing else happens.
                return true;
            }
        });
    }

    /**
     * Hook for subclasses; the default simply finishes the host activity.
     */
    protected void exitPreview() {
        getActivity().finish();
    }

    /**
     * 保存图片
     */
    private void showSaveDialog(final String imageUrl) {
        CommonUtils.log("showDownLoadDialog-->>");
        // 动态自适应宽高
        int width = ScreenUtils.getScreenWidth(getContext()) * 3 / 4;
        // Together with the width above, a 1080x1920 screen gives an 810x480 dialog.
        int height = ScreenUtils.getScreenHeight(getContext()) / 4;

        final CustomDialog dialog =
                new CustomDialog(getContext(), width, height,
                        net.caiyixui.hotlovesdk.R.layout.wind_base_dialog_xml, com.luck.picture.lib.R.style.Theme_dialog);

        Button btnCancel = (Button) dialog.findViewById(com.luck.picture.lib.R.id.btn_cancel);
        Button btnCommit = (Button) dialog.findViewById(com.luck.picture.lib.R.id.btn_commit);
        TextView tvTitle = (TextView) dialog.findViewById(com.luck.picture.lib.R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(com.luck.picture.lib.R.id.tv_content);
        tvTitle.setText("提示");
        tvContent.setText("是否保存图片至手机？");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown before the save starts; both the local-copy branch and the download's
                // handler messages close it.
                showLoadingDialog("请稍候...");

                if (!CommonUtils.isEmpty(imageUrl)) {

                    // Any path starting with http, which includes https, is downloaded on a
                    // background thread; anything else is treated as a local file path.
                    if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
                        downloadThread = new DownloadThread(imageUrl);
                        downloadThread.start();
                    } else {
                        String dirPathStr;
                        dirPathStr = buildSavePath();
                        try {
                            CommonUtils.log("dirPath-->>" + dirPathStr);
                            // The local copy runs on the calling thread, so the toast and
                            // media-scan broadcast follow directly instead of going through the
                            // handler.
                            copyFile(imageUrl, dirPathStr);
                            CommonUtils.showToast("图片保存成功至\n" + dirPathStr);
                            dismissLoadingDialog();
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(dirPathStr);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            getActivity().sendBroadcast(intent);
                        } catch (Exception e) {
                            CommonUtils.showToast("图片保存失败\n" + e.getMessage());
                            dismissLoadingDialog();
                            e.printStackTrace();
                        }
                    }

                }

                // The confirm dialog closes at once, while a download may still be running in the
                // background.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // 下载功能
    public void downloadImage(String image) {
        // downloadImage runs on DownloadThread and blocks until the whole response body is written
        // to a new file, then posts message 200 with the file path.
        HttpURLConnection conn = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            URL url = new URL(image);
            String path;
            // Each call builds a new file name from the current millisecond, so separate saves
            // normally write separate files.
            path = buildSavePath();
            Log.i("tt", "showLoadingImage-->>" + path);
            byte[] buf = new byte[8192];
            int size = 0;
            long time = System.currentTimeMillis();
            //连接网络
            conn = (HttpURLConnection) url.openConnection();
            int readSize = 0;
            // Stored as a double so the percentage below uses floating-point division;
            // getContentLength returns -1 when the server sends no length.
            double totalSize = conn.getContentLength();
            in = new BufferedInputStream(conn.getInputStream());
            out = new BufferedOutputStream(new FileOutputStream(path));
            //保存文件
            while ((size = in.read(buf)) != -1) {
                out.write(buf, 0, size);
                readSize += size;
                // For example, 4096 bytes read of 8192 gives floor(0.5 * 100) = 50.
                int percentage = (int) Math.floor(readSize / totalSize * 100);
                long curtime = System.currentTimeMillis();
                // Bytes per millisecond, which is roughly kilobytes per second.
                long avgspeed = readSize / (curtime - time);
                System.out.println("Download: " + readSize + " byte(s)" + "    avg speed: " + avgspeed + "  (kb/s)");
            }
            out.flush();
            // The file is closed before the success message is sent, so the media scan sees the
            // complete file.
            out.close();
            Message message = handler.obtainMessage();
            message.what = 200;
            message.obj = path;
            handler.sendMessage(message);
        } catch (IOException e) {
            // IOExceptions end here, so DownloadThread sends no 500 message for them.
            CommonUtils.showToast("图片保存失败\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Output is closed before input, and the connection is released last.
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Close errors are only logged, so cleanup of the remaining resources still goes on.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies in 8 KB chunks; any IOException reaches the caller after both streams are closed.
     */
    private void copyFile(String src, String dst) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(dst));
            byte[] buf = new byte[8192];
            int size;
            while ((size = in.read(buf)) != -1) {
                out.write(buf, 0, size);
            }
            out.flush();
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    // 在HotLove目录下生成以时间戳命名的图片路径
    private String buildSavePath() {
        // Uses external storage when it is mounted, otherwise the activity's cache directory.
        File file = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory() : getActivity().getCacheDir();

        File path = new File(file.getAbsolutePath() + "/HotLove");
        String pathstr;
        if (!path.exists()) {
            // mkdirs also creates any missing parent directories.
            path.mkdirs();
        }
        CommonUtils.log(" path.getAbsolutePath()" + path.getAbsolutePath());
        // The result has the form <root>/<subdirectory>/<millis>.jpg, always with a .jpg extension
        // whatever the source format.
        pathstr = path.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";

        CommonUtils.log("pathstr-->>" + pathstr);
        return pathstr;
    }

    private void showLoadingDialog(String msg) {
        // Skipped while the activity is finishing; getActivity must not be null when this is
        // called.
        if (!getActivity().isFinishing()) {
            loadingDialog = new SimpleArcDialog(getActivity());
            loadingDialog.setContentText(msg);
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created or the latest one is already closed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    }

    /**
     * Returns true only if every listed permission is granted; an empty list gives true.
     */
    protected boolean hasPermissions(String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void requestStoragePermission(int requestCode, String... perms) {
        // Uses the fragment's own requestPermissions so the result comes back to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(perms, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 1 comes from the long-press handler; only the first result is checked because a
            // single permission is requested.
            case 1:
                // 请求被中断时结果为空
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.showToast("读取内存卡权限已被拒绝");
                } else if (grantResults.length > 0) {
                    showSaveDialog(getArguments().getString(PATH_KEY));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages drops any queued result, so no toast or broadcast
        // runs for a destroyed fragment.
        if (downloadThread != null) {
            downloadThread.interrupt();
            handler.removeCallbacksAndMessages(null);
            downloadThread = null;
        }
    }

    /**
     * A non-static inner class, so it can call downloadImage and use the enclosing fragment's
     * handler.
     */
    public class DownloadThread extends Thread {

        private String url;

        public DownloadThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            try {
                downloadImage(url);
            } catch (Exception e) {
                // obtainMessage(500, message) fills what and obj for the handler's failure branch.
                handler.obtainMessage(500, e.getMessage()).sendToTarget();
                e.printStackTrace();
            }
        }
    }
}
