/*
 * Shows the screen the main board opens when the parent has clicked but the child has not joined.
 * initParam stores the isHis extra; setMyContentView inflates the layout and binds tv;
 * initContentView sets the title and shows or hides tv. initContentView relies on initParam having
 * stored isHis first.
 */
package com.ixbevan.parent.ui.superstu;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.BaseActionBarActivity;
import com.ixbevan.parent.R;

/**
 * 非学霸点击进入成为学霸的界面（注意是非学霸点击的）
 */
public class SuperStuBecomeActivity extends BaseActionBarActivity{
    private View mContentView;
    private String isHis="0";

    @Override
    protected View setMyContentView() {
        mContentView=getLayoutInflater().inflate(R.layout.activity_super_child,null);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.super_become));
        // Only "1" hides the text; the default "0" or any other value leaves it visible.
        if (isHis.equals("1")){
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
        }
    }
    @Bind(R.id.tv2)
    TextView tv;

    @Override
    protected void initParam() {
        super.initParam();
            isHis=getIntent().getStringExtra("isHis");
    }
}
