/*
 * About screen: titles the action bar from a string resource and fills tv_version with "V"
 * followed by the version string from StringUtil.getVersion.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;
import android.widget.TextView;

import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.util.StringUtil;
import com.ixbevan.parent.R;

public class AboutActivity extends BaseActionBarActivity {
    private TextView tv_version;
    @Override
    protected View setMyContentView() {

        return  getLayoutInflater().inflate(R.layout.activity_about,null);
    }
    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.about_title));
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_version.setText("V"+ StringUtil.getVersion(this));
    }
}
