/*
 * A rounded rectangle background with 8dp corners, a 1dp white border and a translucent white fill
 * (alpha 0x34).
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class RoundedBackground extends GradientDrawable {
    public RoundedBackground() {
        this.setCornerRadius(DensityHelper.getInstance().dpToPx(8.0F));
        this.setStroke(DensityHelper.getInstance().dpToPx(1), Color.WHITE);
        this.setColor(0x34FFFFFF);
    }
}
