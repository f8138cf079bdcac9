/*
 * Builds a bar with a comment input area, comment, like, collect and share icons, and two count
 * labels, inflated from layout_comment into this layout. The constructor reads styled attributes
 * into fields. onFinishInflate then looks up the child views, applies those values and routes
 * every click through one listener that forwards to the ActionListener by view id. The CommentView
 * setters change icons, counts and visibility later, and they do nothing while the child views are
 * still null.
 */
package net.welnolix.hotlove.newUi.view.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.home.AssetFileReader;

public class CommentBar extends ConstraintLayout implements CommentView {
    //布局模式
    private int mode;

    //输入框属性
    private String hint;
    private int hintColor;

    /**
     * These drawables stay null when their attribute is unset, and the views then keep what
     * layout_comment gives them.
     */
    private Drawable layoutBackground;
    private Drawable commentIconDrawable;
    private Drawable likeDrawable;
    private Drawable likeSelectedDrawable;
    private Drawable collectDrawable;
    private Drawable collectSelectedDrawable;
    private Drawable numBackground;
    /**
     * Defaults to true; only an explicit false hides the divider.
     */
    private Boolean showDivider=true;

    private ImageView commentIcon;
    private ImageView likeIcon;
    private ImageView collectIcon;
    private TextView commentNumText;
    private ImageView shareIcon;

    private ViewGroup rightPart;    //评论栏右侧部分的所有组件的容器，用于统一修改
    private TextView likeNumText;
    private View divider;


    private EditText commentEdit;
    private ViewGroup commentLayout;

    public CommentBar(@NonNull Context context) {
        this(context, null);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBar(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        // The child layout is attached to this view before the attributes are read, so
        // findViewById in onFinishInflate can find its views.
        LayoutInflater.from(context).inflate(R.layout.layout_comment, this, true);

        // The one-argument constructor passes null attrs here, and every value below then comes
        // from its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommentBar);
        if(array!=null){
            // Indices follow the order of the CommentBar styleable. hintColor falls back to a
            // color from AssetFileReader, and each drawable falls back to null.
            mode = array.getInt(7, 0);

            hint = array.getString(5);
            hintColor = array.getColor(6, AssetFileReader.getColor(R.color.text_9));
            layoutBackground = array.getDrawable(0);
            likeDrawable = array.getDrawable(9);
            likeSelectedDrawable = array.getDrawable(10);
            collectDrawable = array.getDrawable(2);
            collectSelectedDrawable = array.getDrawable(3);
            commentIconDrawable = array.getDrawable(1);
            numBackground = array.getDrawable(8);
            showDivider = array.getBoolean(4, true);


            //释放
            array.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //获取组件id并按照布局性质选择怎样玩!!!

        commentLayout = findViewById(R.id.layout_comment);
        commentEdit = findViewById(R.id.et_comment);
        divider=findViewById(R.id.line);
        rightPart = findViewById(R.id.layout_rightPart);

        commentIcon = findViewById(R.id.img_comment);
        likeIcon = findViewById(R.id.img_like);
        collectIcon = findViewById(R.id.img_collect);
        commentNumText = findViewById(R.id.tv_commentNum);
        likeNumText = findViewById(R.id.tv_likeNum);
        shareIcon = findViewById(R.id.img_share);

        // Mode 0 shows the right-hand group and 1 hides it; any other value leaves its layout
        // visibility unchanged.
        switch (mode){
            case 0:
                rightPart.setVisibility(VISIBLE);
                break;

            case 1:
                rightPart.setVisibility(GONE);
        }

        //刷新自定义属性。
        commentEdit.setHint(hint);
        commentEdit.setHintTextColor(hintColor);

        if(layoutBackground!=null){
            commentLayout.setBackground(layoutBackground);
        }
        if(commentIconDrawable !=null){
            commentIcon.setImageDrawable(commentIconDrawable);
        }
        if(likeDrawable!=null){
            likeIcon.setImageDrawable(likeDrawable);
        }
        if(collectDrawable!=null){
            collectIcon.setImageDrawable(collectDrawable);
        }
        // Each count label gets its own copy of the drawable when the drawable can be copied.
        if(numBackground!=null){
            likeNumText.setBackground(numBackground);
            Drawable.ConstantState numState = numBackground.getConstantState();
            commentNumText.setBackground(numState != null ? numState.newDrawable() : numBackground);
        }

        if(!showDivider){
            divider.setVisibility(GONE);
        }

        // All five views share clickListener, which reads listener at click time, so setListener
        // may be called before or after this.
        commentLayout.setOnClickListener(clickListener);
        commentIcon.setOnClickListener(clickListener);
        likeIcon.setOnClickListener(clickListener);
        collectIcon.setOnClickListener(clickListener);
        shareIcon.setOnClickListener(clickListener);

    }


    @Override
    public void setComment(CharSequence comment) {
        if(commentEdit==null){
            return;
        }
        // Replaces the input text; the call is ignored if it comes before the views are found.
        commentEdit.setText(comment);
    }

    @Override
    public void setShowShare(boolean show) {
        if(shareIcon==null){
            return;
        }
        // GONE removes the icon from the layout, not just from sight.
        shareIcon.setVisibility(show? VISIBLE: GONE);
    }

    @Override
    public void setShowCollect(boolean show) {
        if(collectIcon==null){
            return;
        }
        collectIcon.setVisibility(show? VISIBLE: GONE);
    }

    @Override
    public void setShareEnable(boolean enable) {
        if(shareIcon==null){
            return;
        }
        shareIcon.setEnabled(enable);
    }

    @Override
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLiked(boolean liked) {
        if(likeIcon==null){
            return;
        }
        // The custom pair is used only when both drawables were set; if either is missing, the
        // built-in like resources are used.
        if(likeDrawable!= null && likeSelectedDrawable!= null){
            likeIcon.setImageDrawable(liked? likeSelectedDrawable:likeDrawable);
            return;
        }
        likeIcon.setImageResource(liked? R.drawable.like_select:R.drawable.like_normal);
    }

    @Override
    public void setCollected(boolean collected) {
        if(collectIcon == null){
            return;
        }
        // Same rule as setLiked: custom drawables only when both are set, otherwise the built-in
        // collect resources.
        if(collectDrawable!= null && collectSelectedDrawable!= null){
            collectIcon.setImageDrawable(collected? collectSelectedDrawable:collectDrawable);
            return;
        }
        collectIcon.setImageResource(collected? R.drawable.collect_select:R.drawable.collect_normal);
    }

    @Override
    public void setCommentNum(long num) {
        if(commentNumText == null){
            return;
        }
        // A zero or negative count hides the label with INVISIBLE, which keeps its space. For
        // example, 0 hides the label and 5 shows the formatted text.
        if(num <= 0){
            commentNumText.setVisibility(INVISIBLE);
        }else{
            commentNumText.setVisibility(VISIBLE);
            commentNumText.setText(CountFormatter.format(num));
        }
    }

    @Override
    public void setLikeNum(long num) {
        if(likeNumText==null){
            return;
        }
        // Same rule as setCommentNum: zero or less hides the label but keeps its space.
        if(num <= 0){
            likeNumText.setVisibility(INVISIBLE);
        }else{
            likeNumText.setVisibility(VISIBLE);
            likeNumText.setText(CountFormatter.format(num));
        }
    }

    /**
     * Null until setListener is called, and clicks are ignored until then.
     */
    private ActionListener listener;
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener==null){
                return;
            }
            // Dispatches by view id, using the ids wired in onFinishInflate; any other id is
            // ignored.
            switch (v.getId()){
                case R.id.layout_comment:
                    listener.onCommentInputClick();
                    break;
                case R.id.img_comment:
                    listener.onCommentIconClick();
                    break;
                case R.id.img_like:
                    listener.onLikeClick();
                    break;
                case R.id.img_collect:
                    listener.onCollectClick();
                    break;
                case R.id.img_share:
                    listener.onShareClick();
                    break;
            }
        }
    };

}
