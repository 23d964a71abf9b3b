/*
 * Static helpers that run property animations on a view.
 */
package anim;

import android.view.View;

public final class ViewAnimator {
    private ViewAnimator() {
    }

    /** Fades the view in (show) or out; it ends VISIBLE or GONE. */
    public static void animateVisibility(View view, boolean show, long duration) {
        // The view is made VISIBLE first so that a fade-out can be seen, and it turns GONE only
        // when the fade ends.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(show ? 0f : 1f);
        view.animate().alpha(show ? 1f : 0f).setDuration(duration)
                .withEndAction(() -> view.setVisibility(show ? View.VISIBLE : View.GONE)).start();
    }

    public static void rotate(float from, float to, long duration, View view) {
        view.setRotation(from);
        view.animate().rotation(to).setDuration(duration).start();
    }
}
