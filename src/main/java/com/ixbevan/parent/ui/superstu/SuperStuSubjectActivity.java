/*
 * Lets the user pick a subject and then one of that subject's programa entries for an exam, and
 * forwards the choice to SuperStuSayActivity. initParam reads the exam id from the intent,
 * defaulting to "2". setMyContentView inflates the layout and fills the @Bind fields, and
 * initContentView starts loadSubjects and attaches the two grid adapters. A subject tap swaps
 * ficaData for that subject's programas and clears the programa choice; a programa tap records
 * programaId. The confirm button moves on only when both ids are set, finishing this screen before
 * it starts the next one.
 */
package com.ixbevan.parent.ui.superstu;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.SuperProgramsaName;
import com.ixbevan.parent.ui.superstu.entity.SuperSubjectBean;
import com.ixbevan.parent.ui.superstu.entity.SuperSubjectName;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SuperStuSubjectActivity extends BaseActionBarActivity {
    private View mContentView;
    @Bind(R.id.super_subject_examination)
    TextView mExamination;
    @Bind(R.id.super_subject_line3)
    LinearLayout mLinFication;
    @Bind(R.id.super_classification_select)
    GridView mFication;
    @Bind(R.id.super_subjet_select)
    GridView mSubject;
    /**
     * Subjects from the server; SubjectAdpter reads this field on every call.
     */
    List<SuperSubjectName> sbjectData;
    /**
     * Programas of the currently selected subject. It is replaced, not copied, on each subject
     * tap, and FicationAdpter always reads the current reference.
     */
    List<SuperProgramsaName> ficaData;
    FicationAdpter mFicationAfapter;
    SubjectAdpter mSubjectAdpter;
    /**
     * Numeric exam id from the server reply, forwarded on confirm; -1 until loadSubjects succeeds.
     */
    private long examId = -1;
    /**
     * -1 means no subject chosen; only a subject tap sets it, and confirm checks it first.
     */
    private long subjectId = -1;
    /**
     * Starts at 0, but every subject tap sets it to -1. Because confirm requires a subject first,
     * the -1 test on this field only applies after that reset.
     */
    private long programaId;
    /**
     * Grid position of the highlighted programa, or -1 for none.
     */
    private int FicationInt = -1;
    // 记住上次选中的位置
    private int SubjectInt = -1;
    /**
     * Exam id as a string, sent in the loadSubjects request.
     */
    private String exam;
    private String subjectName;

    @Override
    protected View setMyContentView() {
        mContentView = getLayoutInflater().inflate(R.layout.activity_subject_select, null);
        // Fills the @Bind fields through the generated view binder; they stay null until this
        // call.
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.select_subject));
        setMyRightTextView(getString(R.string.confirm));
        sbjectData = new ArrayList<SuperSubjectName>();
        ficaData = new ArrayList<SuperProgramsaName>();
        // The request only reads exam and the bound views; its reply later uses mSubjectAdpter,
        // which is created just below.
        loadSubjects();
        mFicationAfapter = new FicationAdpter();
        mSubjectAdpter = new SubjectAdpter();
        mFication.setAdapter(mFicationAfapter);
        mSubject.setAdapter(mSubjectAdpter);
        mFication.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the choice, then redraws so getView highlights the new position.
                FicationInt = position;
                programaId = ficaData.get(position).getProgramaId();
                mFicationAfapter.notifyDataSetChanged();
            }
        });
        mSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubjectInt = position;
                // Changing subject clears the programa highlight and resets programaId below, so a
                // programa has to be chosen again for the new subject.
                FicationInt = -1;
                ficaData = sbjectData.get(position).getProgramas();
                // With no programas the row is hidden; programaId then stays -1, so confirm keeps
                // showing the choose-item prompt.
                if (ficaData.size() > 0) {
                    mLinFication.setVisibility(View.VISIBLE);
                } else {
                    mLinFication.setVisibility(View.GONE);
                }
                subjectName = sbjectData.get(position).getSubjectName();
                subjectId = sbjectData.get(position).getSubjectId();
                programaId = -1;
                mSubjectAdpter.notifyDataSetChanged();
                // Both grids are redrawn: the subject grid for the new highlight, the programa
                // grid for the swapped ficaData.
                mFicationAfapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Draws sbjectData names into the subject grid and highlights the row at SubjectInt.
     */
    public class SubjectAdpter extends BaseAdapter {
        @Override
        public int getCount() {
            // Both branches give the list size; an empty list yields 0.
            return sbjectData.size() != 0 ? sbjectData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null, so the click handlers read sbjectData by position instead of asking
            // the adapter.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so the background and text colour are set on every call;
            // otherwise a reused cell could keep its old highlight.
            if (convertView == null) {
                convertView = View.inflate(SuperStuSubjectActivity.this, R.layout.activity_superstu_select_item, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.super_select_item_tv);
            if (position == SubjectInt) {
                tv.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.login_button_mormal_bg));
                tv.setTextColor(getResources().getColor(R.color.black));
            }
            tv.setText(sbjectData.get(position).getSubjectName());
            return convertView;
        }

    }

    /**
     * Same drawing as SubjectAdpter, but for ficaData with the FicationInt highlight.
     */
    public class FicationAdpter extends BaseAdapter {
        @Override
        public int getCount() {
            return ficaData.size() != 0 ? ficaData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * View.setBackground(Drawable) only exists from API 16 (Jelly Bean), which this annotation
         * declares.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(SuperStuSubjectActivity.this, R.layout.activity_superstu_select_item, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.super_select_item_tv);
            if (position == FicationInt) {
                tv.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.login_button_mormal_bg));
                tv.setTextColor(getResources().getColor(R.color.black));
            }
            tv.setText(ficaData.get(position).getProgramaName());
            return convertView;
        }

    }

    @Override
    protected void initParam() {
        super.initParam();
        // A missing or empty "examId" extra falls back to "2".
        exam = getIntent().getStringExtra("examId");
        if (TextUtils.isEmpty(exam))
            exam = "2";
    }

    /**
     * Posts the exam id. On success it shows the exam name, stores the numeric examId and appends
     * the returned subjects; any other reply shows the server's message as a toast.
     */
    private void loadSubjects() {
        RequestParams params = new RequestParams();
        params.put("examId", exam);
        httpPost(BizInterface.SUPER_SUBJECT_COLUMN, params,
                new RequestCallBack<SuperSubjectBean>(new TypeToken<BaseResponse<SuperSubjectBean>>() {
                }.getType(), this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                        super.onSuccess(statusCode, headers, responseBytes);
                        // Writes the raw response body to standard output.
                        System.out.println(new String(responseBytes));
                        if (getResponse().getSuccess().equals("true")) {
                            mExamination.setText(getResponse().getAttributes().getExamName());
                            examId = getResponse().getAttributes().getExamId();
                            if (getResponse().getAttributes().getSubjects() != null) {
                                // Appends rather than replaces; this runs once per
                                // initContentView, so the list starts empty.
                                sbjectData.addAll(getResponse().getAttributes().getSubjects());
                                mSubjectAdpter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(getResponse().getMsg());
                        }
                    }
                });
    }

    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        if (subjectId == -1) {
            showToast(getResources().getString(R.string.plz_choose_subject));
        } else if (programaId == -1) {
            showToast(getResources().getString(R.string.plz_choose_item));
        } else {
            Intent intent = new Intent(SuperStuSubjectActivity.this, SuperStuSayActivity.class);
            intent.putExtra("subjectName", subjectName);
            intent.putExtra("examId", examId);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("programaId", programaId);
            // Finishing before starting the next screen removes this screen from the back stack,
            // so going back skips it.
            finish();
            startActivity(intent);
        }
    }
}
