/*
 * Status bar height in pixels, shared statically; 0 until other code assigns it.
 */
package com.RenviVex.FightOfAnimalsMobile;

public final class StatusBarInfo {
    public static int statusBarHeight;
}
