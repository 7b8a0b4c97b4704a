package com.RenviVex.FightOfAnimalsMobile;

import android.view.View;

/**
 * Click listener that forwards every click to the controller's show().
 */
public final class FloatingButtonController$1 implements View.OnClickListener {
    final FloatingButtonController controller;

    public FloatingButtonController$1(FloatingButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.show();
    }
}
