package com.zenmevan.widgets;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch other than lifting the finger or a cancel pauses auto-scroll; ACTION_UP and ACTION_CANCEL restart it.
 */
class CycleTouchListener implements View.OnTouchListener {

   final  ImageCycleView cycleView;
   
   CycleTouchListener(ImageCycleView cycleView) {
       super();
       this.cycleView = cycleView;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
       switch (event.getAction()) {
       case MotionEvent.ACTION_UP:
       case MotionEvent.ACTION_CANCEL:
           cycleView.startAutoScroll();
           break;
       default:
           cycleView.stopAutoScroll();
           break;
       }
       // Returning false leaves the event to the pager.
       return false;
   }

}
