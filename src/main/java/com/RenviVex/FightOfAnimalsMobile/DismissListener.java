package com.RenviVex.FightOfAnimalsMobile;

import android.view.View;

/**
 * The overlay's dismiss listener: forwards every call to the controller's show().
 */
public final class DismissListener implements View.OnClickListener {
    final FloatingButtonController controller;

    public DismissListener(FloatingButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.show();
    }
}
