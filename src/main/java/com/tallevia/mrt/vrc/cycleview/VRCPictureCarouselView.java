/*
 * An image carousel built around an inner ViewPager inflated from cycleview_content. In loop mode
 * the page list is padded at both ends, and onPageSelected jumps from a padding page to its real
 * twin, without animation, after 100 ms. A WeakHandler drives paging: message 100 advances one
 * page with animation and re-posts autoPlayRunnable. Once the view is detached from the window,
 * stopped makes the handler ignore further messages.
 */
package com.tallevia.mrt.vrc.cycleview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.tallevia.etermclouds.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VRCPictureCarouselView extends RelativeLayout implements
        ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * 内部ViewPager
     */
    private ViewPager viewPager;
    /**
     * Views
     */
    private List<View> views = new ArrayList<>();
    /**
     * 自动播放的Handler
     */
    private WeakHandler handler;

    /**
     * 自动播放间隔时间
     */
    private int autoPlayInterval = 5000;
    /**
     * 当前条目索引
     */
    private int currentPosition = 0;

    /**
     * 无限循环
     */
    private boolean loop = true;

    /**
     * 自动播放
     */
    private boolean autoPlay = true;

    /**
     * Set on detach; only this class can change it and nothing here clears it, so a reattached
     * view no longer advances.
     */
    private boolean stopped = false;

    public VRCPictureCarouselView(Context context) {
        super(context);
        initView(context);
    }

    public VRCPictureCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VRCPictureCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 刷新到无限循环配置
     */
    private int getLoopPosition(int position) {
        // In loop mode index 0 mirrors size - 2 and the last index mirrors 1; with five entries, 0
        // maps to 3, 4 maps to 1, and 1 to 3 stay unchanged.
        if (!loop) {
            return position;
        }
        if (position == 0) {
            return views.size() - 2;
        } else if (position == views.size() - 1) {
            return 1;
        } else {
            return position;
        }
    }

    /**
     * Posted through the handler, a Runnable is run directly by dispatchMessage and never reaches
     * handleMessage, so posting it does not reach the what == 100 path.
     */
    private final Runnable autoPlayRunnable = new Runnable() {

        @Override
        public void run() {
            // 翻页未开启，不发送翻页消息
        }
    };

    static class WeakHandler extends Handler {

        private final WeakReference<VRCPictureCarouselView> reference;

        /**
         * Handler() binds to the Looper of the constructing thread, so the view must be built on a
         * thread that has one, normally the UI thread.
         */
        WeakHandler(VRCPictureCarouselView view) {
            super();
            this.reference = new WeakReference<>(view);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Once the view is collected, messages and posted runnables are dropped.
            if (reference.get() == null) {
                return;
            }
            super.dispatchMessage(msg);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        if (loop) {
            if (position == views.size() - 1) {
            } else if (currentPosition == 0) {
            }

            // Only the two padding pages trigger the jump; target is computed now, so a later
            // change of currentPosition does not alter it.
            if (currentPosition == views.size() - 1 || currentPosition == 0) {
                final int target = getLoopPosition(currentPosition);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPosition = target;
                        // false disables the animation, so the swap to the twin page isn't seen.
                        viewPager.setCurrentItem(currentPosition, false);
                    }
                }, 100);
            }
        }
    }

    public void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.cycleview_content, this, true);
        RelativeLayout loPager = (RelativeLayout) rootView.findViewById(R.id.cycle_view_pager_container);
        viewPager = (ViewPager) rootView.findViewById(R.id.cycle_view_pager);
        viewPager.setOnTouchListener(this);

        LinearLayout indicatorContainer = (LinearLayout) rootView.findViewById(R.id.cycle_view_pager_indicator_container);

        handler = new WeakHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (views.size() == 0)
                    return;
                if (stopped)
                    return;
                if (msg.what == 100) {
                    int itemCount = views.size();
                    // Three or fewer entries, at most one real page between the two padding pages,
                    // are not advanced.
                    if (itemCount <= 3)
                        return;
                    // Wraps to 0 after the last index; with five entries 4 becomes 0, which
                    // onPageSelected then maps to 3.
                    currentPosition = (currentPosition + 1) % itemCount;
                    viewPager.setCurrentItem(currentPosition, true);
                    // Removing first keeps at most one autoPlayRunnable pending.
                    handler.removeCallbacks(autoPlayRunnable);
                    handler.postDelayed(autoPlayRunnable, autoPlayInterval);
                }
            }
        };
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
        }
        // Returning false leaves every touch to the ViewPager's own handling.
        return false;
    }
}
