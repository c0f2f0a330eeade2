/*
 * Shows the screen a parent sees after their child has become a super student for an exam, with
 * options to share the news or go on to the exam board. initParam copies the extras sent by the
 * main screen into fields. initContentView then uses examName, AccountId, examId and studentName
 * to fill the heading, build the share URL and wire the share button. Tapping the look button
 * posts the exam id to record the parent's click, and only after a successful response opens the
 * main screen for that exam with isHis "0".
 */
package com.ixbevan.parent.ui.superstu;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.socialsdk.ShareManager;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.Subject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.apache.http.Header;

/**
 *已成为学霸
 */
public class SuperStuChildActivity extends BaseActionBarActivity{
    private View mContentView;
    private Button bt;
    private String AccountId;
    private String examId;
    private String isTakeIn;
    private String examName;
    private String isHis="0";
    private String studentName;

    @Override
    protected View setMyContentView() {
        mContentView=getLayoutInflater().inflate(R.layout.activity_super_become,null);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.super_become));
        bt = (Button) mContentView.findViewById(R.id.super_become_but_share);
        // examName is set in initParam, so this heading depends on initParam having run before
        // initContentView.
        mTv.setText(getString(R.string.child_in)+examName+getString(R.string.middle));
        // With AccountId "a1" and examId "7", the URL ends in "&accountId=a1&examId=7". The values
        // are appended as they are, with no encoding.
        Url = BizInterface.SUPER_INTO_SHARE+"?issxt=flase"+"&role=3"+"&accountId="+AccountId+"&examId="+examId;
        System.out.println(Url);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.shareContentWithDefaultIcon(SuperStuChildActivity.this, Url, studentName+getString(R.string.super_stu), getString(R.string.congratulation) +studentName+getString(R.string.child_because_super_stu));
                // The callbacks only print the share outcome and change nothing on screen.
                ShareManager.setOnShareExtendListener(new ShareManager.OnShareExtendListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        System.out.println(share_media.toString());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        System.out.println("onError"+throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        System.out.println("onCancel");
                    }
                });

            }
        });
    }
    @Bind(R.id.tv_name)
    TextView mTv;

    @Override
    protected void initParam() {
        super.initParam();

        AccountId=getIntent().getStringExtra("AccountId");
        examId=getIntent().getStringExtra("examId");
        isTakeIn=getIntent().getStringExtra("isTakeIn");
        examName=getIntent().getStringExtra("examName");
        isHis=getIntent().getStringExtra("isHis");
        studentName=getIntent().getStringExtra("studentName");


    }


    private String Url;


    @OnClick(R.id.super_become_but_look)
    void toNext() {
        //点击"查看我的流言板"
        updateParentClick();
    }
    /**
     * 更新家长点击状态
     **/
    private void updateParentClick(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("examId",examId);
        // The TypeToken supplies the generic type BaseResponse<Subject> for parsing. Only the
        // success flag is read here.
        httpPost(BizInterface.SUPER_UPDATE_PARENT_CLICK, requestParams,new RequestCallBack<Subject>(new TypeToken<BaseResponse<Subject>>(){}.getType(),this){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // Putting the literal first means a null success value counts as failure rather
                // than throwing. In that case nothing happens.
                if ("true".equals(this.getResponse().getSuccess())) {
                    System.out.println(new String(responseBody));
                    Intent intent=new Intent(SuperStuChildActivity.this,SuperStuMainActivity.class);
                    intent.putExtra("examId",examId);
                    // "0" marks this as the current exam rather than a history entry. The main
                    // screen refetches whenever an isHis extra is present.
                    intent.putExtra("isHis","0");

                    startActivity(intent);
                }

            }
        });
    }
}
