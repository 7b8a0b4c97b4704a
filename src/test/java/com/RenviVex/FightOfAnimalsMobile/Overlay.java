package com.RenviVex.FightOfAnimalsMobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import gamehost.ShadowLocalSocket;

/**
 * The game's screen with the mod's overlay window on it, and the touches that tests send to it.
 */
final class Overlay {
    final Activity activity;
    final OutsideTouchLayout root;

    Overlay() {
        ShadowLocalSocket.received.clear();
        ShadowLocalSocket.setListening(true);
        // A new process starts with every cheat off.
        for (KeyValueItem item : CheatOptions.all) {
            item.checked = false;
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        OutsideTouchLayout found = null;
        for (View view : windows.getViews()) {
            if (view instanceof OutsideTouchLayout) {
                found = (OutsideTouchLayout) view;
            }
        }
        root = found;
    }

    // Runs layout and animations.
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    WindowManager.LayoutParams window() {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    SnapImageView button() {
        return (SnapImageView) root.getChildAt(0);
    }

    MenuPanel openMenu() {
        touch(button(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        touch(button(), MotionEvent.ACTION_UP, 5, 5, 50);
        idle();
        return (MenuPanel) root.getChildAt(1);
    }

    // The key's last code at the native side once every send so far is done, or null.
    static Integer sent(String key) throws Exception {
        if (ExecutorSingleton.getInstance().executor != null) {
            ExecutorSingleton.getInstance().executor.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
        }
        return ShadowLocalSocket.received.get(key);
    }
}
