/*
 * Runs the guide screen: a ViewPager of guide pages above a view whose background can be animated
 * through five colors. Below the pages sit a row of dot indicators and one separate selected dot,
 * plus click listeners on the next button and the login text. onCreate finds the views, builds the
 * color animator, and attaches the adapter and listeners, then builds the indicators. The
 * page-change and click listeners are separate classes that each hold this activity. Any work that
 * needs the dots' positions is left to a pre-draw listener, because the row is not laid out during
 * onCreate.
 */
package com.ixbevan.parent.ui.login;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbevan.parent.R;
import com.ixbevan.parent.widgets.colorviewpager.ColorPagerEnum;
import com.ixbevan.parent.widgets.guide.GuidePagerAdapter;

/**
 * 引导页
 */
public class GuideActivity extends Activity {
    private static final int ANIMATION_DURATION = 4000;
    private static final String TAG = GuideActivity.class.getSimpleName();
    private View gradientView;
    ValueAnimator backgroundAnimator;
    int[] gradientColors = {Color.parseColor("#ffff4444"), Color.parseColor("#ff0099cc"),
            Color.parseColor("#ff99cc00"), Color.parseColor("#ffffbb33"),
            Color.parseColor("#ffDA498C")};
    ViewPager viewPager;
    int indicatorTravel, indicatorStartX;

    LinearLayout indicatorLayout;
    TextView selectedIndicator;
    RelativeLayout rootLayout;

    GuidePagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);
    private View.OnClickListener skipClickListener = new GuideNextClickListener(this);
    private View.OnClickListener enterClickListener = new GuideEnterLoginClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        rootLayout = (RelativeLayout) findViewById(R.id.splash_layout_root_view);
        gradientView = findViewById(R.id.main_layout_gradient_iv);
        indicatorLayout = (LinearLayout) findViewById(R.id.splash_layout_pager_indicator_ll);

        initBackgroundAnimator();

        viewPager = (ViewPager) findViewById(R.id.splash_layout_gradient_viewpager);
        pagerAdapter = new GuidePagerAdapter(GuideActivity.this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        findViewById(R.id.bt_next).setOnClickListener(skipClickListener);
        findViewById(R.id.tv_login).setOnClickListener(enterClickListener);

        initIndicators();
    }

    private void initBackgroundAnimator() {
        // Animate background color change
        backgroundAnimator = ObjectAnimator.ofInt(gradientView, "backgroundColor", gradientColors);
        // Without ArgbEvaluator, ofInt would interpolate the packed color ints as plain numbers
        // and pass through unrelated colors; this blends alpha, red, green and blue separately.
        // Five colors over 4000 ms give four segments of about 1000 ms each.
        backgroundAnimator.setEvaluator(new ArgbEvaluator());
        backgroundAnimator.setDuration(ANIMATION_DURATION);
    }


    private void initIndicators() {
        Drawable normalPage = getResources().getDrawable(R.drawable.guide_indicator_normal_background);
        Drawable selectedPage = getResources().getDrawable(R.drawable.guide_indicator_selected_background);
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.material_8dp);
        indicatorLayout.removeAllViews();
        // The number of dots follows the ColorPagerEnum values, not the pager adapter.
        TextView[] indicators = new TextView[ColorPagerEnum.values().length];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new TextView(GuideActivity.this);
            indicators[i].setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            // Every dot except the last gets a right margin equal to its own size, so N dots span
            // 2N-1 dot widths; 5 dots at 8dp would span 72dp.
            if (i != indicators.length - 1) {
                params.setMargins(0, 0, indicatorSize, 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            indicators[i].setLayoutParams(params);
            indicators[i].setBackgroundDrawable(normalPage);
            indicatorLayout.addView(indicators[i]);
        }

        // The selected dot is added to the root layout, not to the dot row, so it overlays the row
        // instead of taking a slot in it.
        selectedIndicator = new TextView(this);
        selectedIndicator.setLayoutParams(new LinearLayout.LayoutParams(indicatorSize, indicatorSize));
        selectedIndicator.setBackgroundDrawable(selectedPage);

        rootLayout.addView(selectedIndicator);

        final ViewTreeObserver observer = indicatorLayout.getViewTreeObserver();
        // The listener receives the indicator array, so it can read the dots' coordinates once
        // layout has measured them before the first draw.
        observer.addOnPreDrawListener(new GuidePreDrawListener(this, indicators));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the page-change listener added in onCreate, so the pager no longer calls into
        // this destroyed activity.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }
}
