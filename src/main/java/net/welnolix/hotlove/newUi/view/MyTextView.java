/*
 * TextView that draws a horizontal line under its centered text, using a paint built once from
 * four styled attributes. onDraw places the line from the text bounds and the font metrics, and
 * onMeasure adds room below so an offset line stays inside the view. The line is shorter than the
 * text by twice the inset at each end.
 */
package net.welnolix.hotlove.newUi.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.welnolix.hotlove.R;

public class MyTextView extends AppCompatTextView {


    private Paint linePaint;
    private Context context;
    private String logTag = MyTextView.class.getSimpleName();
    private int strokeWidth = 0;
    private int lineColor = 0;
    private int horizontalInset = 0;
    private int verticalOffset = 0;

    public MyTextView(Context context) {
        this(context, null);
    }


    /**
     * Uses the system display metrics and rounds half up, so 2 dp at density 2.75 gives 5.5 + 0.5,
     * truncated to 6.
     */
    public int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

//        计算要画的起始点位置
        Rect bounds = new Rect();

        TextPaint paint = this.getPaint();
        // The whole text is measured as one run, so the line width follows the full string.
        paint.getTextBounds(this.getText().toString(), 0, this.getText().toString().length(), bounds);
        // The division of measuredHeight by 2 is integer division, and the result is the baseline
        // that centers the font's top-to-bottom box vertically.
        float baseline = this.getMeasuredHeight() / 2 + (paint.getFontMetrics().bottom -
                paint.getFontMetrics().top) / 2 - paint.getFontMetrics().bottom;
        // With a width of 200, a text width of 100 and an inset of 4, startX = 50 + 8 = 58 and
        // endX = 58 + 100 - 16 = 142, so the line stops 8 px inside each end of the text.
        int startX = (this.getMeasuredWidth() - bounds.width()) / 2 + horizontalInset * 2;
        int endX = startX + bounds.width() - horizontalInset * 4;

        // This puts the line at the bottom of the font box, and verticalOffset then moves it
        // further down.
        int  y = (int) ((int) baseline + paint.getFontMetrics().bottom);

        canvas.drawLine(startX, y + verticalOffset, endX, y + verticalOffset, linePaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        // Height grows by verticalOffset + strokeWidth so the shifted line stays inside the view.
        // The width is the one measured by the superclass.
        setMeasuredDimension(measuredWidth, measuredHeight + verticalOffset + strokeWidth);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        // 0: 画笔颜色，默认 zi_8C75B3
        // 1: 画笔宽度，默认 2dp
        // 2: 下划线距离两边间距（控制长度），默认 2dp
        // 3: 下划线距离文字的上下间距（控制高低），默认 0dp
        horizontalInset = array.getDimensionPixelOffset(2, dpToPx(2));//这里的数值应该是大于0的
        verticalOffset = array.getDimensionPixelOffset(3, dpToPx(0));
        lineColor = array.getColor(0, getResources().getColor(R.color.zi_8C75B3));
        strokeWidth = array.getDimensionPixelOffset(1, dpToPx(2));
        array.recycle();

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);//设置抗锯齿，
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.FILL);

    }
}
