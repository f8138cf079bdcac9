/*
 * Provides a search bar made of an input box with a clear button, a magnifier that triggers a
 * search, and a cancel text that exits. The two-argument constructor reads styled attributes into
 * fields first, then inflates the layout and applies them, so parseAttributes must run before
 * initView. Typing, Enter, Back, clicks and focus changes are relayed to one SearchLayoutListener.
 * The text watcher keeps the clear button and magnifier in step with the text, and setTextQuietly
 * silences the next text-change callback.
 */
package net.welnolix.hotlove.newUi.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import net.welnolix.hotlove.R;

public class SearchLayout extends RelativeLayout implements View.OnClickListener {
  private ViewGroup container;

  /**
   * onExit gets false when the cancel text is tapped and true when Back is released in the input
   * box.
   */
  public interface SearchLayoutListener {
    /**
     * 触发搜索
     *
     * @param text
     */
    void onSearch(String text);
    void onTextChanged(String text);
    /**
     * 点击了返回，或者按了返回键
     */
    void onExit(boolean isBack);
    void onFocusChanged(boolean focused);
  }

  public SearchLayout(Context context) {
    super(context, null);
  }

  /**
   * Set by setTextQuietly and cleared by the next onTextChanged, which then skips the listener
   * once.
   */
  private boolean suppressTextCallback = false;

  public EditText getExitTextView() {
    return inputView;
  }

  public String getText() {
    return inputView.getText().toString();
  }

  /**
   * Clear empties the input, which runs the text watcher and so still reports onTextChanged. The
   * magnifier searches with the current text, and the cancel text reports a non-Back exit.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_delete:
        inputView.setText("");
        break;
      case R.id.img_magnifier:
        if (listener != null) {
          listener.onSearch(inputView.getText().toString());
        }

        break;
      case R.id.tv_right:
        if (listener != null) {
          listener.onExit(false);
        }
        break;

    }
  }

  private EditText inputView;
  private ImageView deleteButton;
  private ImageView searchButton;
  private TextView cancelView;

  private SearchLayoutListener listener;


  // 配置属性
  private boolean enabledFlag = false;


  private Drawable background;
  private int magnifierVisibility = View.VISIBLE;
  private float inputTextSize = -1;
  private float cancelTextSize = -1;
  /**
   * Resolved from resources during field initialisation, before the constructor body runs, and
   * used as the fallback when the attribute is absent.
   */
  @ColorInt
  private int cancelTextColor = getResources().getColor(R.color.text_6);
  /**
   * A long rather than an int so every int colour stays usable. Opaque white is -1 as an int, so
   * an int sentinel would clash, while Long.MAX_VALUE lies outside the int range and marks the
   * attribute as unset.
   */
  private long inputTextColor = Long.MAX_VALUE;
  private String hint;
  private int containerPadding = -1;
  private boolean hideDeleteWhenFocused = false;
  private boolean inputEnabled = false;

  public SearchLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    parseAttributes(context, attrs);
    initView(context);
  }

  private void parseAttributes(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
    hint = ta.getString(R.styleable.SearchLayout_search_inputHint);
    background = ta.getDrawable(R.styleable.SearchLayout_search_background);
    // -1 marks an unset size; initView applies sizes only when they are zero or more.
    cancelTextSize = ta.getDimension(R.styleable.SearchLayout_search_cancelTextSize, -1);
    cancelTextColor = ta.getColor(R.styleable.SearchLayout_search_cancelTextColor, cancelTextColor);
    if (ta.hasValue(R.styleable.SearchLayout_search_inputTextColor)) {
      inputTextColor = ta.getColor(R.styleable.SearchLayout_search_inputTextColor, 0);
    }
    inputTextSize =
        ta.getDimensionPixelSize(R.styleable.SearchLayout_search_inputTextSize, -1);
    // The raw integer goes straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE
    // or GONE.
    magnifierVisibility =
        ta.getInt(R.styleable.SearchLayout_search_magnifierVisibility, magnifierVisibility);
    containerPadding =
        (int) ta.getDimension(R.styleable.SearchLayout_search_containerPadding, containerPadding);
       hideDeleteWhenFocused =
        ta.getBoolean(R.styleable.SearchLayout_search_hideDeleteWhenFocused, hideDeleteWhenFocused);
    // Defaults to true when the attribute is missing, overriding the field's false default.
    inputEnabled =
        ta.getBoolean(R.styleable.SearchLayout_search_inputEnabled, true);

    ta.recycle();
  }

  private ViewGroup searchBox;

  private void initView(Context context) {
    // Because the layout is attached to this view, the returned view is this layout itself, so the
    // lookups below search its inflated children.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);

    searchBox = (ViewGroup) view.findViewById(R.id.rl_searchBox);
    container = (ViewGroup) view.findViewById(R.id.ll_content);
    deleteButton = (ImageView) view.findViewById(R.id.img_delete);
    searchButton = (ImageView) view.findViewById(R.id.img_magnifier);
    cancelView = (TextView) view.findViewById(R.id.tv_right);
    inputView = (EditText) view.findViewById(R.id.et_search);
    inputView.setEnabled(inputEnabled);
    deleteButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);
    cancelView.setOnClickListener(this);

    if (background != null) container.setBackground(background);
    if (inputTextSize >= 0) inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
    if (cancelTextSize >= 0) cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextSize);
    if (inputTextColor != Long.MAX_VALUE) inputView.setTextColor((int) inputTextColor);
    cancelView.setTextColor(cancelTextColor);
    searchButton.setVisibility(magnifierVisibility);
    if (containerPadding >= 0) {
      container.setPadding(containerPadding, container.getPaddingTop(), container.getPaddingEnd(), container.getPaddingBottom());
    }
    if (!TextUtils.isEmpty(hint)) inputView.setHint(hint);

    inputView.addTextChangedListener(textWatcher);
    inputView.requestFocus();
    inputView.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
          if (listener != null) {
            listener.onSearch(inputView.getText().toString());
          }
        } else if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
          if (listener != null) {
            listener.onExit(true);
          }
        }
        // Returning false lets the key event continue to default handling after the callback.
        return false;
      }
    });
    // Runs the text watcher once with empty text, which disables the magnifier; no listener is set
    // yet, so nothing is reported.
    inputView.setText("");
    inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
      // 编辑框失去焦点后就不显示 删除输入框 按钮
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
          if (hasFocus) {
              // On regaining focus, the delete button shows only when there is text and
              // hideDeleteWhenFocused is not set. On losing focus it is always hidden.
              deleteButton.setVisibility(hideDeleteWhenFocused || TextUtils.isEmpty(getText()) ? View.GONE : View.VISIBLE);
          } else {

              deleteButton.setVisibility(View.GONE);
          }

          if (listener != null) {
              listener.onFocusChanged(hasFocus);
          }
      }
    });

  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      // The clear button shows only while focused and non-empty, unless hideDeleteWhenFocused
      // leaves it as it is; when unfocused it is always hidden.
      if (inputView.isFocused()) {
        if (!hideDeleteWhenFocused) {
          deleteButton.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }
      } else {
        deleteButton.setVisibility(View.GONE);
      }

      // The magnifier is enabled only while there is text, e.g. it enables after typing "a" and
      // disables after clearing.
      searchButton.setEnabled(!TextUtils.isEmpty(s));

      // 通过setTextQuietly()设置文本时，不发送事件
      if (suppressTextCallback) {
        suppressTextCallback = false;
      } else if (listener != null) {

        listener.onTextChanged(s.toString());
      }
    }

    @Override public void afterTextChanged(Editable s) {

    }
  };

  /**
   * A null or empty hint is still applied to the input, clearing it, but does not replace the
   * stored hint.
   */
  public void setHint(String hint) {
    if (!TextUtils.isEmpty(hint)) this.hint = hint;
    inputView.setHint(hint);
  }

  /**
   * 设置事件监听
   *
   * @param listener
   */
  public void setSearchLayoutListener(SearchLayoutListener listener) {
    this.listener = listener;
  }

  public void setText(String text) {
    inputView.setText(text);
    // Puts the cursor after the last character, e.g. at index 3 for "abc".
    inputView.setSelection(inputView.length());
  }

  /**
   * 安静的设置text（仅仅更新界面数据，不触发监听事件）
   *
   * @param text
   */
  public void setTextQuietly(String text) {
    suppressTextCallback = true;
    setText(text);
  }
}
