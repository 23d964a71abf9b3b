/*
 * Draws a vertical wheel picker over a list of strings. The selected item sits at the centre in a
 * larger font, with neighbours above and below that shrink along a parabolic curve as they move
 * away from the centre. Dragging adds to moveOffset, and once it passes half an item step the
 * selection moves by one. Without looping this changes currentIndex; with looping the list is
 * rotated and currentIndex stays put. On release, a Timer task posts to timerHandler every 10 ms,
 * and each message steps moveOffset 10 px toward zero and redraws. onMeasure recomputes the text
 * sizes from the view height, and attach and detach start and stop the Timer.
 */
package com.tallevia.mrt.vrc.pick;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.nfc.FormatException;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tallevia.etermclouds.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义滚轮控件样式
 */
public class PickerView extends View {

    /**
     * In loop mode the list itself is rotated, so the string at currentIndex changes while the
     * index does not.
     */
    private List<String> items;

    private Timer timer;
    /**
     * Non-null only while a settle animation is scheduled. Every path that starts a new one
     * cancels the old one first.
     */
    private ScrollTask scrollTask;

    private boolean isLoop = true;
    private String suffix = "";

    private Paint selectedPaint;
    private Paint innerPaint;
    private Paint outerPaint;

    private float maxTextSize = 80F;
    private float minTextSize = 40F;

    private int selectedTextColorValue = 0xff3d3d3d;
    private int normalTextColorValue = 0xff3d3d3d;

    private int itemNumber = 3;
    private int currentIndex;
    private int backgroundColor;
    private int dividerColor;

    private int viewWidth;
    private int viewHeight;
    /**
     * Pixel offset of the selected item from the vertical centre. Positive means it has been
     * dragged downward.
     */
    private float moveOffset = 0F;

    private float lastTouchY;

    /**
     * Text is not drawn until onMeasure has set viewHeight and the font sizes.
     */
    private boolean measured = false;
    /**
     * When false, dispatchTouchEvent returns false, so onTouchEvent never runs.
     */
    private boolean touchEnabled = true;

    public PickerView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * 初始化
     * @throws FormatException itemNumber 为偶数时抛出
     */
    public PickerView(Context context, AttributeSet attrs) throws FormatException {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PickerView);
            isLoop = ta.getBoolean(3, isLoop);
            // getDimension already returns pixels, and the result is multiplied by density again.
            // With no attribute and density 2, this gives 36. onMeasure overwrites both sizes
            // later anyway.
            maxTextSize = ta.getDimension(2, 18) * getResources().getDisplayMetrics().density;
            minTextSize = ta.getDimension(6, 18) * getResources().getDisplayMetrics().density;
            selectedTextColorValue = ta.getColor(1, 0xff3d3d3d);
            normalTextColorValue = ta.getColor(5, 0xff3d3d3d);
            backgroundColor = ta.getColor(0, Color.TRANSPARENT);
            dividerColor = ta.getColor(7, Color.TRANSPARENT);
            itemNumber = ta.getInt(4, 3);
            ta.recycle();
            // The layout puts itemNumber / 2 rows on each side of a single centre row. With 5,
            // that is 2 above, 1 centre and 2 below, which is why an even count is rejected.
            if (itemNumber % 2 == 0) {
                throw new FormatException("the attribute of itemNumber mast be singleNumber");
            }

        }
        initPaints();
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so Timer ticks
     * change moveOffset and invalidate on that thread. Example: an offset of 35 goes to 25, then
     * 15, then 5, and since 5 is under 10 it snaps to 0 and the task is cancelled.
     */
    Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(moveOffset) < 10) {
                moveOffset = 0;
                if (null != scrollTask) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
            } else {
                // moveOffset / |moveOffset| is the sign, so the offset moves 10 px toward zero
                // from either side.
                moveOffset = moveOffset - moveOffset / Math.abs(moveOffset) * 10;
            }
            invalidate();

        }

    };

    /**
     * Also creates the Timer and an empty item list. outerPaint's text size is fixed here from the
     * minTextSize current at this point, while the other paints get their sizes on each draw.
     */
    private void initPaints() {
        timer = new Timer();
        items = new ArrayList<>();

        // selected
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(selectedTextColorValue);

        // inner
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setTextAlign(Paint.Align.CENTER);
        innerPaint.setColor(normalTextColorValue);

        // outer
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(normalTextColorValue);
        outerPaint.setTextSize(minTextSize);
    }

    /**
     * Returns 1 - (y / mid)^2, clamped at 0. That is 1 at the centre and 0 at a distance of mid or
     * more. For example, mid 100 and y 50 give 0.75.
     */
    private float computeCurve(float mid, float y) {
        float k = (float) (1.0 - Math.pow(y / mid, 2.0F));
        if (k < 0) {
            k = 0;
        }
        return k;
    }

    /**
     * Draws the neighbours on one side: sign -1 above, +1 below. One size is computed from the
     * nearest neighbour's distance and used for it through innerPaint. The rows farther out use
     * outerPaint.
     */
    private void drawItems(Canvas canvas, int itemOffsetSteps, int sign) {
        // One item step is 5 * minTextSize. Multiplying the drag by sign makes items being pulled
        // toward the centre grow. Example: minTextSize 20, step 1, moveOffset 30 and sign -1 give
        // 100 - 30 = 70.
        float curSideItemCenterY = minTextSize * 5 * itemOffsetSteps + moveOffset * sign;
        float scale = computeCurve(viewHeight / 2.0F, curSideItemCenterY);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        innerPaint.setTextSize(size);
        innerPaint.setAlpha(255);
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0);
        Paint.FontMetricsInt fmi = innerPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        for (int i = 0; i < itemNumber / 2; i++) {
            // Rows sit in fixed slots of viewHeight / itemNumber. The drag changes their size
            // only, not their position.
            float curY = baseline + (i + 1) * sign * viewHeight / itemNumber;
            // Rows whose index falls outside the list are skipped. This applies in loop mode as
            // well, because that mode rotates the list instead of wrapping the index.
            if (currentIndex + (i + itemOffsetSteps) * sign >= 0 && currentIndex + (i + itemOffsetSteps) * sign < items.size()) {
                canvas.drawText(items.get(currentIndex + (i + itemOffsetSteps) * sign) + suffix, x, curY, i == 0 ? innerPaint : outerPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dvH = viewHeight / itemNumber;
        // t is the height of the rows above the centre. For viewHeight 300 and itemNumber 3, dvH
        // is 100 and t is 100, so the centre band runs from 100 to 200.
        int t = dvH * (itemNumber / 2);
        // 背景
        if (backgroundColor != Color.TRANSPARENT) {
            Paint centerPaint = new Paint();
            centerPaint.setColor(backgroundColor);
            canvas.drawRect(new Rect(0, t, getWidth(), getHeight() - t), centerPaint);
        }
        // 上下区域
        if (dividerColor != Color.TRANSPARENT) {
            Paint dividerPaint = new Paint();
            dividerPaint.setColor(dividerColor);
            // 上部区域
            canvas.drawRect(new Rect(0, 0, getWidth(), t), dividerPaint);
            // 下部区域
            canvas.drawRect(new Rect(0, getHeight() - t, getWidth(), getHeight()), dividerPaint);
        }

        if (measured && items != null && items.size() != 0) {
            // 画中间选择
            float scale = computeCurve((this.viewHeight / 3F), moveOffset);
            float size = (maxTextSize - minTextSize) * scale + minTextSize;
            selectedPaint.setTextSize(size);
            selectedPaint.setAlpha(255);
            float x = (float) (viewWidth / 2.0);
            float y = (float) (this.viewHeight / 2.0 + moveOffset);
            Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
            // fmi.top is negative and fmi.bottom positive, so subtracting their midpoint centres
            // the glyphs on y.
            float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
            // 中间
            if (currentIndex < items.size()) {
                canvas.drawText(items.get(currentIndex) + suffix, x, baseline, selectedPaint);
            }

            // 上部
            if (currentIndex - 1 >= 0) {
                // 上一项
                drawItems(canvas, 1, -1);
            }
            // 下部
            if (currentIndex + 1 < items.size()) {
                // 下一项
                drawItems(canvas, 1, 1);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For a height of 700, maxTextSize becomes 100 and minTextSize about 45.5, which makes one
        // item step about 227 px.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 7F;
        minTextSize = maxTextSize / 2.2F;
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is made only if detaching cleared the old one. A leftover offset restarts
        // the settle animation.
        if (timer == null) {
            timer = new Timer();
            if (moveOffset != 0) {
                scrollTask = new ScrollTask(timerHandler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Cancelling the Timer ends its thread. moveOffset is kept so that onAttachedToWindow
            // can resume settling.
            timer.cancel();
            timer = null;
        }
        scrollTask = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return touchEnabled && super.dispatchTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops a scrolling parent from taking over vertical drags inside the wheel.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (items == null || items.size() == 0) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch halts settling but keeps the offset, so the drag continues from
                // where the item is.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastTouchY;
                // 上翻
                if (moveOffset > ((minTextSize * 5) / 2F)) {
                    // At the first item without looping, the offset keeps growing but the
                    // selection does not move.
                    if (!isLoop && currentIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        currentIndex--;
                    }
                    if (isLoop) {
                        // The last string moves to the front, so the former previous item now sits
                        // at currentIndex.
                        String itemStr = items.get(items.size() - 1);
                        items.remove(items.size() - 1);
                        items.add(0, itemStr);
                    }
                    moveOffset -= 5 * minTextSize;
                } else if (moveOffset < (-(minTextSize * 5) / 2F)) {
                    // This end check runs whether or not isLoop is set.
                    if (currentIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    // 下翻
                    if (!isLoop) {
                        currentIndex++;
                    }
                    if (isLoop) {
                        String itemStr = items.get(0);
                        items.remove(0);
                        items.add(itemStr);
                    }
                    moveOffset += 5 * minTextSize;
                }

                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A near-zero offset needs no animation.
                if (Math.abs(moveOffset) < 0.0001) {
                    moveOffset = 0;
                    return true;
                }
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                scrollTask = new ScrollTask(timerHandler);
                // Runs immediately and then every 10 ms until timerHandler cancels it near zero.
                timer.schedule(scrollTask, 0, 10);
                break;
        }
        return true;
    }

    /**
     * Runs on the Timer's background thread and only posts a message. All state changes happen in
     * timerHandler.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

}
