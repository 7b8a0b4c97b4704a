/*
 * Works out where an overlay view should appear and adds or moves that view through the activity's
 * WindowManager. The constructor picks the start position: on the first run it comes from the
 * configured anchor, and after that from the x and y saved in DeviceSettings preferences. It then
 * builds top-left layout parameters that hold that position. The view field must be set before
 * moveTo, which writes new coordinates into the same parameters and either attaches the view or
 * updates its layout.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class FloatingWindow {
    private Activity activity;
    // 悬浮窗视图布局参数
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    public View view;
    // 偏移量
    int topOffset;

    public FloatingWindow(Activity activity) {
        this.activity = activity;
        int flags = this.activity.getWindow().getAttributes().flags;
        this.topOffset = StatusBarInfo.statusBarHeight;
        // 全屏时没有顶部偏移
        if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            this.topOffset = 0;
        }
        // 获取view的WindowManager
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DeviceSettings settings = DeviceSettings.getInstance();
        int x;
        int y;
        int[] position = new int[2];
        // 首次显示时按配置的锚点定位
        LogHelper.logStart();
        // The first-run flag is cleared in memory and in preferences, so later constructions read
        // the saved x and y instead.
        if (settings.firstStart) {
            settings.firstStart = false;
            AnchorPosition anchorPosition = ModLoader.instance.position;
            LogHelper.logStart();
            // 更新状态 "first" = false
            settings.preferences.edit().putBoolean("first", false).apply();
            // On a screen 1080 px wide, CENTER_* anchors give x = 540, RIGHT_* give 1080 and
            // LEFT_* give 0; these are raw top-left coordinates for the view.
            if (AnchorPosition.CENTER_TOP.equals(anchorPosition) || AnchorPosition.CENTER_BOTTOM.equals(anchorPosition)) {
                x = settings.widthPixels / 2;
            } else {
                x = 0;
                if (AnchorPosition.RIGHT_TOP.equals(anchorPosition) || AnchorPosition.RIGHT_CENTER.equals(anchorPosition) || AnchorPosition.RIGHT_BOTTOM
                        .equals(anchorPosition)) {
                    x = settings.widthPixels;
                }
            }
            if (AnchorPosition.LEFT_CENTER.equals(anchorPosition) || AnchorPosition.RIGHT_CENTER.equals(anchorPosition)) {
                // With height 2340 and topOffset 60, the centre anchors give y = (2340-60)/2 =
                // 1140.
                y = (settings.heightPixels - topOffset) / 2;
            } else {
                y = 0;
                if (AnchorPosition.LEFT_BOTTOM.equals(anchorPosition) || AnchorPosition.CENTER_BOTTOM.equals(anchorPosition) || AnchorPosition.RIGHT_BOTTOM
                        .equals(anchorPosition)) {
                    y = settings.heightPixels;
                }
            }
            // 在DeviceSettings里缓存位置
            settings.savePosition(x, y);
            position[0] = x;
            position[1] = y;
        } else {
            // 读上一次保存的位置
            position[0] = settings.preferences.getInt("x", 0);
            position[1] = settings.preferences.getInt("y", 0);
        }

        LogHelper.logEnd();
        if (layoutParams == null) {
            // 类型
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE leaves key input with the activity underneath, and
            // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE for touches outside the view.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            		| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            // With LEFT|TOP gravity, x and y are offsets from the top-left corner, which is how
            // SnapImageView computes the values it passes to moveTo.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // 读缓存位置并应用
            layoutParams.x = position[0];
            layoutParams.y = position[1];
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 弹出键盘时, 避免遮挡
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
    }

    private void updateView() {
        // 未挂载则添加
        if (view.getParent() == null) {
            // A null parent means the view has not yet been added to the window manager.
            windowManager.addView(view, layoutParams);
        } else {
            // 已挂载则更新布局
            windowManager.updateViewLayout(view, layoutParams);
        }

    }

    /**
     * No clamping happens here; callers keep the coordinates on screen, and view must be non-null.
     */
    public final void moveTo(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        updateView();
    }
}
