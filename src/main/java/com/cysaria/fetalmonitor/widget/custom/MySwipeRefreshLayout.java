/*
 * A SwipeRefreshLayout that declines to intercept a move once the finger has travelled
 * horizontally more than touchSlop + 60 pixels from touch-down. Such moves stay with the child
 * views.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout{
	private float lastTouchX;
	private int touchSlop;
	
	public MySwipeRefreshLayout(Context context) {
		super(context);
	}
	
	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: with a scaled touch slop of 16, a horizontal move past 76 pixels is
			// declined. With the one-argument constructor touchSlop stays 0, so the limit is 60.
			if((Math.abs(event.getX() - lastTouchX) > touchSlop + 60)) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(event);
	}
}
