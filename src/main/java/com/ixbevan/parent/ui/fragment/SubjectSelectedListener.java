package com.ixbevan.parent.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixbevan.parent.entity.response.Subjects;

class SubjectSelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchWorkFragment f;

    SubjectSelectedListener(SearchWorkFragment f) {
        this.f = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        f.subjectId = f.subjects.get(position).getId();
        if (f.assignments != null && f.assignments.size() > 0) f.assignments.clear();
        f.loadAssignments(f.subjectId, 1, f.PAGE_SIZE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
