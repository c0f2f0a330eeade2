// Stand-in for PhotoView 1.x's PhotoViewAttacher (uk.co.senab.photoview), which no registry
// serves: only its tap listener interface, which PhotoView calls.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
