package com.RenviVex.FightOfAnimalsMobile;

import android.view.View;

/**
 * Keeps the item's checked state and sends its key to the native side: 1 on, 0 off.
 */
public final class SwitchCheckListener implements ToggleDrawer.ToggleListener {
    private final KeyValueItem item;

    public SwitchCheckListener(KeyValueItem item) {
        this.item = item;
    }

    @Override
    public final void onToggle(View view, boolean isChecked) {
        item.checked = isChecked;
        SocketClient.getInstance().sendMessage(item.key, isChecked ? 1 : 0);
    }
}
