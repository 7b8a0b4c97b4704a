/*
 * A header bar with a left icon and a white text label, where both the icon and the text dim while
 * the bar is pressed. The icon is a StateListDrawable made from two images that ImageCache decodes
 * on first need and keeps for later buttons. The overridden setCompoundDrawables pins the left
 * drawable to a 20dp square before TextView lays it out.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.content.res.ColorStateList;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

public final class CloseButton extends TextView {

    public CloseButton(Context context) {
        super(context);
        // Only the right side is padded, 15dp; at density 2.0 that is (int)(15*2+0.5) = 30 px.
        this.setPadding(0, 0, DensityHelper.getInstance().dpToPx(15.0F), 0);
        StateListDrawable stateDrawable = new StateListDrawable();
        int[] pressedState = new int[]{android.R.attr.state_pressed};
        // 按需解码图标并缓存
        ImageCache pressedCache = ImageCache.getInstance();
        // The decoded image is stored on the shared ImageCache, so later buttons skip decoding
        // while the field stays non-null.
        if (pressedCache.closePressedDrawable == null) {
            pressedCache.closePressedDrawable = pressedCache.decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAQAAAAAYLlVAAABhUlEQVRo3u2YwVHDMBBFnzLccQnp\nANGBRQXpAKcCQglUQAlJKiBUsKECOyWkg6QCcYgnw4GDpN3gGUb/LPl9r72rXUFVVVVV1X+UePGp\na2c3wHf09KkW7szxG55z1s9uhF+GIW2HM4Q3rFlAPLtF2KfucoZ4wUM8uzb17Q0/wRV/zMMbRUA8\nQgPx4NpwytvrpsUbfALpLni2Tz4fr46AdKwB2Iau7AmqCMhqxL+V4lUR+FF0NuVPcdPiCw1Iwwdt\nftExMlBa84x+QvEj/uC8Hp8dAV3RUUfgiv+ywmdFQBp65pqio41Aa4/PM3Dp8na2PVSOgQv6Pb3j\nNTYQBrbAHLG0kFcHVnwCDb10TCXZSJQoUV6ms7AaLaz/uA780obsWGoLUuFxLD7u3T0wEHQWCjui\nMLg2HgGfPgXad0RN3LsH4EQoPxcVPWE4ubampT4tbUYzRVoaTcflaWk0HZenpekFRUlaGl7RlKWl\ns0/LcWJ6TIuC+TVd6HhlauVcVFZVVVVVTa5v8+KugBJm5tgAAAAASUVORK5CYII=");
        }
        // The pressed entry must be added before the empty-state entry, because StateListDrawable
        // uses the first entry that matches and an empty state array matches every state. In the
        // other order the pressed image would never show.
        stateDrawable.addState(pressedState, pressedCache.closePressedDrawable);
        int[] defaultState = new int[]{};
        ImageCache normalCache = ImageCache.getInstance();
        if (normalCache.closeDrawable == null) {
            normalCache.closeDrawable = normalCache.decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAQAAAAAYLlVAAAA1ElEQVRo3u2YQRHCMBREMyiIBCRE\nAhKQEAcgASfUQeugOGgdtA5aB48DgRmOPTDbIfvOnXn/0N38JARjjDH/CImk1GcA2Qg0IBzgo88K\neaQFYOWk0Q9Fn5T6WaNPLACMxAr1uegbZenI9Neiv9VXOvrO6/dQOquqdIaS+mPFnffQ6COTsHRC\n4PwL/WHDt69/vlPuugCTcOMt7bfoNt5IJ+3/rzPgohvhfQjf1XcfaCWFVBKxAjAoR5jFsSQyOpaO\npWPpWO45lkkdS+lLofah0hhjzDaehPBwYabvAbYAAAAASUVORK5CYII=");
        }
        stateDrawable.addState(defaultState, normalCache.closeDrawable);
        // TextView routes this call through setCompoundDrawables, so the intrinsic bounds set here
        // are replaced by the 20dp bounds in the override below.
        setCompoundDrawablesWithIntrinsicBounds(stateDrawable, null, null, null);
        setBackgroundDrawable(new TopRoundedStrokeDrawable());
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The same ordering rule applies here: the pressed entry comes first and the empty
        // catch-all last; pressed text is white at about half alpha (0x80).
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, new int[0]},
                new int[]{0x80FFFFFF, Color.WHITE}));
        setTextSize(15);
        setText("关闭");
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Only the left drawable is resized; top, right and bottom keep the bounds the caller gave
        // them, and a null left is passed on unchanged.
        if (left != null)
            left.setBounds(0, 0, DensityHelper.getInstance().dpToPx(20.0F), DensityHelper.getInstance().dpToPx(20.0F));

        super.setCompoundDrawables(left, top, right, bottom);
    }
}
