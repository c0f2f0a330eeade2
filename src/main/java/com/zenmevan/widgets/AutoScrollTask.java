/*
 * Auto-scroll step posted by ImageCycleView: it moves to the next page, going back to the first
 * after the last, and does nothing when no dots exist.
 */
package com.zenmevan.widgets;

class AutoScrollTask implements Runnable {

    final ImageCycleView cycleView;
    
    AutoScrollTask(ImageCycleView cycleView) {
        super();
        this.cycleView = cycleView;
    }


    @Override
    public void run() {
        // Dots exist only after setImages got more than one URL, so a single image never
        // auto-advances.
        if (cycleView.dots != null) {
            cycleView.currentPage++;
            // Wraps around, e.g. with three dots page 2 becomes 3, which equals length, so it
            // resets to 0.
            if (cycleView.currentPage == cycleView.dots.length) {
                cycleView.currentPage = 0;
            }
            cycleView.viewPager.setCurrentItem(cycleView.currentPage);
        }
    }
}
