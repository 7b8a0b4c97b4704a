package com.RenviVex.FightOfAnimalsMobile;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public class ActivityWindowTracker implements Application.ActivityLifecycleCallbacks {
    private final static String TAG = "ēè";

    private HashMap<String, FloatingButtonController> windowsByActivity = new HashMap<>();
    private FloatingButtonController currentWindow;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogHelper.logStart();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogHelper.logStart();

        if (activity == null) {
            return;
        }

        String key = activity.toString();
        FloatingButtonController window = windowsByActivity.remove(key);
        if (window != null) {
            activity.getWindowManager().removeViewImmediate(window.container);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogHelper.logStart();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogHelper.logStart();

        if (activity == null) {
            return;
        }

        String key = activity.toString();
        FloatingButtonController window = windowsByActivity.get(key);
        if (window == null) {
            currentWindow = new FloatingButtonController();
            windowsByActivity.put(key, currentWindow);
        } else {
            currentWindow = window;
        }

        currentWindow.activity = activity;

        currentWindow.widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        currentWindow.heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
        currentWindow.panelSize = Math.min(currentWindow.widthPixels, currentWindow.heightPixels);

        currentWindow.floatingWindow = new FloatingWindow(activity);

        if (currentWindow.container == null) {
            currentWindow.container = new OutsideTouchLayout(currentWindow.activity);
            currentWindow.container.setOnDismissListener(new DismissListener(currentWindow));

            FloatingWindow floatingWindow = currentWindow.floatingWindow;
            floatingWindow.view = currentWindow.container;

            int[] position = DeviceSettings.getInstance().getSavedPosition();
            floatingWindow.moveTo(position[0], position[1]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                floatingWindow.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }

        currentWindow.show();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogHelper.logStart();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogHelper.logStart();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogHelper.logStart();
    }
}
