package com.RenviVex.FightOfAnimalsMobile;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class TopRoundedStrokeDrawable extends GradientDrawable {
    public TopRoundedStrokeDrawable() {
        setCornerRadii(new float[]{
                DensityHelper.getInstance().dpToPx(8f), DensityHelper.getInstance().dpToPx(8f),
                DensityHelper.getInstance().dpToPx(8f), DensityHelper.getInstance().dpToPx(8f),
                0, 0, 0, 0
        });

        setStroke(DensityHelper.getInstance().dpToPx(1f), Color.WHITE);
        setColor(0x34FFFFFF);
    }
}
