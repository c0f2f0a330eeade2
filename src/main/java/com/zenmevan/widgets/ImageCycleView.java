/*
 * A banner that pages through images on its own. setImages builds one indicator dot per URL,
 * installs ImageAdapter and starts the timer. The Handler posts AutoScrollTask after 3000 ms, and
 * the task moves the pager one page on. PageChangeListener then updates currentPage and the dots,
 * and it posts the task again once scrolling settles, which keeps the cycle going.
 * CycleTouchListener pauses the timer while a finger is down. viewPager, dots and currentPage are
 * package-private because AutoScrollTask reads and writes them.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.library.R;

import java.util.ArrayList;

public class ImageCycleView extends LinearLayout {
    ViewPager viewPager = null;
    private ImageView dotView = null;
    ImageView[] dots = null;
    /**
     * Index of the shown page; both PageChangeListener and AutoScrollTask keep it in step with the
     * pager.
     */
    int currentPage = 0;
    private ViewGroup dotContainer;
    private Context mContext;
    private float density;
    private ImageAdapter adapter;
    
    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        density = mContext.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.home_advert_layout, this);
        viewPager = (ViewPager) findViewById(R.id.adv_pager);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setOnTouchListener(new CycleTouchListener(this));
        dotContainer = (ViewGroup) findViewById(R.id.viewGroup);
    }

    public interface ItemCallback {
        void onItemClick(int sn, View v);
        void displayImage(String imgUri, ImageView imgView);
    }

    /**
     * Dots are rebuilt from scratch on each call. With zero or one URL no dots are added, and the
     * adapter still gets the full list.
     */
    public void setImages(ArrayList<String> urls, ItemCallback callback) {
        dotContainer.removeAllViews();
        int length = urls.size();
        if(length>1) {
            dots = new ImageView[length];
            for (int i = 0; i < length; i++) {
                dotView = new ImageView(mContext);
                // Converts 5 dp to pixels, rounded to nearest: density 2.0 gives 10.5, cast to 10
                // px; density 1.5 gives 8 px.
                int dotWidth = (int) (5.0f * density + 0.5f);
                int dotMargin = (int) (5.0f * density + 0.5f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
                params.setMargins(dotMargin, 0, dotMargin, 0);
                dotView.setLayoutParams(params);
                dots[i] = dotView;
                // The first dot starts filled because the pager opens on page 0.
                if (i == 0) {
                    dots[i].setBackgroundResource(R.drawable.ic_advert_point_white_pure);
                } else {
                    dots[i].setBackgroundResource(R.drawable.ic_advert_point_white);
                }
                dotContainer.addView(dots[i]);
            }
        }
        adapter = new ImageAdapter(mContext, urls, callback);
        viewPager.setAdapter(adapter);
        // Starts the first 3000 ms countdown; later ones come from the idle-state callback.
        startAutoScroll();
    }

    public void start() {
        startAutoScroll();
    }

    public void stop() {
        stopAutoScroll();
    }

    private Handler mHandler = new Handler();
    private Runnable scrollTask = new AutoScrollTask(this);
    /**
     * Removing first means at most one pending post of scrollTask exists, so repeated calls
     * restart the delay instead of stacking extra page jumps.
     */
    final void startAutoScroll() {
        stopAutoScroll();
        mHandler.postDelayed(scrollTask, 3000);
    }

    final void stopAutoScroll() {
        mHandler.removeCallbacks(scrollTask);
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Storing the selected page lets the next auto-scroll step continue from where a swipe
            // left off.
            currentPage = position;
            if (dots != null) {
                // Fills the selected dot and clears every other one; position must be below
                // dots.length.
                dots[position].setBackgroundResource(R.drawable.ic_advert_point_white_pure);
                for (int i = 0; i < dots.length; i++) {
                    if (position != i) {
                        dots[i].setBackgroundResource(R.drawable.ic_advert_point_white);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
            // Scrolling resumes once a swipe or programmatic page change settles.
            case ViewPager.SCROLL_STATE_IDLE:
                startAutoScroll();
                break;
            default:
                break;
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }
    
    /**
     * Pages are plain ImageViews. Views removed in destroyItem go into recycledViews and are
     * reused by instantiateItem before any new one is created.
     */
    class ImageAdapter extends PagerAdapter {

    private ArrayList<String> urls = new ArrayList<String>();
    private ArrayList<ImageView> recycledViews;
    ItemCallback callback;
    private Context mContext = null;
    

    public ImageAdapter(Context context, ArrayList<String> url, ItemCallback callback) {
        mContext = context;
        this.urls = url;
        this.callback = callback;
        recycledViews = new ArrayList<ImageView>();
    }

    

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // The page key returned by instantiateItem is the ImageView itself.
        return v == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int sn) {
        final String url = urls.get(sn);

        ImageView imageView;
        if (recycledViews.isEmpty()) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // Takes the oldest recycled view; its click listener and tag are replaced below so it
            // reports the new position and URL.
            imageView = recycledViews.remove(0);
        }

        imageView.setOnClickListener(new ItemClickListener(this, sn));
        imageView.setTag(url);
        container.addView(imageView);
        // Loading is left to the caller's callback, which gets the view after it is attached.
        callback.displayImage(url, imageView);
        
        return imageView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView imageView = (ImageView) object;
        container.removeView(imageView);
        recycledViews.add(imageView);
    }
}

}
