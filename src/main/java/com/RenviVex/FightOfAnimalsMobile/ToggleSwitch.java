/*
 * A custom switch view that hands geometry, animation and touch tracking to a ToggleDrawer and
 * only paints what the drawer lays out. The drawer reports changes back through onToggle, which
 * stores checked and forwards the event to the listener set with setOnCheckListener. setCheck asks
 * the drawer to animate only when the value actually changes. A press is refused, and checked
 * reset to false, when ModLoader's checkMarketInstalled returns false. Detaching releases the
 * drawer and drops the listener.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ToggleSwitch extends View implements ToggleDrawer.ToggleListener {
    // 是否选中状态
    protected boolean checked;
    protected ToggleDrawer.ToggleListener checkListener;
    protected ToggleDrawer drawer;

    public ToggleSwitch(Context ctx) {
        super(ctx);
        ToggleDrawer toggleDrawer = new ToggleDrawer();
        toggleDrawer.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        toggleDrawer.trackRect = new RectF();
        toggleDrawer.thumbRect = new RectF();
        // ARGB colour ints.
        toggleDrawer.trackColor = -12545801;
        toggleDrawer.offTrackColor = -1644826;
        toggleDrawer.initialTrackColor = toggleDrawer.trackColor;
        toggleDrawer.thumbColor = Color.WHITE;
        // A horizontal drag must pass this distance to count, for example 15 px at density 2.
        toggleDrawer.touchSlop = DensityHelper.getInstance().dpToPx(7.5F);
        ViewConfiguration configuration = ViewConfiguration.get(ctx);
        // The system fling velocities, in pixels per second, let the drawer tell flings from slow
        // drags.
        toggleDrawer.flingThreshold = configuration.getScaledMinimumFlingVelocity();
        toggleDrawer.maxVelocity = configuration.getScaledMaximumFlingVelocity();
        this.drawer = toggleDrawer;
        // Not clickable, but onTouchEvent below still handles every event itself.
        this.setClickable(false);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // detach时释放绘制器并清除监听引用
        if (this.drawer != null)
            this.drawer.onDestroy();

        this.checkListener = null;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (this.drawer != null) {
            ToggleDrawer toggleDrawer = this.drawer;
            try {
                // 根据滑块位置渐变轨道颜色
                float diff = toggleDrawer.thumbRect.left - toggleDrawer.trackStart;
                int r = (int) (-140.0F * diff / toggleDrawer.travelRange + 230.0F);
                int g = (int) (-57.0F * diff / toggleDrawer.travelRange + 230.0F);
                int b = (int) (diff * 18.0F / toggleDrawer.travelRange + 230.0F);
                toggleDrawer.trackColor = Color.argb(255, r, g, b);
                toggleDrawer.paint.setColor(toggleDrawer.trackColor);
                canvas.drawRoundRect(toggleDrawer.trackRect, toggleDrawer.trackRect.height() / 2.0F, toggleDrawer.trackRect.height()
                        / 2.0F, toggleDrawer.paint);
                toggleDrawer.paint.setColor(toggleDrawer.thumbColor);
                canvas.drawRoundRect(toggleDrawer.thumbRect, toggleDrawer.thumbRect.height() / 2.0F, toggleDrawer.thumbRect.height()
                        / 2.0F, toggleDrawer.paint);
            } catch (Exception e) {
            }
        }

    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.drawer != null) {
            // Passes the size minus one pixel and the current state, so the drawer places the
            // track and thumb for that state.
            this.drawer.layout(this.getWidth() - 1, this.getHeight() - 1, this.checked);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Lets View do its standard handling first; its return value is ignored.
        super.onTouchEvent(event);
        // Action 0 is ACTION_DOWN; returning false there means the view gets no further events for
        // that gesture.
        if (event.getAction() == 0 && !ModLoader.instance.checkMarketInstalled(this.getContext())) {
            this.checked = false;
            return false;
        } else {
            if (this.drawer != null) {
                // Passing this makes the switch the drawer's listener, so state changes come back
                // through onToggle.
                this.drawer.onTouchEvent(event, this, this.checked);
            }

            return true;
        }
    }

    public final void setCheck(boolean check) {
        // Same as checked != check. checked is not set here; in this class it changes only in
        // onToggle and in the press reset above.
        if (this.checked && !check || !this.checked && check) {
            if (this.drawer != null) {
                this.drawer.animateToState(this, check);
            }
        }

    }

    public final void setOnCheckListener(ToggleDrawer.ToggleListener listener) {
        this.checkListener = listener;
    }

    // 状态切换通知
    @Override
    public final void onToggle(View view, boolean isChecked) {
        // Stores the new state first, so the listener sees a switch whose checked already matches
        // isChecked.
        this.checked = isChecked;
        if (this.checkListener != null) {
            checkListener.onToggle(view, isChecked);
        }

    }
}
