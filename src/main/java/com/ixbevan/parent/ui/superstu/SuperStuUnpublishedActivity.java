/*
 * Shows the unpublished posts screen: it inflates the layout, sets the action bar title from a
 * string resource, and binds ButterKnife views to the inflated content before returning it.
 */
package com.ixbevan.parent.ui.superstu;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.base.BaseActionBarActivity;
import com.ixbevan.parent.R;

/**
 * 超星习，未发布列表
 */
public class SuperStuUnpublishedActivity extends BaseActionBarActivity {

    private View mContentView;

    @Override
    protected View setMyContentView() {
        mContentView = getLayoutInflater().inflate(R.layout.activity_super_unpulished,
                null);
        setMyActionBarTitle(getString(R.string.super_stu));
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }


}
