package com.RenviVex.FightOfAnimalsMobile;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class OutsideTouchLayout extends FrameLayout {
	public OnClickListener dismissListener; 
	public final void setOnDismissListener(OnClickListener listener){
		this.dismissListener = listener;
	}
	public OutsideTouchLayout(Context context) {
		super(context);
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent m)
	{
	
		return super.dispatchTouchEvent(m);
	}
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent m) {
		
		return super.onInterceptTouchEvent(m);
	}
	@Override
	public final boolean onTouchEvent(MotionEvent m) {
		// On a press, the listener fires once for each visible child that does not contain the
		// press, so one press can fire it several times.
		// The event always reaches super.
		if(m.getAction() == MotionEvent.ACTION_DOWN){
			int x = (int) m.getX();
			int y = (int) m.getY();
			Rect rect;
			View child;
			for(int i = 0; i < getChildCount(); i++){
				rect = new Rect();
				child = getChildAt(i);
				if(child.getVisibility() == View.VISIBLE){
					child.getHitRect(rect);
					if(!rect.contains(x, y)){
						if(dismissListener != null){
							dismissListener.onClick(this);
						}
					}
				}
			}
		}
		return super.onTouchEvent(m);
	}
}
