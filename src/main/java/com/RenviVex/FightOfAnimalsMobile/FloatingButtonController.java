package com.RenviVex.FightOfAnimalsMobile;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FloatingButtonController {
	private static final String TAG = "\u00e8\u0113";
	private int state = 0;
	public Activity activity;
	public int panelId;
	public FloatingWindow config;
	public OutsideTouchLayout container;
	public int widthPixels;
	public int heightPixels;
	MenuPanel panel;
	/**
	 * Hides the panel and shows the floating button. The button is created and added to the
	 * container only on the first call.
	 */
	public final void show(){
		
		if(panel != null){
			panel.setVisibility(View.GONE);
		}
		if(closeButton == null){
			closeButton = new SnapImageView(activity);
			closeButton.topInset = config.topOffset;
			closeButton.floatingWindow = config;
			closeButton.setImageDrawable(ImageCache.getInstance().getBackgroundDrawable());

			closeButton.setImageDrawable(ImageCache.getInstance().getBackgroundDrawable());
			// The button is 45dp square.
			int buttonSize = DensityHelper.getInstance().dpToPx(45.0F);
			FrameLayout.LayoutParams params;

			params = new FrameLayout.LayoutParams(buttonSize, buttonSize);
			container.addView(this.closeButton, params);

			this.closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v)
				{
					closeButton.setVisibility(View.GONE);
                    if(closeButton != null){
                        closeButton.setVisibility(View.GONE);
                    }
                    // The panel is created on the first click. Its callback calls show(), which
                    // hides the panel again and brings back the button.
                    if(panel == null){
                        panel = new MenuPanel(activity, panelId, new Callback() {
                            @Override
                            public final void onTrigger()
                            {
                                show();
                            }
                        });
                        // -2 is WRAP_CONTENT for both width and height.
                        container.addView(panel, new LinearLayout.LayoutParams(-2, -2));
                    }
                    panel.setVisibility(View.VISIBLE);
				}
			});
		}
		this.closeButton.setVisibility(View.VISIBLE);
	}
	SnapImageView closeButton;
}
