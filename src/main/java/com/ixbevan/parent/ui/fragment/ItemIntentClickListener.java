/*
 * When a list item is clicked, starts an activity from the owning adapter's fragment with the
 * intent prepared for that item, but only if the intent names a target component.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Intent;
import android.view.View;

class ItemIntentClickListener implements View.OnClickListener {
    final SearchWorkFragment.AssignmentAdapter owner;
    final Intent intent;

    ItemIntentClickListener(SearchWorkFragment.AssignmentAdapter assignmentAdapter, Intent intent) {
        this.owner = assignmentAdapter;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        if (intent.getComponent() != null) {
            owner.fragment.getActivity().startActivity(intent);
        }
    }
}
