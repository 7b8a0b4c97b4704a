package com.RenviVex.FightOfAnimalsMobile;

import android.view.View;

/**
 * A tap on a switch's label flips the switch, behind the same check as the switch's own touch.
 */
public final class SwitchLabelClickListener implements View.OnClickListener {
    private final ToggleSwitch toggle;

    public SwitchLabelClickListener(ToggleSwitch toggle, KeyValueItem item) {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        if (ModLoader.instance.checkMarketInstalled(view.getContext())) {
            toggle.setCheck(!toggle.checked);
        }
    }
}
