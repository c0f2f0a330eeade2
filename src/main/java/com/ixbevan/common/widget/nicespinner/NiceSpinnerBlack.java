package com.ixbevan.common.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * A spinner drawn as a text view: it shows the selected item and drops down the adapter's items
 * when tapped. Picking an item selects it and tells the listener; setAdapter and setSelectedIndex
 * do not.
 */
public class NiceSpinnerBlack extends TextView {
    private ArrayAdapter adapter;
    private AdapterView.OnItemSelectedListener listener;
    private ListPopupWindow popup;
    private int selectedIndex;

    public NiceSpinnerBlack(Context context) {
        this(context, null);
    }

    public NiceSpinnerBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown(NiceSpinnerBlack.this);
            }
        });
    }

    public void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
        selectedIndex = 0;
        setText(adapter.getCount() > 0 ? String.valueOf(adapter.getItem(0)) : "");
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int position) {
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            selectedIndex = position;
            setText(String.valueOf(adapter.getItem(position)));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Opens the item list below the anchor.
     */
    public void showDropDown(View anchor) {
        if (adapter == null) {
            return;
        }
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setModal(true);
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    selectItem(position);
                }
            });
        }
        popup.setAdapter(adapter);
        popup.setAnchorView(anchor);
        popup.show();
    }

    /** what a tap on the item at position does */
    public void selectItem(int position) {
        setSelectedIndex(position);
        if (listener != null) {
            listener.onItemSelected(null, this, position, position);
        }
    }
}
