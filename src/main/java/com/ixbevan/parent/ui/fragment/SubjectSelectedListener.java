/*
 * Reacts to a subject chosen in the selector. It stores that subject's id, empties the assignments
 * shown so far and asks for page 1 for the new subject.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixbevan.parent.entity.response.Subjects;

class SubjectSelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchWorkFragment fragment;

    SubjectSelectedListener(SearchWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.subjects, so that list must follow the same order as the
        // selector's items.
        fragment.subjectId = fragment.subjects.get(position).getId();
        if (fragment.assignments != null && fragment.assignments.size() > 0) fragment.assignments.clear();
        fragment.loadAssignments(fragment.subjectId, 1, fragment.PAGE_SIZE);
    }

    /**
     * When the selection is cleared, the current subject and list stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
