package com.RenviVex.FightOfAnimalsMobile;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class ModLoader {
    private final static String TAG = "ě";

    private static boolean marketCheckEnabled = false;
    private Application application;

    public boolean enabled;
    public List<KeyValueItem> items;
    public AnchorPosition position;

    public static ModLoader instance;

    private byte[] buffer = new byte[4096];

    public static void init(Application application, List<KeyValueItem> itemsIn) {
        application.registerActivityLifecycleCallbacks(new ActivityWindowTracker());

        marketCheckEnabled = false;

        ModLoader loader = new ModLoader();
        loader.items = itemsIn;
        loader.enabled = true;
        loader.position = AnchorPosition.LEFT_CENTER;
        loader.application = application;

        ModBootstrap.init(application);

        SocketClient socketClient = SocketClient.getInstance();
        socketClient.application = application;
        SocketClient.socketName = socketClient.application.getPackageName() + ":" + Process.myPid();
        socketClient.buffer = ByteBuffer.allocate(1024);
        socketClient.buffer.order(ByteOrder.LITTLE_ENDIAN);

        DeviceSettings settings = DeviceSettings.getInstance();
        settings.application = application;
        settings.preferences = settings.application.getSharedPreferences("FW", Context.MODE_PRIVATE);
        settings.firstStart = settings.preferences.getBoolean("first", true);
        settings.widthPixels = application.getResources().getDisplayMetrics().widthPixels;
        settings.heightPixels = application.getResources().getDisplayMetrics().heightPixels;

        // Read the system status bar height through the internal resource id
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object origin = c.newInstance();
            Field field = c.getField("status_bar_height");
            int statusBarHeightId = field.getInt(origin);
            StatusBarInfo.statusBarHeight = application.getResources().getDimensionPixelSize(statusBarHeightId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        DensityHelper densityHelper = DensityHelper.getInstance();
        densityHelper.resources = application.getResources();
        densityHelper.metrics = new DisplayMetrics();
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(densityHelper.metrics);
        densityHelper.density = densityHelper.metrics.density;
        densityHelper.scaledDensity = densityHelper.metrics.scaledDensity;

        ImageCache.getInstance().application = application;

        ModLoader.instance = loader;
    }

    public final boolean checkMarketInstalled(Context context) {
        if (!marketCheckEnabled) {
            return true;
        }

        try {
            application.getPackageManager().getPackageInfo("com.lion.market", 0);
            return true;
        } catch (Exception e) {
        }

        new AlertDialog.Builder(context)
                .setMessage("请先下载安装虫虫助手，才可使用修改器功能~")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        return false;
    }

    static {
        System.loadLibrary("mod");
    }
}
