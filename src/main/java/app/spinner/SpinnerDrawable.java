/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree steps. The constructor wires a
 * ValueAnimator to AngleUpdateListener, which writes the package-visible angle field and
 * invalidates the drawable. draw reads that angle, while start and stop only control the animator.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class SpinnerDrawable extends Drawable implements Animatable {
    int angle = 0;
    private ValueAnimator animator;
    private Paint paint;
    private Path path = new Path();

    public SpinnerDrawable() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-5592406);
        // Values run from 30 to 3600, about ten turns in 10 seconds with linear timing. A repeat
        // count of -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so the animation loops
        // until it is stopped.
        ValueAnimator angleAnimator = ValueAnimator.ofInt(30, 3600);
        this.animator = angleAnimator;
        angleAnimator.addUpdateListener(new AngleUpdateListener(this));
        this.animator.setDuration(10000L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setRepeatCount(-1);
        this.animator.setRepeatMode(1);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        canvas.save();
        canvas.rotate(this.angle, width / 2, height / 2);
        // Spoke size follows the width: at width 100 the radius is 5, which gives a bar from x 75
        // to 95 capped by circles, spanning x 70 to 100 at mid-height.
        int radius = Math.max(1, width / 20);
        for (int index = 0; index < 12; index++) {
            // The shared path is cleared on each pass so that spokes do not pile up in it.
            this.path.reset();
            this.path.addCircle(width - radius, height / 2, radius, Path.Direction.CW);
            this.path.addRect(width - (radius * 5), (height / 2) - radius, width - radius, (height / 2) + radius, Path.Direction.CW);
            this.path.addCircle(width - (radius * 5), height / 2, radius, Path.Direction.CW);
            // Opacity rises with the index so later spokes are brighter, giving a fading trail; it
            // stops at the full 255.
            this.paint.setAlpha(Math.min(255, (index + 5) * 17));
            // Each spoke is rotated 30 degrees past the previous one before it is drawn, so twelve
            // spokes cover the full circle. restore then drops both the spin angle and these
            // steps.
            canvas.rotate(30.0f, width / 2, height / 2);
            canvas.drawPath(this.path, this.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        // Calling start while the animation is running leaves it and the current angle as they
        // are.
        if (this.animator.isRunning()) {
            return;
        }
        this.animator.start();
    }

    @Override
    public void stop() {
        if (this.animator.isRunning()) {
            this.animator.cancel();
        }
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
