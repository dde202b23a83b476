package com.prirador.video.messenger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The home list: a ListView whose header image stretches when the list is pulled down past its
 * top, and goes back to its resting height when the finger lifts.
 */
public class ParallaxScollListView extends ListView {

    private ImageView mImageView;
    /**
     * -1 means the resting height has not been taken yet.
     */
    private int mImageViewHeight = -1;
    private int mMaxHeight;
    private float mLastY, mShift;

    public ParallaxScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxImageView(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * The image's laid-out height is taken once as its resting height; it may stretch to ratio
     * times that.
     */
    public void setViewsBounds(double ratio) {
        // Taken only on the first call, so a later call made while the image is stretched keeps
        // the true resting height. The image must already be laid out, since a height of 0 gives a
        // max of 0 and turns stretching off.
        if (mImageViewHeight == -1) {
            mImageViewHeight = mImageView.getHeight();
        }
        mMaxHeight = (int) (mImageViewHeight * ratio);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // mLastY is updated on every event, even while stretching is off, so the first move after
        // setup measures from a real point.
        float dy = ev.getY() - mLastY;
        mLastY = ev.getY();
        if (mMaxHeight > 0) {
            int height = mImageView.getLayoutParams().height;
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE && dy < 0 && height > mImageViewHeight) {
                // Dragging up while stretched shrinks the image first; the list does not see
                // that part of the move.
                int shrunk = Math.max(mImageViewHeight, height + (int) dy);
                setImageHeight(shrunk);
                // mShift builds up negative amounts. For example, shrinking from 300 to 250 adds
                // -50. It is cleared only on the next ACTION_DOWN.
                mShift += shrunk - height;
            } else if (action == MotionEvent.ACTION_MOVE && dy > 0 && getFirstVisiblePosition() == 0
                    && getChildAt(0).getTop() >= 0) {
                setImageHeight(Math.min(mMaxHeight, height + (int) dy));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setImageHeight(mImageViewHeight);
            } else if (action == MotionEvent.ACTION_DOWN) {
                mShift = 0;
            }
            // Moves this event and every later one in the gesture down by the height taken back,
            // so the list never scrolls by that part of the drag.
            ev.offsetLocation(0, -mShift);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        mImageView.getLayoutParams().height = height;
        mImageView.requestLayout();
    }
}
