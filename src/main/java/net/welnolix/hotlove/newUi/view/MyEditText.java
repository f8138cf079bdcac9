/*
 * Text field that keeps the cursor at the end of its text and swallows any touch-down that comes
 * less than 500 ms after the previous one.
 */
package net.welnolix.hotlove.newUi.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    //防止连续点击的变量
    private long lastTouchTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every selection change, whether from a tap or a drag, becomes a cursor after the last
     * character, so no mid-text cursor or range selection remains.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        int length = text.length();
        setSelection(length);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // The time is updated even for swallowed taps, so downs at 0, 300 and 700 ms swallow
            // both later ones (gaps of 300 and 400). Only ACTION_DOWN is checked, and later events
            // of the gesture still reach super.
            case MotionEvent.ACTION_DOWN:

                // 获取当前的系统时间
                long currentTime = System.currentTimeMillis();
                // 对比时间,判断是否产生了多次点击
                if (currentTime - lastTouchTime < 500) {


                    // 更新点击的时间
                    lastTouchTime = currentTime;

                    // 消费掉这次事件
                    return true;
                }
                // 更新点击的时间
                lastTouchTime = currentTime;
                break;


        }
        // 其余情况交给父类处理
        return super.onTouchEvent(event);
    }
}
