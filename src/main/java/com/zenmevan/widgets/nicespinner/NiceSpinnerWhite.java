/*
 * A TextView that acts as a spinner. Tapping it opens or closes a modal dropdown list anchored
 * below it and backed by the same ArrayAdapter. Picking an item sets the text from that item,
 * closes the list and then calls the OnItemSelectedListener. mSelectedIndex and the shown text
 * change together, through setAdapter or setSelectedIndex.
 */
package com.zenmevan.widgets.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.ixbevan.parent.R;

/**
 * Spinner drawn as a text with a down arrow (white style). A tap opens the items in a dropdown
 * list; picking one shows it and tells the OnItemSelectedListener.
 */
public class NiceSpinnerWhite extends TextView {

    private ArrayAdapter<?> mAdapter;
    /**
     * Only changed to an index inside the adapter's range, apart from being reset to 0 by
     * setAdapter.
     */
    private int mSelectedIndex;
    private AdapterView.OnItemSelectedListener mListener;
    /**
     * Created once in the constructor and reused for every tap, so its adapter follows setAdapter.
     */
    private final ListPopupWindow mPopup;

    public NiceSpinnerWhite(Context context) {
        this(context, null);
    }

    public NiceSpinnerWhite(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceSpinnerWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setSingleLine(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nice_spinner_arrow_white, 0);
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        // A modal popup takes outside touches, so tapping elsewhere dismisses it instead of
        // reaching the views behind it.
        mPopup.setModal(true);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is updated before the listener runs, so getSelectedIndex inside
                // the callback already returns the new position.
                setSelectedIndex(position);
                mPopup.dismiss();
                if (mListener != null) {
                    mListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without items, a tap does nothing instead of opening an empty list.
                if (mAdapter == null || mAdapter.isEmpty()) {
                    return;
                }
                // A second tap on the spinner closes an open list.
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                } else {
                    mPopup.show();
                }
            }
        });
    }

    /** Shows the first item; the listener hears only of items the user picks. */
    public void setAdapter(ArrayAdapter<?> adapter) {
        mAdapter = adapter;
        mPopup.setAdapter(adapter);
        // The index is reset to 0 even for a null or empty adapter, where no item 0 exists.
        mSelectedIndex = 0;
        setText(adapter != null && !adapter.isEmpty() ? String.valueOf(adapter.getItem(0)) : "");
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedIndex(int index) {
        // An index out of range, or a call with no adapter, is ignored without any change. This
        // method never calls the listener.
        if (mAdapter != null && index >= 0 && index < mAdapter.getCount()) {
            mSelectedIndex = index;
            setText(String.valueOf(mAdapter.getItem(index)));
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
