/*
 * A process-wide holder of display density values, used to turn dp lengths into whole pixels;
 * density starts at 1.0 until other code assigns the real value.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.content.res.Resources;
import android.util.DisplayMetrics;

// 工具类, 用于屏幕像素密度计算
public final class DensityHelper {
    private static final DensityHelper INSTANCE = new DensityHelper();
    public DisplayMetrics metrics;
    // 以下是3个变量是基础, 可借其计算dip2px方法
    public float density;
    public float scaledDensity;
    public Resources resources;

    public DensityHelper() {
        metrics = null;
        density = 1.0f;
        scaledDensity = 1.0f;
        resources = null;
    }

    public static DensityHelper getInstance() {
        return INSTANCE;
    }

    // 带小数的dp转换px计算
    public final int dpToPx(float dip) {
        // Adding 0.5 before the cast rounds positive values: 15dp at density 1.5 gives
        // (int)(22.5+0.5) = 23.
        return (int) (dip * density + 0.5F);
    }
}
