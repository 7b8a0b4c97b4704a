/*
 * Drives the cheat menu under Robolectric. Each test builds a fresh Overlay, opens the menu by
 * tapping the floating button, then reads the panel's views by position. items and row assume the
 * panel's child 1 is a ScrollView whose only child holds one row per item, with the label at index
 * 0 and the ToggleSwitch at 1. Sends are read through Overlay.sent, which first waits for queued
 * socket writes.
 */
package com.RenviVex.FightOfAnimalsMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gamehost.ShadowLocalSocket;

@RunWith(RobolectricTestRunner.class)
public class CheatMenuTest {

    private static ViewGroup items(MenuPanel panel) {
        return (ViewGroup) ((ScrollView) panel.getChildAt(1)).getChildAt(0);
    }

    private static ViewGroup row(MenuPanel panel, int index) {
        return (ViewGroup) items(panel).getChildAt(index);
    }

    // A press at x 5 on the switch that moves to x and lets go, over the given milliseconds.
    private static void slide(View toggle, float x, long time, long duration) {
        // The MOVE lands halfway through the duration, so a shorter duration over the same
        // distance gives a higher release velocity.
        Overlay.touch(toggle, MotionEvent.ACTION_DOWN, 5, 10, time);
        Overlay.touch(toggle, MotionEvent.ACTION_MOVE, x, 10, time + duration / 2);
        Overlay.touch(toggle, MotionEvent.ACTION_UP, x, 10, time + duration);
        // Lets the 200 ms slide animation finish; onToggle, and with it the send, happens only at
        // its end.
        Overlay.idle();
    }

    @Test
    public void tapOnButtonHidesItAndShowsCloseRowAndCheats() {
        Overlay overlay = new Overlay();
        MenuPanel panel = overlay.openMenu();
        assertEquals(View.GONE, overlay.button().getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("关闭", ((TextView) panel.getChildAt(0)).getText().toString());
        assertEquals(CheatOptions.all.length, items(panel).getChildCount());
        for (int i = 0; i < CheatOptions.all.length; i++) {
            assertEquals(CheatOptions.all[i].value + ":", ((TextView) row(panel, i).getChildAt(0)).getText().toString());
            assertNotNull(((TextView) row(panel, i).getChildAt(0)).getCompoundDrawables()[2]);
            assertTrue(row(panel, i).getChildAt(1) instanceof ToggleSwitch);
        }
    }

    @Test
    public void slidingSwitchTurnsCheatOnAndTappingItsLabelTurnsItOff() throws Exception {
        MenuPanel panel = new Overlay().openMenu();
        KeyValueItem cheat = CheatOptions.all[1];
        View toggle = row(panel, 1).getChildAt(1);
        // The press at x 5 moves 25 px, past the slop, so this is a drag, and the release ends
        // with the switch on.
        slide(toggle, 30, 0, 200);
        assertTrue(cheat.checked);
        assertEquals(Integer.valueOf(1), Overlay.sent(cheat.key));

        // The label's click flips the switch through the same slide, so idle is needed before
        // checking the state.
        row(panel, 1).getChildAt(0).performClick();
        Overlay.idle();
        assertFalse(cheat.checked);
        assertEquals(Integer.valueOf(0), Overlay.sent(cheat.key));

        // libmod closes the connection, so the next switch is lost; once it listens again, the
        // switch after that reconnects.
        ShadowLocalSocket.setListening(false);
        // This flip turns the item on, but the write fails, so the last received code stays 0.
        row(panel, 1).getChildAt(0).performClick();
        Overlay.idle();
        assertEquals(Integer.valueOf(0), Overlay.sent(cheat.key));
        ShadowLocalSocket.setListening(true);
        // Clearing first means the 0 asserted below can only come from the send after
        // reconnecting.
        ShadowLocalSocket.received.clear();
        row(panel, 1).getChildAt(0).performClick();
        Overlay.idle();
        assertFalse(cheat.checked);
        assertEquals(Integer.valueOf(0), Overlay.sent(cheat.key));
    }

    @Test
    public void dragShortOfHalfwaySlidesBackUnlessFlungAndATapFlipsTheSwitch() throws Exception {
        MenuPanel panel = new Overlay().openMenu();
        KeyValueItem cheat = CheatOptions.all[2];
        View toggle = row(panel, 2).getChildAt(1);
        // A 9 px drag over 2000 ms is slow and short of halfway, so the thumb slides back, the
        // state is unchanged and nothing is sent.
        slide(toggle, 14, 0, 2000);
        assertFalse(cheat.checked);
        assertNull(Overlay.sent(cheat.key));

        // The same 9 px over 20 ms is fast enough to count as a rightward fling, so the switch
        // turns on.
        slide(toggle, 14, 3000, 20);
        assertTrue(cheat.checked);
        assertEquals(Integer.valueOf(1), Overlay.sent(cheat.key));

        // The press and release are both at x 5, so dx stays 0, no drag starts, and the release
        // counts as a tap that flips the switch off.
        slide(toggle, 5, 4000, 50);
        assertFalse(cheat.checked);
        assertEquals(Integer.valueOf(0), Overlay.sent(cheat.key));
    }

    @Test
    public void cheatCheckedBeforeMenuOpensShowsItsSwitchOnAndSendsNothing() throws Exception {
        Overlay overlay = new Overlay();
        KeyValueItem cheat = CheatOptions.all[3];
        cheat.checked = true;
        MenuPanel panel = overlay.openMenu();
        // The switch takes its state from the item when built, and nothing is sent because no
        // slide ended.
        assertTrue(((ToggleSwitch) row(panel, 3).getChildAt(1)).checked);
        assertNull(Overlay.sent(cheat.key));
    }

    @Test
    public void tapOnActionRowSendsItsKeyWithOne() throws Exception {
        Overlay overlay = new Overlay();
        KeyValueItem action = new KeyValueItem("重置", "重置");
        action.type = 1;
        ModLoader.instance.items.add(action);
        MenuPanel panel = overlay.openMenu();
        // The type-1 row comes after every cheat row and is a plain TextView, not a
        // label-and-switch group.
        TextView row = (TextView) items(panel).getChildAt(CheatOptions.all.length);
        assertEquals("重置", row.getText().toString());
        row.performClick();
        // No idle is needed here: the click sends at once, and sent waits for the executor itself.
        assertEquals(Integer.valueOf(1), Overlay.sent("重置"));
    }

    @Test
    public void closeRowOrPressOutsidePanelHidesItAndBringsBackButton() {
        Overlay overlay = new Overlay();
        MenuPanel panel = overlay.openMenu();
        panel.getChildAt(0).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, overlay.button().getVisibility());

        overlay.openMenu();
        // The point (10, panel height - 5) lies inside the panel, so the press does not close it.
        Overlay.touch(overlay.root, MotionEvent.ACTION_DOWN, 10, panel.getHeight() - 5, 0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // x is past the panel's right edge, so this press counts as outside and hides the panel.
        Overlay.touch(overlay.root, MotionEvent.ACTION_DOWN, panel.getWidth() + 10, 10, 100);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, overlay.button().getVisibility());
    }
}
