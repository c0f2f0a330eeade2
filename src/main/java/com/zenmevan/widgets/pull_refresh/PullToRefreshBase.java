/*
 * Wraps a scrolling child view supplied by a subclass, with a header laid out above the frame and
 * a footer below it. Touches are intercepted once the finger passes the touch slop in a direction
 * the subclass says is allowed. After that, moves scroll the whole frame, at half the finger
 * speed, to pull the header or footer into sight. Releasing past the full header or footer height
 * starts a refresh or load and notifies the listener. The frame stays scrolled open until the
 * caller calls the matching complete method, which resets the header or footer and animates back
 * to 0. A refresh and a load never start while the other is running.
 */
package com.zenmevan.widgets.pull_refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbevan.parent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pull-to-refresh frame around a scrolling view: a header above it (pull down to refresh) and a
 * footer below it (pull up to load more). Header and footer sit outside the frame and are pulled
 * into sight by scrolling the frame; a pull past their height starts the refresh or load, which
 * the caller ends with onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * A single listener gets both callbacks. Each call must later be answered with the matching
     * complete method, or the header or footer stays open.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Finger travel is divided by this, so 30 px of movement scrolls 15 px.
     */
    private static final float FRICTION = 2.0f;
    /**
     * The direction fixed for the current gesture. It stays PULL_NONE until the finger passes the
     * touch slop.
     */
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private T mRefreshableView;
    private View mHeader;
    private View mFooter;
    private ImageView mHeaderArrow;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mFooterProgress;
    private TextView mFooterHint;

    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mHasMoreData = true;
    private boolean mRefreshing = false;
    private boolean mLoading = false;
    private int mPulling = PULL_NONE;
    /**
     * The Y of the last processed event, used to compute each move's delta.
     */
    private float mLastY = -1;
    /**
     * The Y where the gesture began, used only to test the slop and the direction.
     */
    private float mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeader = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
        mFooter = inflater.inflate(R.layout.pull_to_load_footer, this, false);
        mHeaderArrow = (ImageView) mHeader.findViewById(R.id.pull_to_refresh_header_arrow);
        mHeaderProgress = (ProgressBar) mHeader.findViewById(R.id.pull_to_refresh_header_progressbar);
        mHeaderHint = (TextView) mHeader.findViewById(R.id.pull_to_refresh_header_hint_textview);
        mHeaderTime = (TextView) mHeader.findViewById(R.id.pull_to_refresh_header_time);
        mFooterProgress = (ProgressBar) mFooter.findViewById(R.id.pull_to_load_footer_progressbar);
        mFooterHint = (TextView) mFooter.findViewById(R.id.pull_to_load_footer_hint_textview);
        // Called from this constructor, so a subclass's own fields are not yet initialised when
        // createRefreshableView runs.
        mRefreshableView = createRefreshableView(context, attrs);
        // Header, content and footer are added in that order, and onLayout positions all three
        // explicitly.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sets the initial arrow, progress and hint state before the first pull.
        resetHeader();
        resetFooter();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its very top, so a pull down means refresh. */
    protected abstract boolean isReadyForPullDown();

    /** True when the view shows its very end, so a pull up means load more. */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    /** With no more data a pull up shows the "no more data" text and loads nothing. */
    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        // During a load the footer is left alone, and onPullUpRefreshComplete applies the new
        // value when it resets the footer.
        if (!mLoading) {
            resetFooter();
        }
    }

    public boolean hasMoreData() {
        return mHasMoreData;
    }

    public boolean isPullRefreshing() {
        return mRefreshing;
    }

    public boolean isPullLoading() {
        return mLoading;
    }

    public void onPullDownRefreshComplete() {
        // Does nothing unless a refresh is running, so extra calls are harmless.
        if (mRefreshing) {
            mRefreshing = false;
            // Shows the completion time as month-day hour:minute in the device locale.
            mHeaderTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            resetHeader();
            smoothScrollTo(0);
        }
    }

    public void onPullUpRefreshComplete() {
        if (mLoading) {
            mLoading = false;
            resetFooter();
            smoothScrollTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame measures itself normally, and its measured size is then used to measure the
        // three children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // With an UNSPECIFIED height, the header and footer take their natural height, which the
        // pull thresholds use.
        mHeader.measure(width, unspecified);
        mFooter.measure(width, unspecified);
        // The content always gets exactly the frame's height.
        mRefreshableView.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Header and footer lie outside the frame: the refreshable view alone fills it.
        int headerHeight = mHeader.getMeasuredHeight();
        int footerHeight = mFooter.getMeasuredHeight();
        int height = b - t;
        // The header sits from -headerHeight to 0 and the footer starts at the frame's bottom. A
        // negative scrollY reveals the header and a positive one reveals the footer.
        mHeader.layout(0, -headerHeight, r - l, 0);
        mRefreshableView.layout(0, 0, r - l, height);
        mFooter.layout(0, height, r - l, height + footerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With both features off, children keep every touch.
        if (!mPullRefreshEnabled && !mPullLoadEnabled) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both Ys are recorded on DOWN because the child still gets this DOWN and this
                // method sees the later moves first.
                mLastY = ev.getY();
                mDownY = mLastY;
                mPulling = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                decidePull(ev);
                break;
            default:
                break;
        }
        // Returning true once a direction is decided sends a CANCEL to the child, and later events
        // go to onTouchEvent.
        return mPulling != PULL_NONE;
    }

    /** Once the finger has moved past the touch slop, decides whether this is a pull down or up. */
    private void decidePull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // The direction is decided only once per gesture. A move past the slop that matches no
        // allowed direction leaves PULL_NONE, and a later move can still decide it.
        if (mPulling == PULL_NONE && Math.abs(dy) > mTouchSlop) {
            // A pull down is refused while a load runs, and a pull up is refused while a refresh
            // runs.
            if (dy > 0 && mPullRefreshEnabled && !mLoading && isReadyForPullDown()) {
                mPulling = PULL_DOWN;
            } else if (dy < 0 && mPullLoadEnabled && !mRefreshing && isReadyForPullUp()) {
                mPulling = PULL_UP;
            }
            // mLastY is moved to this point, so the first scroll does not jump by the slop
            // distance already travelled.
            mLastY = ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. empty space under a short list).
                mLastY = ev.getY();
                mDownY = mLastY;
                mPulling = PULL_NONE;
                // Claiming DOWN here keeps the later moves coming to this view when no child took
                // the touch.
                return mPullRefreshEnabled || mPullLoadEnabled;
            case MotionEvent.ACTION_MOVE:
                decidePull(ev);
                // mLastY is updated every move, so each delta covers only the distance since the
                // previous event.
                float delta = (ev.getY() - mLastY) / FRICTION;
                mLastY = ev.getY();
                if (mPulling == PULL_DOWN) {
                    // The min with 0 stops a pull down from scrolling past 0 into the footer side.
                    scrollTo(0, Math.min(0, (int) (getScrollY() - delta)));
                    if (!mRefreshing) {
                        // The hint switches to the release text once the header is fully in sight.
                        // While a refresh runs, the hint keeps its loading text.
                        boolean ready = -getScrollY() >= mHeader.getHeight();
                        mHeaderHint.setText(ready ? R.string.pull_to_refresh_header_hint_ready
                                : R.string.pull_to_refresh_header_hint_normal);
                    }
                    return true;
                } else if (mPulling == PULL_UP) {
                    // The max with 0 mirrors the pull-down clamp. With no more data the footer
                    // still slides in, showing its no-more-data text.
                    scrollTo(0, Math.max(0, (int) (getScrollY() - delta)));
                    if (!mLoading && mHasMoreData) {
                        boolean ready = getScrollY() >= mFooter.getHeight();
                        mFooterHint.setText(ready ? R.string.pull_to_refresh_footer_hint_ready
                                : R.string.pull_to_refresh_header_hint_normal2);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The state is read and then cleared, so the next gesture starts undecided
                // whatever happens below.
                int pulling = mPulling;
                mPulling = PULL_NONE;
                if (pulling == PULL_DOWN) {
                    // Example: with a 60 px header, releasing at scrollY -70 starts a refresh,
                    // while -50 slides back to 0.
                    if (!mRefreshing && -getScrollY() >= mHeader.getHeight()) {
                        startRefreshing();
                    } else {
                        // A pull made during a running refresh snaps back to the open header
                        // instead of closing it.
                        smoothScrollTo(mRefreshing ? -mHeader.getHeight() : 0);
                    }
                    return true;
                } else if (pulling == PULL_UP) {
                    // Without more data, a release never starts a load.
                    if (!mLoading && mHasMoreData && getScrollY() >= mFooter.getHeight()) {
                        startLoading();
                    } else {
                        smoothScrollTo(mLoading ? mFooter.getHeight() : 0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startRefreshing() {
        // The flag is set before the listener runs, so a listener that completes synchronously is
        // handled. Its smoothScrollTo(0) cancels the animation to the open header.
        mRefreshing = true;
        mHeaderArrow.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderHint.setText(R.string.pull_to_refresh_header_hint_loading);
        // The frame is held open at the full header height while the refresh runs.
        smoothScrollTo(-mHeader.getHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    private void startLoading() {
        mLoading = true;
        mFooterProgress.setVisibility(View.VISIBLE);
        mFooterHint.setText(R.string.pull_to_refresh_header_hint_loading);
        smoothScrollTo(mFooter.getHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    private void resetHeader() {
        mHeaderArrow.setVisibility(View.VISIBLE);
        mHeaderProgress.setVisibility(View.INVISIBLE);
        mHeaderHint.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    private void resetFooter() {
        // GONE rather than INVISIBLE, so the hint text can take the progress bar's space.
        mFooterProgress.setVisibility(View.GONE);
        mFooterHint.setText(mHasMoreData ? R.string.pull_to_refresh_header_hint_normal2
                : R.string.pull_to_refresh_no_more_data);
    }

    private void smoothScrollTo(int y) {
        // Any running animation is cancelled first, so two animators never fight over scrollY.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the current scroll, so a release anywhere animates smoothly to
        // y.
        mAnimator = ValueAnimator.ofInt(getScrollY(), y);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
