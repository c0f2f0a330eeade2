/*
 * A ViewPager whose swiping can be switched off. While locked is true, it neither intercepts nor
 * handles touch events, so a drag can't change pages. Code can still change pages through
 * setCurrentItem.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockViewPager extends ViewPager {

		private boolean locked = false;
		public LockViewPager(Context context) {
				super(context);
		}
		public LockViewPager(Context context, AttributeSet attrs) {
				super(context, attrs);
		}
		
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
				boolean intercepted = false;
				if (!locked) {
						// errors thrown by the superclass are logged and treated as not intercepted
						try {
								intercepted = super.onInterceptTouchEvent(ev);
						} catch (IllegalArgumentException e) {
								e.printStackTrace();
						}
				}
				return intercepted;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent ev) {
				// Returning false while locked leaves the event unconsumed, so the pager ignores
				// the gesture.
				return  locked ? false : super.onTouchEvent(ev);
		}
		
		/**
		 * Flips the current state, e.g. a locked pager becomes swipeable again.
		 */
		public void toggleLock(){
				locked = !locked;
		}
		public void setLocked(boolean locked) {
				this.locked = locked;
		}
		public boolean isLocked() {
				return locked;
		}
}
