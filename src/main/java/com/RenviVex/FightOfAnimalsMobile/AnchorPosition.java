package com.RenviVex.FightOfAnimalsMobile;

/**
 * Eight screen anchors used only for the floating window's first placement. There is no plain
 * centre value.
 */
public enum AnchorPosition {
    // 左上角
    LEFT_TOP,
    // 左中间
    LEFT_CENTER,
    // 左下角
    LEFT_BOTTOM,
    // 中上
    CENTER_TOP,
    // 中下
    CENTER_BOTTOM,
    // 右上角
    RIGHT_TOP,
    // 右中间
    RIGHT_CENTER,
    // 右下角
    RIGHT_BOTTOM
}
