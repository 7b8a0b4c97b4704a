package com.RenviVex.FightOfAnimalsMobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start class named in the manifest: sets the mod up with the five cheats.
 */
public class ModApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ModLoader.init(this, new ArrayList<>(Arrays.asList(CheatOptions.all)));
    }
}
