/*
 * TextView that draws its own lines, spacing them by the glyph bounds of its text instead of the
 * font's line height. onMeasure lets the superclass build a Layout, then records the ink bounds of
 * the whole text, cuts the text into the layout's lines and sets a size from them. onDraw reuses
 * the bounds and lines from the last measure. It does not call super.onDraw, so only this drawing
 * appears.
 */
package net.welnolix.hotlove.newUi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {

    private final String logTag = NoPaddingTextView.class.getSimpleName();
    private int layoutWidth = -1;
    private float lineSpacingExtra = 0;
    private float lineSpacingMultiplier = 1f;
    /**
     * Only the text size and the current color are copied onto this paint, at each measure, and
     * its other settings keep their defaults.
     */
    private TextPaint textPaint;
    private Rect textBounds;
    private String[] lines;

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {

        textPaint = new TextPaint();
        textBounds = new Rect();
        // Line spacing is read once here, so later setLineSpacing calls do not reach the custom
        // drawing or sizing.
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();

    }

    /**
     * The layout width is taken at each measure, so a longer text or a new available width is
     * followed.
     */
    private void initWidth(Layout layout) {
        layoutWidth = layout.getWidth();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // One line height is the ink height of the whole text: bottom minus the negative top.
        float h = -textBounds.top + textBounds.bottom;
        float extra = lineSpacingExtra * lineSpacingMultiplier;
        float dy = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            Log.e(logTag, "LINE[" + (i + 1) + "]=" + line);
            // With h = 20 and extra = 6, line i has its baseline at 26 * i + (-top), and each line
            // is drawn from x = 0.
            dy = (h + extra) * i;
            float startY = dy + (-textBounds.top);
            canvas.drawText(line, 0, startY, textPaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // Without a Layout, the superclass size stands and the lines and bounds are left
        // unchanged.
        if (layout == null) {
            return;
        }

        String contentString;
        if (TextUtils.isEmpty(getText())) {
            contentString = "";
        } else {
            contentString = getText().toString();
        }

        int contentStringLength = contentString.length();
        // The size is set first, so the bounds are those of the text as drawn.
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        textPaint.getTextBounds(contentString, 0, contentStringLength, textBounds);
        splitLines(layout);
        int h = -textBounds.top + textBounds.bottom;
        initWidth(layout);
        int lineWidth = layoutWidth;
        int[] sizeArray = measureSize(widthMeasureSpec, heightMeasureSpec, lineWidth, layout.getLineCount(), h);

        this.setMeasuredDimension(sizeArray[0], sizeArray[1]);


    }

    private int[] measureSize(int widthMeasureSpec, int heightMeasureSpec, int lineWidth, int lineCount, int h) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int[] wrapSize = new int[2];

        int mWidth;
        int mHeight;

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            // When the mode is not EXACTLY, the width is the layout width minus the left ink
            // bound, for example 300 - 2 = 298.
            mWidth = lineWidth - textBounds.left;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            // Three lines with h = 20, extra = 4 and multiplier = 1.5 give (int)(6 * 2) + 60 = 72;
            // spacing is added only between lines, so a single line is just h.
            if (lineCount > 1) {
                mHeight = (int) (lineSpacingExtra * lineSpacingMultiplier * (lineCount - 1)) + h * lineCount;
            } else {
                mHeight = h * lineCount;
            }
        }

        wrapSize[0] = mWidth;
        wrapSize[1] = mHeight;

        return wrapSize;

    }


    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context, attrs);
    }



    /**
     * 切分行
     *
     * @param layout
     */
    private void splitLines(Layout layout) {
        // Each piece runs from getLineStart to getLineEnd, so it keeps any space or line break
        // that the layout leaves at the end of the line.
        lines = new String[layout.getLineCount()];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = getText().subSequence(start, end).toString();
            lines[i] = line;
        }
    }


}
