/*
 * Main screen of the super student board for one exam. It fetches the exam's subjects, then the
 * child's status, and sends the parent on to the matching next screen. getData posts examId and,
 * on success, rebuilds the subject rows and then calls getInfo, so the status request only runs
 * after subjects succeed. getInfo fills in the child's profile and stores isXB, isParentClick,
 * isTakeIn, AccountId and studentName, which onClick later reads to choose between the talk list,
 * the become screen and the child screen. examId comes from the launching intent and is replaced
 * whenever an intent carrying isHis arrives. The action bar's right text opens the history list.
 */
package com.ixbevan.parent.ui.superstu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.ImageLoaderUtil;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.Subject;
import com.ixbevan.parent.ui.superstu.widgets.SuperStuSubjectItemView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**.
 * 学霸潜力流言板主界面
 */
public class SuperStuMainActivity extends BaseActionBarActivity implements View.OnClickListener{
    private Button button_my_show;//"我的流言板"按钮
    private LinearLayout linearlayout_subjectlist;
    private RelativeLayout relativelayout_is_xb; //标记是学霸图片
    private TextView textview_other_superstu;   //标记他还是学霸
    private SYNCCircleImageView iv_portrait;
    private TextView textview_name,textview_school;
    String isXB;    //判真当他是否是学霸
    String isParentClick="true";   //判断当家长点击成为学霸或者点击查看流言板之后就变为true,默认为true
    String isTakeIn="false";     //判断他是不是以前加入过学霸
    String AccountId;  //儿子的accountId
    String studentName;//学生姓名
    String examName;//考试名称
    String examId;//考试id
    String isHis="0";//是否点开的是历史数据之后的主界面
    /**
     * Replaced by the list from each successful subjects response. viewAll passes whichever list
     * this holds at the moment of the tap.
     */
    List<Subject> listSubject=new ArrayList<>();
    @Override
    protected View setMyContentView() {
        View v=getLayoutInflater().inflate(R.layout.activity_superstu_main,null);
        initView(v);
        setMyRightTextView(getString(R.string.exams_list));

        // The extras are read before getData so the first request uses the launching examId.
        this.examId=getIntent().getStringExtra("examId");
        this.examName=getIntent().getStringExtra("examName");
        // The first request goes out during content setup. onResume may request again straight
        // away if the intent carries isHis.
        getData();
        return v;
    }
    private void initView(View view) {
        iv_portrait= (SYNCCircleImageView) view.findViewById(R.id.iv_portrait);
        textview_name= (TextView) view.findViewById(R.id.textview_name);
        textview_school= (TextView) view.findViewById(R.id.textview_school);
        button_my_show=(Button) view.findViewById(R.id.button_my_show);
        button_my_show.setOnClickListener(this);
        linearlayout_subjectlist= (LinearLayout) view.findViewById(R.id.linearlayout_subjectlist);
        relativelayout_is_xb= (RelativeLayout) view.findViewById(R.id.relativelayout_is_xb);
        textview_other_superstu= (TextView) view.findViewById(R.id.textview_other_superstu);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in onResume, return this new
        // intent.
        setIntent(intent);

        // Only an intent that carries isHis triggers a refetch. Without it the screen keeps the
        // current exam.
        if (intent.getStringExtra("isHis")!=null){
            //使用传入的examId重新请求数据
            this.examId=intent.getStringExtra("examId");
            System.out.println("请求数据1");
            getData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // After onNewIntent with isHis, this block runs as well, so getData is called again. isHis
        // is updated only here, not in onNewIntent.
        if (getIntent().getStringExtra("isHis")!=null){
            //使用传入的examId重新请求数据
            this.examId=getIntent().getStringExtra("examId");
            this.isHis=getIntent().getStringExtra("isHis");
            System.out.println("请求数据2");
            getData();
        }
    }

    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        Intent intent =new Intent(this, SuperStuHistoryActivity.class);
        intent.putExtra("examId",examId);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_my_show:
                // isParentClick "true" with isTakeIn "true" opens the personal talk list.
                // isParentClick "true" with any other isTakeIn opens the become screen. Any other
                // isParentClick opens the child screen. Before getInfo succeeds, the defaults
                // "true" and "false" lead to the become screen.
                if (isParentClick.equals("true")){
                    //直接跳转到"我的流言板"
                    //进入到点击了'查看我的流言板'界面
                    if (isTakeIn.equals("true")){
                        Intent intent=new Intent(this, SuperStuTalkListActivity.class);
                        intent.putExtra("type", SuperStuTalkListActivity.SUPER_STU_TYPE_PERSONAL);
                        intent.putExtra("examId",examId);
                        intent.putExtra("studentName",studentName);
                        startActivity(intent);
                    }else{
                        //没有加入过学霸，跳转到“成为学霸”的界面
                        Intent intent=new Intent(this, SuperStuBecomeActivity.class);
                        intent.putExtra("examId",examId);
                        intent.putExtra("isHis",isHis);//没有加入的话，按理来说是不会有isHis=1的情况的。
                        startActivity(intent);
                    }
                }else{
                    //进入到点击了'自己成为了学霸'界面
                    Intent intent=new Intent(this, SuperStuChildActivity.class);
                    intent.putExtra("studentName",studentName);
                    intent.putExtra("isHis",isHis);
                    intent.putExtra("AccountId",AccountId);
                    intent.putExtra("examId",examId);
                    intent.putExtra("isTakeIn",isTakeIn);
                    intent.putExtra("examName",examName);
                    startActivity(intent);
                }
                break;
        }
    }
    private void getData(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("examId",examId);
        httpPost(BizInterface.SUPER_ONE_EXAM_ALL_SUBJECT_SPEAKS, requestParams,new RequestCallBack<Subject>(new TypeToken<BaseResponse<Subject>>(){}.getType(),this){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                if ("true".equals(this.getResponse().getSuccess())) {
                    // Empties the old list, then points the field at the response's list, which
                    // refreshSubjectList turns into rows.
                    listSubject.clear();
                    setMyActionBarTitle(getResponse().getAttributes().getExamName());
                    listSubject=getResponse().getAttributes().getSubjects();
                    refreshSubjectList(listSubject);
                    // The status request starts only after a successful subjects response.
                    getInfo();
                }
            }
        });
    }
    private void getInfo(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("examId",examId);
        httpPost(BizInterface.SUPER_IS_XB, requestParams,new RequestCallBack<Subject>(new TypeToken<BaseResponse<Subject>>(){}.getType(),this){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                if ("true".equals(this.getResponse().getSuccess())) {
                    isXB=getResponse().getAttributes().getIsXb();
                    // Only the exact string "true" shows the badge and the label; any other value
                    // hides both.
                    if (isXB.equals("true")){
                        relativelayout_is_xb.setVisibility(View.VISIBLE);
                        textview_other_superstu.setVisibility(View.VISIBLE);
                    }else{
                        relativelayout_is_xb.setVisibility(View.GONE);
                        textview_other_superstu.setVisibility(View.GONE);
                    }
                    AccountId=getResponse().getAttributes().getStudent().getAccountId();
                    // These stored values decide where onClick sends the parent.
                    isParentClick=getResponse().getAttributes().getIsParentClick();
                    isTakeIn=getResponse().getAttributes().getIsTakeIn();
                    studentName=getResponse().getAttributes().getStudent().getAccountName();
                    ImageLoaderUtil.initMainAvatar(SuperStuMainActivity.this, iv_portrait, getResponse().getAttributes().getStudent().getPortraitPath(), studentName);
                    textview_name.setText(studentName);
                    textview_school.setText(getResponse().getAttributes().getStudent().getSchoolName());
                }
            }
        });
    }
    /**.
     * 刷新科目列表数据
     * @param subjectList 科目列表
     */
    private void refreshSubjectList(final List<Subject> subjectList){
        // Old rows are removed first so that repeated getData calls do not stack duplicate subject
        // rows.
        linearlayout_subjectlist.removeAllViews();
        for (int i=0,len=subjectList.size();i<len;i++){
            final Subject subject=subjectList.get(i);
            // Each subject is stamped with the current examId before it is handed to its row view.
            subject.setExamId(examId);
            SuperStuSubjectItemView superStuSubjectItemView=new SuperStuSubjectItemView(this);
            superStuSubjectItemView.setSubject(subject);
            superStuSubjectItemView.setTitle(subject.getSubjectName());
            superStuSubjectItemView.setCount(subject.getTakeInNum());
            superStuSubjectItemView.setOnClickExtendListener(new SuperStuSubjectItemView.OnClickExtendListener() {
                @Override
                public void viewAll() {
                    //查看全部，进入列表
                    Intent intent = new Intent(SuperStuMainActivity.this, SuperStuTalkListActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole subject list is passed, not just this subject. The tapped subject
                    // is identified by subjectId.
                    bundle.putSerializable("list", (Serializable) listSubject);
                    intent.putExtras(bundle);
                    intent.putExtra("subjectId", subject.getSubjectId());
                    intent.putExtra("type", SuperStuTalkListActivity.SUPER_STU_TYPE_SUBJECT);
                    intent.putExtra("examId",examId);
                    SuperStuMainActivity.this.startActivity(intent);
                }
            });
            linearlayout_subjectlist.addView(superStuSubjectItemView);
        }
    }


}
