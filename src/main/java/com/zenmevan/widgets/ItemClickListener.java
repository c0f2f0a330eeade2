/*
 * Forwards a tap on a banner page to the adapter's ItemCallback, along with the page position
 * captured when that page was bound.
 */
package com.zenmevan.widgets;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ImageCycleView.ImageAdapter adapter;
    final int position;
    
    ItemClickListener(ImageCycleView.ImageAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemClick(position, v);
    }
}
