/*
 * Turns a button into a countdown: a click starts a one-second tick loop, and a click while
 * running pauses or resumes it. The ticker Runnable is posted on the view's message queue and
 * reposts itself, decrementing remainingSeconds until finish resets the state. A TimerListener
 * receives the start, tick and finish events; by default ButtonTimerListener disables the button
 * and writes the remaining seconds into its text. The fields running and paused, together with the
 * posted ticker, carry the state between clicks.
 */
package com.tallevia.mrt.vrc.timerbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tallevia.etermclouds.R;

public class TimerButton extends AppCompatButton {
    /**
     * 计时的动作监听器
     */
    public static interface TimerListener {
        /**
         * 开始计时时调用
         */
        void onStart();

        /**
         * 每隔1秒调用一次，用于显示不同的文本
         *
         * @param seconds 剩余秒数
         */
        void onTick(int seconds);

        /**
         * 计时结束时调用
         */
        void onFinish();
    }

    /**
     * 默认的按钮定时器
     */
    private class ButtonTimerListener implements TimerListener {

        @Override
        public void onStart() {
            // isLocked returns false here, so the button is disabled at every start unless a
            // subclass overrides it.
            if (!isLocked()) {
                setEnabled(false);
            }
            // Shows the starting count at once, before the first posted tick runs.
            onTick(remainingSeconds);
        }

        @Override
        public void onTick(int seconds) {
            String text;
            try {
                // A textFormat of "%ds" with 5 gives "5s"; a null or mismatched format throws, and
                // the text falls back to the bare number.
                text = String.format(textFormat, seconds);
            } catch (Exception e) {
                text = String.valueOf(seconds);
            }
            setText(text);
        }

        @Override
        public void onFinish() {
            setEnabled(true);
            setText(idleText);
        }
    }

    /**
     * 计时的总长度
     */
    private int totalSeconds = 60;

    /**
     * 当前计时的剩余长度
     */
    private int remainingSeconds = totalSeconds;

    /**
     * 当前计时器是否在工作状态
     */
    private boolean running = false;

    /**
     * 当前计时器是否被暂停了
     */
    private boolean paused = false;

    /**
     * 计时过程中的文本格式化的格式
     */
    private String textFormat;

    /**
     * 结束计时后的显示文本
     */
    private String idleText;

    /**
     * 计时的动作监听器
     */
    private TimerListener listener;

    /**
     * 计时器
     */
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds == 0) {
                finish();
            } else {
                // The next tick is scheduled before the listener runs. With 60 seconds, ticks show
                // 60 down to 1 one second apart, and the run a second after 1 finds 0 and
                // finishes.
                postDelayed(ticker, 1000);
                listener.onTick(remainingSeconds);
                remainingSeconds--;
            }
        }
    };

    /**
     * Pausing removes the pending tick; resuming posts it to run immediately, which shows the
     * already decremented count instead of waiting a second.
     */
    static void togglePause(TimerButton button) {
        if (button.paused) {
            button.post(button.ticker);
            button.paused = false;
        } else {
            button.removeCallbacks(button.ticker);
            button.paused = true;
        }
    }

    /**
     * 锁定按钮，用于判断当前按钮是否被锁定不允许使用
     */
    public boolean isLocked(){
        return false;
    }

    /**
     * 从给定的属性集合中构造实例
     *
     * @param attrs 属性集合
     */
    private void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TimerButtonAttrs);
            // Both counters start at the configured total, 60 when the attribute is absent.
            remainingSeconds = totalSeconds = arr.getInteger(0, 60);
            textFormat = arr.getString(2);
            idleText = arr.getString(1);
            arr.recycle();
        }

        setText(idleText);

        /*
         * 默认的定时器实现
         */
        listener = new ButtonTimerListener();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (running) {
                    togglePause(TimerButton.this);
                } else {
                    start();
                }
            }
        });
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public String getIdleText() {
        return idleText;
    }

    public void setIdleText(String idleText) {
        // Ignored while a count runs, so the text restored by onFinish cannot change mid-count.
        if (!running) {
            this.idleText = idleText;
        }
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * 重写构造函数
     */
    public TimerButton(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public void start() {
        // A second start while running is ignored, so only one ticker loop is ever posted.
        if (running) {
            return;
        }
        listener.onStart();
        post(ticker);
        running = true;
    }

    public void finish() {
        listener.onFinish();
        removeCallbacks(ticker);
        // Restores the full total so the next start counts from the beginning; paused is cleared
        // too, so a later click starts instead of resuming.
        remainingSeconds = totalSeconds;
        running = false;
        paused = false;
    }
}
