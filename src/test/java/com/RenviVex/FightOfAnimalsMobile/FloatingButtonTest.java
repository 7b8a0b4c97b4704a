/*
 * Checks where the floating button's overlay window appears and how dragging moves it. Positions
 * persist in the "FW" preferences under first, x and y. The saved y leaves out
 * StatusBarInfo.statusBarHeight. A drag adds that inset back to the saved y, but the window is
 * first placed at the saved y as it is.
 */
package com.RenviVex.FightOfAnimalsMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonTest {

    /** A start after one that left the button at the right edge. */
    public static class LaterStart extends ModApplication {
        @Override
        public void onCreate() {
            // commit is synchronous, so the values are stored before super.onCreate reads them.
            getSharedPreferences("FW", Context.MODE_PRIVATE).edit()
                    .putBoolean("first", false).putInt("x", 275).putInt("y", 100).commit();
            super.onCreate();
        }
    }

    private static SharedPreferences preferences() {
        return DeviceSettings.getInstance().application.getSharedPreferences("FW", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartShowsButtonAtLeftCenterAndSavesIt() {
        Overlay overlay = new Overlay();
        // On a first start, the button is centred in the height below the status bar; for example,
        // 800 px with a 50 px bar gives y 375.
        int y = (overlay.activity.getResources().getDisplayMetrics().heightPixels - StatusBarInfo.statusBarHeight) / 2;
        assertEquals(0, overlay.window().x);
        assertEquals(y, overlay.window().y);
        assertEquals(45, overlay.button().getWidth());
        assertFalse(preferences().getBoolean("first", true));
        assertEquals(y, preferences().getInt("y", -1));
    }

    @Test
    @Config(application = LaterStart.class)
    public void laterStartShowsButtonAtSavedPosition() {
        Overlay overlay = new Overlay();
        // With a saved position, the window opens at exactly the saved x and y, with no inset
        // added.
        assertEquals(275, overlay.window().x);
        assertEquals(100, overlay.window().y);
    }

    @Test
    public void dragMovesWindowAndReleaseSnapsToNearestEdge() {
        Overlay overlay = new Overlay();
        int inset = StatusBarInfo.statusBarHeight;
        int startY = overlay.window().y;
        Overlay.touch(overlay.button(), MotionEvent.ACTION_DOWN, 5, 300, 0);
        Overlay.touch(overlay.button(), MotionEvent.ACTION_MOVE, 105, 330, 100);
        // The drag starts from the saved position, whose y leaves out the status bar.
        assertEquals(100, overlay.window().x);
        // The move is (+100, +30) from the down point, added to the start (0, startY + inset).
        assertEquals(startY + inset + 30, overlay.window().y);
        // The position is saved during the move, before release, as the window y minus the inset.
        assertEquals(startY + 30, preferences().getInt("y", -1));

        // Lower left quarter, nearer the left edge than the bottom.
        Overlay.touch(overlay.button(), MotionEvent.ACTION_UP, 105, 330, 200);
        // Only x snaps to the left edge; y keeps its dragged value.
        assertEquals(0, overlay.window().x);
        assertEquals(startY + inset + 30, overlay.window().y);
        assertEquals(0, preferences().getInt("x", -1));
        assertEquals(startY + 30, preferences().getInt("y", -1));

        // A press without a move leaves the button where it is.
        Overlay.touch(overlay.button(), MotionEvent.ACTION_DOWN, 50, 50, 300);
        Overlay.touch(overlay.button(), MotionEvent.ACTION_UP, 50, 50, 800);
        // A press with no move is not a drag, even when released 500 ms later, so nothing moves or
        // is saved.
        assertEquals(startY + inset + 30, overlay.window().y);
        assertEquals(startY + 30, preferences().getInt("y", -1));
    }

    @Test
    public void releaseInUpperRightQuarterSnapsToTheNearerOfTopAndRightEdge() {
        Overlay overlay = new Overlay();
        int inset = StatusBarInfo.statusBarHeight;
        int startY = overlay.window().y;
        Overlay.touch(overlay.button(), MotionEvent.ACTION_DOWN, 0, startY, 0);
        // With no MOVE in between, the release's offset from the down, (275, 100 - inset -
        // startY), added to the start (0, startY + inset), puts the window at (275, 100) on the
        // right edge.
        Overlay.touch(overlay.button(), MotionEvent.ACTION_UP, 275, 100 - inset, 500);
        assertEquals(275, overlay.window().x);
        assertEquals(100, overlay.window().y);

        // The next drag starts from the saved position with the inset added back, (275, 100).
        Overlay.touch(overlay.button(), MotionEvent.ACTION_DOWN, 0, 0, 1000);
        // An offset of (-100, -50) from (275, 100) gives (175, 50). The top is nearer than the
        // right edge, so y snaps to the inset, x stays 175, and the saved y is inset - inset = 0.
        Overlay.touch(overlay.button(), MotionEvent.ACTION_UP, -100, -50, 1500);
        assertEquals(175, overlay.window().x);
        assertEquals(inset, overlay.window().y);
        assertEquals(0, preferences().getInt("y", -1));
    }
}
