package com.RenviVex.FightOfAnimalsMobile;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class RoundedStrokeDrawable extends GradientDrawable {
    public RoundedStrokeDrawable() {
        setCornerRadius(DensityHelper.getInstance().dpToPx(8f));
        setStroke(DensityHelper.getInstance().dpToPx(1f), Color.WHITE);
        setColor(0x80000000);
    }
}
