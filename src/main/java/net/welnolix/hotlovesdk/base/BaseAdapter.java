package net.welnolix.hotlovesdk.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * List adapter whose rows are CommBaseViewHolder (image loading helpers); the empty views and the
 * growable starting list come from the base.adapter BaseAdapter.
 */
public class BaseAdapter<T> extends net.welnolix.hotlovesdk.base.adapter.BaseAdapter<T, CommBaseViewHolder> {

  public BaseAdapter(@LayoutRes int layoutResId) {
    super(layoutResId);
  }

  public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
    super(layoutResId, data);
  }
}
