package com.tallevia.etermclouds;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared test helpers: waiting on the main looper for what a test waits for (server answers come on other threads), taps, touches, list rows. */
public final class TestWait {
    private TestWait() {
    }

    public static void await(BooleanSupplier done) {
        await(0, done);
    }

    /** As await(done), the app's clock moving on by tickMs at each look (for screens that wait on timers). */
    public static void await(long tickMs, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tickMs));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("timed out");
    }

    /** Taps a control as a finger does: once it shows with a size, a touch (down, up) at its centre, sent to its window's root; a view over it takes the touch, a control out of sight fails. */
    public static void tap(View v) {
        await(20, () -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        View root = v.getRootView();
        int[] at = new int[2], origin = new int[2];
        v.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        int x = at[0] - origin[0] + v.getWidth() / 2, y = at[1] - origin[1] + v.getHeight() / 2;
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || !seen.contains(x, y)) fail("out of sight: " + v);
        touch(root, MotionEvent.ACTION_DOWN, x, y);
        touch(root, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger from a view's centre by (dx, dy) across its window and holds it before lifting (a row's swipe menu opens, a list refreshes this way); (0, 0) is a long press. */
    public static void drag(View v, int dx, int dy) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        for (int i = 0; i <= 10; i++) {
            touch(root, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 10 ? 10 : 600));
        }
        touch(root, MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A control of a scrolling screen brought into sight, as a user's swipe would. */
    public static View swipedTo(View v) {
        await(20, () -> v.isShown() && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    public static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Draws a pattern over a gesture lock's blocks (its children, by index). */
    public static void draw(View lock, int... blocks) {
        for (int i = 0, n = blocks.length; i <= n; i++) {
            View b = ((ViewGroup) lock).getChildAt(blocks[Math.min(i, n - 1)]);
            touch(lock, i == 0 ? MotionEvent.ACTION_DOWN : i < n ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    (b.getLeft() + b.getRight()) / 2f, (b.getTop() + b.getBottom()) / 2f);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a screen's loading cover (its progress layout, which takes every touch while it shows) is up. */
    public static boolean loading(Fragment f) {
        View p = f.getView() == null ? null : f.getView().findViewById(R.id.base_progress_bar_layout);
        return p != null && p.isShown();
    }

    /** Row i of a list, as its adapter makes and binds it. */
    public static RecyclerView.ViewHolder bound(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h;
    }

    /** The rows a list shows: its window measured and laid out at its size, then the list's children (its rows as laid out). */
    public static int shownRows(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return list.getChildCount();
    }

    /** The first list in a view's tree, or null. */
    public static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The rows of a screen's list, -1 before it has its view and adapter. */
    public static int rows(Fragment f, int list) {
        RecyclerView.Adapter<?> a = f.getView() == null ? null : ((RecyclerView) f.getView().findViewById(list)).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }
}
