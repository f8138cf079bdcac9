package net.welnolix.hotlovesdk.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder with image loading (Glide, sized to the given pixels) and the binding shorthands the
 * adapters use.
 */
public class CommBaseViewHolder extends BaseViewHolder {

  public CommBaseViewHolder(View view) {
    super(view);
  }

  /** Loads url into the image view cropped to a circle of size x size pixels. */
  public CommBaseViewHolder setRoundImage(Context context, String url, @IdRes int viewId, int size) {
    Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().override(size, size))
        .into((ImageView) getView(viewId));
    return this;
  }

  /** Loads url into the image view, centre-cropped to size x size pixels. */
  public CommBaseViewHolder setImage(Context context, String url, @IdRes int viewId, int size) {
    Glide.with(context).load(url).apply(RequestOptions.centerCropTransform().override(size, size))
        .into((ImageView) getView(viewId));
    return this;
  }

  /** Loads url into the image view at size x size pixels, uncropped. */
  public CommBaseViewHolder loadImage(Context context, String url, @IdRes int viewId, int size) {
    Glide.with(context).load(url).apply(new RequestOptions().override(size, size))
        .into((ImageView) getView(viewId));
    return this;
  }

  public CommBaseViewHolder setImageRes(@IdRes int viewId, int imageResId) {
    setImageResource(viewId, imageResId);
    return this;
  }

  public CommBaseViewHolder setTextView(@IdRes int viewId, CharSequence text) {
    ((TextView) getView(viewId)).setText(text);
    return this;
  }

  public CommBaseViewHolder bindText(@IdRes int viewId, CharSequence text) {
    return setTextView(viewId, text);
  }

  public CommBaseViewHolder bindVisible(@IdRes int viewId, boolean visible) {
    setVisible(viewId, visible);
    return this;
  }

  /** Clicks on this child reach the adapter's OnItemChildClickListener. */
  public CommBaseViewHolder bindChildClick(@IdRes int viewId) {
    addOnClickListener(viewId);
    return this;
  }

  public <V extends View> V findView(@IdRes int viewId) {
    return getView(viewId);
  }
}
