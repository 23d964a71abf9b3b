/*
 * Resizes an activity's root content view when the soft keyboard covers the window. A global
 * layout listener compares the visible window height with the root view's height. It then sets the
 * content's layout height to either the visible height or the height recorded on the first layout.
 * attach keeps one instance in a static field, and detach removes that instance's listener and
 * clears the field.
 */
package app.qr;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardFixer {

    private int fullHeight, lastVisibleHeight;
    private View contentView;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private FrameLayout.LayoutParams contentParams;
    private boolean firstLayout = true;

    private static SoftKeyboardFixer instance;

    private SoftKeyboardFixer(Activity act) {
        FrameLayout content = (FrameLayout) act.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        listener = () -> adjustContentHeight();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        // The height seen on the first layout pass is kept as the size to restore when the
        // keyboard hides.
        if (firstLayout) {
            fullHeight = contentView.getHeight();
            firstLayout = false;
        }
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = (r.bottom - r.top);
        // lastVisibleHeight starts at 0, so the first pass always adjusts. Later passes act only
        // when the visible height changes.
        if (visibleHeight != lastVisibleHeight) {
            int totalHeight = contentView.getRootView().getHeight();
            int diff = totalHeight - visibleHeight;
            // more than a quarter of the screen hidden: treat as keyboard shown and shrink the content
            if (diff > totalHeight / 4) {
                // This equals visibleHeight: with a 2000 px root and 1200 px visible, diff is 800,
                // which is above 500, so the content becomes 1200 px tall. With 1900 px visible,
                // diff is 100 and fullHeight is restored.
                contentParams.height = totalHeight - diff;
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public static void attach(Activity act) {
        instance = new SoftKeyboardFixer(act);
    }

    /**
     * Deregisters the {@link android.view.ViewTreeObserver.OnGlobalLayoutListener} added by {@link #attach(Activity)}
     */
    public static void detach() {
        if (instance != null && instance.contentView != null) {
            instance.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(instance.listener);
        }
        instance = null;
    }
}
