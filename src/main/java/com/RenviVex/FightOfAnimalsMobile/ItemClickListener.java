package com.RenviVex.FightOfAnimalsMobile;

import android.view.View;

/**
 * A tap on a type-1 row sends the item's key with 1.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final KeyValueItem item;

    public ItemClickListener(KeyValueItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (ModLoader.instance.checkMarketInstalled(view.getContext())) {
            SocketClient.getInstance().sendMessage(item.key, 1);
        }
    }
}
