/*
 * Detects the soft keyboard opening and closing in an activity by watching global layout passes on
 * its decor view and comparing the visible window frame with the view height. attach registers the
 * layout watcher, plus a lifecycle observer that unregisters it and drops the listener when the
 * activity is destroyed. setKeyboardStatusListener can be called before or after attach. The
 * listener hears only changes of state, not every layout pass.
 */
package net.welnolix.hotlove.newUi.pop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import net.welnolix.hotlove.newUi.base.StatusBarUtil;

/**
 * 键盘状态观察者，监听Activity窗口键盘事件
 */
public class KeyboardStatusDetector {

  /**
   * Computed once when the class loads; a hidden gap taller than a third of the screen height
   * counts as an open keyboard.
   */
  private static final int keyboardThreshold = StatusBarUtil.getScreenHeight() / 3;

  private View rootView;
  boolean keyboardShown = false;
  public KeyboardStatusDetector() {}

  private KeyboardStatusDetector.KeyboardStatusListener listener;

  private ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          Rect r = new Rect();
          rootView.getWindowVisibleDisplayFrame(r);

          // Reduces to view height minus r.bottom, the height hidden below the visible frame; e.g.
          // a 2400 px view with r.bottom 1500 gives 900.
          int heightDiff = rootView.getHeight() - r.top - (r.bottom - r.top);

          boolean isShown = heightDiff > keyboardThreshold;

          if ((keyboardShown && !isShown) || (!keyboardShown && isShown)) {
            keyboardShown = isShown;
            if (listener != null) {
              listener.onKeyboardStatusChanged(keyboardShown, heightDiff);
            }
          }
        }
      };

  /**
   * 释放关联资源
   */
  private void release() {
    if (rootView != null) {
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      rootView = null;
    }
    listener = null;
  }

  /**
   * 添加目标Activity，监听键盘事件
   *
   * @param activity 目标Activity
   */
  public KeyboardStatusDetector attach(AppCompatActivity activity) {

    rootView = activity.getWindow().getDecorView();

    rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override public void onCreate(@NonNull LifecycleOwner owner) {

      }

      @Override public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
      }
    });

    return this;
  }

  /**
   * 设置键盘事件回调
   *
   * @param listener 键盘事件回调
   */
  public KeyboardStatusDetector setKeyboardStatusListener(KeyboardStatusDetector.KeyboardStatusListener listener) {
    this.listener = listener;

    return this;
  }

  /**
   * 键盘状态监听
   */
  public interface KeyboardStatusListener {
    void onKeyboardStatusChanged(boolean visible, int nowKeyboardHeight);
  }
}
