/*
 * Feeds animator ticks into the spinner's angle and redraws the spinner.
 */
package app.spinner;

import android.animation.ValueAnimator;

class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpinnerDrawable drawable;

    AngleUpdateListener(SpinnerDrawable spinnerDrawable) {
        this.drawable = spinnerDrawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Integer division snaps the value down to a multiple of 30, so 95 becomes 90 and the
        // spinner jumps one spoke at a time.
        this.drawable.angle = (intValue / 30) * 30;
        this.drawable.invalidateSelf();
    }
}
