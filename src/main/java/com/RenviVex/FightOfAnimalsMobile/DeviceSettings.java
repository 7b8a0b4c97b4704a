/*
 * Keeps one eagerly created, process-wide instance holding screen size, the application, a
 * first-start flag and preferences, and stores an x/y position under the keys "x" and "y";
 * preferences must be assigned before either position method runs.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.app.Application;
import android.content.SharedPreferences;

public final class DeviceSettings
{
  private static DeviceSettings instance;
  static {
    instance = new DeviceSettings();
  }
  public static DeviceSettings getInstance()
  {
    return DeviceSettings.instance;
  }

  public int heightPixels;
  public int widthPixels;
  public Application application;
  public boolean firstStart;
  public SharedPreferences preferences;

  /**
   * Returns {x, y}, with 0 for any coordinate never saved.
   */
  public final int[] getSavedPosition()
  {
    return new int[] {
        this.preferences.getInt("x", 0),
        this.preferences.getInt("y", 0)
    };
  }
  public final void savePosition(int x, int y)
  {
    // apply() writes asynchronously, so a read right after still sees the new values through the
    // same preferences object.
    this.preferences.edit()
        .putInt("x", x)
        .putInt("y", y)
        .apply();
  }
}
