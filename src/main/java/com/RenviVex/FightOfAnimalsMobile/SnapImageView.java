/*
 * Turns touch gestures on this view into moves of its FloatingWindow, which must be assigned
 * before the first touch. A press records where the finger and the window start. Each move shifts
 * the window by the finger's travel, clamps it to the screen and saves the result in
 * DeviceSettings. A release or cancel moves the window flush against the nearest edge, and a quick
 * press with little travel also calls performClick. Saved y values have topInset removed.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

// 可拖动的view, 松手后吸附到最近的屏幕边缘
public final class SnapImageView extends ImageView {
    /**
     * Screen size in pixels, read once at construction and used as the drag bounds.
     */
    private int width;
    private int height;
    // 按下的位置
    private int downX, downY;
    private long downTime;
    /**
     * The system distance, in pixels, that a touch may drift before it counts as a drag.
     */
    private int touchSlop;
    FloatingWindow floatingWindow;
    // 点击前View的位置
    private int viewStartX, viewStartY;
    // 偏移值
    int topInset;
    private boolean isClick;
    private boolean touchActive;

    public SnapImageView(Context context) {
        super(context);
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The drag starts from the saved position, not from the window's layout params.
                // Its y was stored with topInset removed, so topInset is added back here.
                int[] position = DeviceSettings.getInstance().getSavedPosition();
                touchActive = true;
                isClick = true;
                downX = x;
                downY = y;
                viewStartX = position[0];
                viewStartY = position[1] + topInset;
                downTime = System.currentTimeMillis();
                // Returning true on the press claims the gesture, so move and up events reach this
                // view.
                return touchActive;
            }
            case MotionEvent.ACTION_MOVE: {
                // 移动中动态设置位置
                int left = viewStartX + x - downX;
                int top = viewStartY + y - downY;
                // The clamps keep the whole view on screen: with a 1080 px wide screen and a 100
                // px view, left stays between 0 and 980.
                if (left < 0) left = 0;
                if (left > width - getWidth()) left = width - getWidth();
                if (top < 0) top = 0;
                if (top > height - getHeight()) top = height - getHeight();
                // During a drag top may go as low as 0, so the saved y can be up to topInset below
                // zero; release later clamps top to at least topInset.
                DeviceSettings.getInstance().savePosition(left, top - topInset);
                floatingWindow.moveTo(left, top);
                if (isClick) {
                    // 通过间距确定是否是点击事件
                    isClick = Math.abs(downX - x) < touchSlop &&
                            Math.abs(downY - y) < touchSlop;
                }
                return touchActive;
            }
            case MotionEvent.ACTION_UP:
                // A press held 150 ms or less is then checked for distance. For example, 100 ms
                // with 3 px of travel and a slop of 8 counts as a click.
                isClick = System.currentTimeMillis() - downTime <= 150;

                if (isClick) {
                    // 通过间距再次确定是否是点击事件
                    isClick = Math.abs(downX - x) < touchSlop &&
                            Math.abs(downY - y) < touchSlop;
                }
                if (isClick) {
                    performClick();
                }
                // 抬起后继续执行吸附
            case MotionEvent.ACTION_CANCEL: {
                int left = viewStartX + x - downX;
                int top = viewStartY + y - downY;
                if (left < 0) left = 0;
                if (left > width - getWidth()) left = width - getWidth();
                // Unlike during a drag, the release keeps top at least topInset, so the view never
                // snaps under the status area.
                if (top < topInset) top = topInset;
                if (top > height - getHeight()) top = height - getHeight();
                // Both ratios use the view's centre. With width 1080, a 100 px view and left 400,
                // (400+50)/1080 ≈ 0.42, which is the left half.
                float leftPercent = (left + getWidth() / 2) * 1.0f / width;
                float topPercent = (top + getHeight() / 2) * 1.0f / (height - topInset);
                // 松手时吸附最近的边缘
                if (leftPercent < 0.5) {
                    if (topPercent < 0.5) {
                        // Inside a quadrant, snap to whichever of the two near edges is closer. On
                        // a tie the top or bottom edge wins, e.g. left 50 and top topInset + 50
                        // gives top = topInset.
                        if (left < top - topInset) {
                            left = 0;
                        } else {
                            top = topInset;
                        }
                    } else {
                        // Bottom-left quadrant: the distance to the left edge is compared with the
                        // distance to the lowest allowed top; a tie snaps to the bottom.
                        if (left < height - getHeight() - top) {
                            left = 0;
                        } else {
                            top = height - getHeight();
                        }
                    }
                } else {
                    if (topPercent < 0.5) {
                        // In the right quadrants the distance to the right limit is compared the
                        // same way, and a tie again snaps vertically.
                        if (width - getWidth() - left < top - topInset) {
                            left = width - getWidth();
                        } else {
                            top = topInset;
                        }
                    } else {
                        if (width - getWidth() - left < height - getHeight() - top) {
                            left = width - getWidth();
                        } else {
                            top = height - getHeight();
                        }
                    }
                }
                floatingWindow.moveTo(left, top);
                // The saved y excludes topInset, matching what ACTION_DOWN adds back.
                DeviceSettings.getInstance().savePosition(left, top - topInset);
            }
        }
        return false;
    }
}
