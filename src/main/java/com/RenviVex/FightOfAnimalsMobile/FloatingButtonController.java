/*
 * Switches an overlay between a floating button and a menu panel inside the container. show()
 * hides the panel and shows the button; a click on the button hides the button and shows the
 * panel, whose callback calls show() again, so the two alternate. activity, container,
 * floatingWindow and panelSize must be set before the first show(), because the button and panel
 * are built from them lazily.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FloatingButtonController {
	private static final String TAG = "\u00e8\u0113";
	private int state = 0;
	public Activity activity;
	public int panelSize;
	public FloatingWindow floatingWindow;
	public OutsideTouchLayout container;
	public int widthPixels;
	public int heightPixels;
	MenuPanel panel;
	public final void show(){
		
		if(panel != null){
			panel.setVisibility(View.GONE);
		}
		// The button and its click listener are created only on the first call; later calls only
		// change visibility.
		if(floatingButton == null){
			floatingButton = new SnapImageView(activity);
			floatingButton.topInset = floatingWindow.topOffset;
			floatingButton.floatingWindow = floatingWindow;
			floatingButton.setImageDrawable(ImageCache.getInstance().getBackgroundDrawable());
			// 45 dp converted to pixels, used for both width and height.
			int buttonSize = DensityHelper.getInstance().dpToPx(45.0F);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(buttonSize, buttonSize);
			container.addView(this.floatingButton, params);

			this.floatingButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v)
				{
					floatingButton.setVisibility(View.GONE);
                    // The panel is created once, on the first click, and reused afterwards.
                    if(panel == null){
                        panel = new MenuPanel(activity, panelSize, new Callback() {
                            @Override
                            public final void onTrigger()
                            {
                                show();
                            }
                        });
                        container.addView(panel, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    panel.setVisibility(View.VISIBLE);
				}
			});
		}
		this.floatingButton.setVisibility(View.VISIBLE);
	}
	SnapImageView floatingButton;
}
