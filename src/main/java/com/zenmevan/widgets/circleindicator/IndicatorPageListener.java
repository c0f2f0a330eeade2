/*
 * Drives a CircleIndicator from pager events. In SOLO mode the indicator moves only when a page is
 * selected, always at offset 0. Other modes follow every scroll frame with the fractional offset,
 * so the dot slides between positions.
 */
package com.zenmevan.widgets.circleindicator;

import android.support.v4.view.ViewPager;

class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

		final CircleIndicator indicator;
		
		IndicatorPageListener(CircleIndicator indicator) {
				super();
				this.indicator = indicator;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
				if (indicator.mode != CircleIndicator.Mode.SOLO) {
						indicator.scroll(position, positionOffset);
				}
		}

		@Override
		public void onPageSelected(int position) {
				super.onPageSelected(position);
				if (indicator.mode == CircleIndicator.Mode.SOLO) {
						indicator.scroll(position, 0);
				}
		}
		
}
