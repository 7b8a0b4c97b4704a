package com.RenviVex.FightOfAnimalsMobile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Geometry and gestures of a ToggleSwitch. The switch draws trackRect and thumbRect; its checked
 * state changes only through onToggle, called when a slide to the other side ends.
 */
public final class ToggleDrawer {
    public interface ToggleListener {
        void onToggle(View view, boolean isChecked);
    }

    public Paint paint;
    public RectF trackRect;
    public RectF thumbRect;
    // ARGB colour ints, set by ToggleSwitch
    public int trackColor;
    public int offTrackColor;
    public int initialTrackColor;
    public int thumbColor;
    public int touchSlop;
    public int flingThreshold;
    public int maxVelocity;
    // Thumb left when off, and how far it moves to be on. 0 until the first layout.
    public float trackStart;
    public float travelRange;

    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downLeft;
    private boolean dragging;

    /**
     * The track fills the view; the thumb is a square inset by a 2dp margin, on the side that
     * checked says.
     */
    public final void layout(int width, int height, boolean checked) {
        float margin = DensityHelper.getInstance().dpToPx(2.0F);
        float thumbSize = height - 2 * margin;
        trackRect.set(0, 0, width, height);
        trackStart = margin;
        travelRange = width - 2 * margin - thumbSize;
        float left = checked ? trackStart + travelRange : trackStart;
        thumbRect.set(left, margin, left + thumbSize, margin + thumbSize);
    }

    /**
     * A press that never moves past touchSlop is a tap and flips the switch. A drag moves the
     * thumb; on release a fling goes its way, anything slower to the side nearer the thumb.
     */
    public final void onTouchEvent(MotionEvent event, ToggleSwitch view, boolean checked) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                downX = event.getX();
                downLeft = thumbRect.left;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float left = Math.max(trackStart, Math.min(trackStart + travelRange, downLeft + dx));
                    thumbRect.offsetTo(left, thumbRect.top);
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    animateToState(view, !checked);
                    break;
                }
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                float velocity = velocityTracker.getXVelocity();
                if (Math.abs(velocity) > flingThreshold) {
                    animateToState(view, velocity > 0);
                } else {
                    animateToState(view, thumbRect.centerX() > trackRect.centerX());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Slides back to the side the switch is on.
                animateToState(view, checked);
                break;
        }
    }

    /**
     * Slides the thumb to the given side and then tells the switch, unless it is on that side
     * already. Before the first layout the state is set at once.
     */
    public final void animateToState(final ToggleSwitch view, final boolean checked) {
        if (animator != null) {
            animator.cancel();
        }
        if (travelRange <= 0) {
            if (view.checked != checked) {
                view.onToggle(view, checked);
            }
            return;
        }
        animator = ValueAnimator.ofFloat(thumbRect.left, checked ? trackStart + travelRange : trackStart);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                thumbRect.offsetTo((Float) animation.getAnimatedValue(), thumbRect.top);
                view.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public final void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                if (!canceled && view.checked != checked) {
                    view.onToggle(view, checked);
                }
            }
        });
        animator.start();
    }

    public final void onDestroy() {
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
