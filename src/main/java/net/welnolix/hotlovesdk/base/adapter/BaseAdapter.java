/*
 * Builds list adapters on the BRVAH BaseQuickAdapter from just a row layout, and adds a full-size
 * placeholder for when the list has no rows. Both setEmptyView overloads inflate the same
 * null_layout, fill its text views and pass the result to the library's setEmptyView(View).
 * convert binds nothing, so subclasses override it to fill rows.
 */
package net.welnolix.hotlovesdk.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {


  /**
   * Puts message in the placeholder's text view and hides the tv_add_meipo view, so the empty view
   * shows text only.
   */
  public void setEmptyView(Context mContext, String message) {
    View emptyView = LayoutInflater.from(mContext).inflate(net.caiyixui.hotlovesdk.R.layout.null_layout, null);
    // Inflating with a null parent drops the XML root's layout params, so MATCH_PARENT is set here
    // to make the placeholder fill the list area.
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    ((TextView) emptyView.findViewById(net.caiyixui.hotlovesdk.R.id.text)).setText(message);
    emptyView.findViewById(net.caiyixui.hotlovesdk.R.id.tv_add_meipo).setVisibility(View.GONE);
    setEmptyView(emptyView);
  }

  /**
   * The main text here is a fixed prompt, and message becomes the label of the tv_add_meipo view
   * instead, which is shown and given listener as its click handler.
   */
  public void setEmptyView(Context mContext, String message, View.OnClickListener listener) {
    View emptyView = LayoutInflater.from(mContext).inflate(net.caiyixui.hotlovesdk.R.layout.null_layout, null);
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    ((TextView) emptyView.findViewById(net.caiyixui.hotlovesdk.R.id.text)).setText("你还没有好友媒婆哦~");
    emptyView.findViewById(net.caiyixui.hotlovesdk.R.id.tv_add_meipo).setVisibility(View.VISIBLE);
    ((TextView) emptyView.findViewById(net.caiyixui.hotlovesdk.R.id.tv_add_meipo)).setText(message);
    emptyView.findViewById(net.caiyixui.hotlovesdk.R.id.tv_add_meipo).setOnClickListener(listener);
    setEmptyView(emptyView);
  }


  /**
   * Starts from a new ArrayList so the loaders' getData().clear() and addAll calls have a mutable
   * list to work on.
   */
  public BaseAdapter(@LayoutRes int layoutResId) {
    super(layoutResId, new ArrayList<T>());
  }

  public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
    super(layoutResId, data);
  }



  @Override
  protected void convert(K helper, T item) {

  }
}
