// Stand-in for PhotoView 1.x (uk.co.senab.photoview.PhotoView, Chris Banes), which no registry
// serves: an ImageView showing its picture fitted to the view that reports taps to an
// OnPhotoTapListener with the tap point as fractions (0..1) of the view.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private float mLastX = -1;
    private float mLastY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoTapListener != null) {
                    float x = getWidth() > 0 && mLastX >= 0 ? mLastX / getWidth() : 0.5f;
                    float y = getHeight() > 0 && mLastY >= 0 ? mLastY / getHeight() : 0.5f;
                    mPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
                }
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLastX = event.getX();
        mLastY = event.getY();
        return super.onTouchEvent(event);
    }
}
