/*
 * Builds a vertical panel with a close bar on top and a scrollable list below it, generated from
 * ModLoader.instance.items. Items of type 1 become tappable text buttons and items of type 0
 * become a label plus a ToggleSwitch row; other types are skipped. The close bar calls the
 * Callback given to the constructor, and each click or toggle listener is built with the item it
 * belongs to. The height argument fixes the size: the list area is a square of half that height.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class MenuPanel extends LinearLayout {
    /**
     * 45dp, used both for the close bar's layout height and in getRealHeight.
     */
    private int closeButtonHeight;
    private Callback closeListener;
    private LinearLayout itemContainer;
    private int height;

    public MenuPanel(Context context, int height, Callback callback) {
        super(context);
        this.closeListener = callback;
        this.height = height;
        this.closeButtonHeight = DensityHelper.getInstance().dpToPx(45);
        this.setBackgroundDrawable(new RoundedStrokeDrawable());
        this.setOrientation(LinearLayout.VERTICAL);
        CloseButton closeButton = new CloseButton(context);
        closeButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Reads the field when the click happens, so it calls the callback passed
                        // to the constructor.
                        closeListener.onTrigger();
                    }
                }
        );
        LayoutParams vLayParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, closeButtonHeight);
        // Added first so the close bar sits at the top of the vertical layout, above the scroll
        // area that buildItems adds last.
        addView(closeButton, vLayParam);
        // 构建菜单项
        buildItems(context);
    }

    private void buildItems(Context context) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);
        // Stretches the container to the scroll view's height when the items are short, so CENTER
        // gravity centres them vertically.
        scrollView.setFillViewport(true);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        // Stored in the field because every row below is added through itemContainer.
        itemContainer = container;
        // 添加容器到可滚动view
        LayoutParams hLayParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.addView(itemContainer, hLayParam);
        // 添加内容项到item容器
        for (final KeyValueItem item : ModLoader.instance.items) {
            if (1 == item.type) {
                LinearLayout parent = this.itemContainer;
                Context itemContext = parent.getContext();
                TextView itemView = new TextView(itemContext);
                itemView.setText(item.value);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextSize(14.0F);
                itemView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, new int[0]},
                        new int[]{0x80FFFFFF, Color.WHITE}));
                itemView.setBackgroundDrawable(new RoundedBackground());
                itemView.setOnClickListener(
                		new ItemClickListener(item)
                );
                // Each button is 26dp high and full width minus 15dp side margins, with 2dp above
                // and below, so neighbouring buttons sit 4dp apart.
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT, DensityHelper.getInstance().dpToPx(26.0F));
                params.topMargin = DensityHelper.getInstance().dpToPx(2.0F);
                params.bottomMargin = DensityHelper.getInstance().dpToPx(2.0F);
                params.leftMargin = DensityHelper.getInstance().dpToPx(15.0F);
                params.rightMargin = DensityHelper.getInstance().dpToPx(15.0F);
                parent.addView(itemView, params);
            } else if (0 == item.type) {
                LinearLayout parent = this.itemContainer;
                LogHelper.logStart();
                Context itemContext = parent.getContext();
                LinearLayout row = new LinearLayout(itemContext);
                row.setGravity(Gravity.CENTER);
                StateIconTextView label = new StateIconTextView(itemContext);
                ToggleSwitch toggle = new ToggleSwitch(itemContext);
                label.setText(item.value + ":");
                label.setTextSize(14.0F);
                // The label's listener gets both the switch and the item, so a tap on the text is
                // handled with access to the row's toggle.
                label.setOnClickListener(new SwitchLabelClickListener(toggle, item));
                // Zero width with weight 1 makes the label take all the row width left after the
                // fixed 40dp toggle.
                LayoutParams labelParams = new LayoutParams(
                        0, DensityHelper.getInstance().dpToPx(30.0F), 1.0F);
                row.addView(label, labelParams);
                // The switch starts unchecked, so setCheck only animates for items whose checked
                // is true.
                toggle.setCheck(item.checked);
                toggle.setOnCheckListener(new SwitchCheckListener(item));
                LayoutParams toggleParams = new LayoutParams(
                        DensityHelper.getInstance().dpToPx(40.0F), DensityHelper.getInstance().dpToPx(20.0F));
                row.addView(toggle, toggleParams);
                row.setPadding(DensityHelper.getInstance().dpToPx(15.0F), 0,
                        DensityHelper.getInstance().dpToPx(15.0F), 0);
                LayoutParams rowParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, DensityHelper.getInstance().dpToPx(30.0F));
                parent.addView(row, rowParams);
            }
        }

        // 添加可滚动区域
        LayoutParams scrollParams = new LayoutParams(height / 2, height / 2);
        addView(scrollView, scrollParams);
    }

    /**
     * Matches the list area's width, since the close bar fills the parent width.
     */
    public final int getRealWidth() {
        return height / 2;
    }

    /**
     * With height 1080 and a 45dp close bar at density 2 (90 px), this returns 540 + 90 = 630.
     */
    public final int getRealHeight() {
        return height / 2 + closeButtonHeight;
    }
}
