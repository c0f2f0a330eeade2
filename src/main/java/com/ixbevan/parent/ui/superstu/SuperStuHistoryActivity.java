/*
 * Lists past exams for the super student board ten at a time, with pull-down to reload and pull-up
 * to append the next page. onResume and pull-down clear any rows and reset pageNumber to 1 before
 * loading, while pull-up increments pageNumber first. loadHistory's callbacks append the returned
 * rows, roll back a failed pull-up page, and end both refresh indicators. mData is the same list
 * the adapter reads, so each change to it is followed by notifyDataSetChanged. Tapping a row opens
 * the main screen for that exam marked as history, then closes this screen.
 */
package com.ixbevan.parent.ui.superstu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.SuperHisSuject;
import com.ixbevan.parent.ui.superstu.entity.SuperStuHisBean;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 学霸潜力流言板历史界面
 */
public class SuperStuHistoryActivity extends BaseActionBarActivity{
    private View mContentView;
    private PullToRefreshListView mListView;
    private MyHistoryAdapter mAdapter;
    /**
     * This is the same instance handed to MyHistoryAdapter, so clearing or appending here changes
     * what the list shows.
     */
    private List<SuperHisSuject> mData;
    /**
     * Pages start at 1. A pull-up raises this before requesting, and a failed pull-up lowers it
     * again, so it holds the last page asked for that has not failed.
     */
    private int pageNumber=1;
    @Override
    protected View setMyContentView() {
        mContentView=getLayoutInflater().inflate(R.layout.activity_super_history, null);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    protected void initParam() {
        super.initParam();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAdapter is only used when mData already has rows, which means initContentView has
        // created both. On the first resume the list is empty and page 1 loads directly.
        if (mData!=null&&mData.size()>0){
            mData.clear();
            mAdapter.notifyDataSetChanged();
            pageNumber=1;
        }
        loadHistory(pageNumber);
    }
    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.histroy_superstu));
        mListView=(PullToRefreshListView) findViewById(R.id.lv_super_history);
        //去掉listView分割线
        mListView.getRefreshableView().setDivider(null);
        //设置刷新模式
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        //是否有更多数据
        mListView.setHasMoreData(true);
        mData=new ArrayList<>();
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mData!=null&&mData.size()>0){
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    pageNumber=1;
                }
                loadHistory(pageNumber);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This is a pre-increment: if page 2 is showing, the request is for page 3.
                // onFailure undoes the increment.
                loadHistory(++pageNumber);
            }
        });
        mAdapter=new MyHistoryAdapter(mData,this);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SuperStuHistoryActivity.this, SuperStuMainActivity.class);
                // The id is turned into a string by concatenation because the main screen reads
                // examId with getStringExtra.
                intent.putExtra("examId",mData.get(position).getId()+"");
                intent.putExtra("isHis","1");
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back on the main
                // screen skips the history list.
                finish();
            }
        });

    }

    /**
     * The parameter shadows the field. onFailure compares the two to decide whether to roll back.
     */
    private void loadHistory(final int pageNumber){
        RequestParams mRequestParams=new RequestParams();
        mRequestParams.put("pageNumber",pageNumber);
        mRequestParams.put("pageSize",10);
        httpPost(BizInterface.SUPER_HISTORY, mRequestParams,new BaseRequestHandler<SuperStuHisBean>(SuperStuHisBean.class,this){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                if ("true".equals(this.getResponse().getSuccess())) {
                    if (getResponse().getRows()!=null){
                        // Rows are always appended, never replaced, so page 1 only starts fresh
                        // because callers clear mData first.
                        mData.addAll(getResponse().getRows());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // Rolls back only for pages after the first, and only if the field still equals
                // the failed page, so a later reset is not undone. For example, if the field is 3
                // and page 3 fails, the field becomes 2 and the next pull-up asks for page 3
                // again.
                if (pageNumber>1&&SuperStuHistoryActivity.this.pageNumber==pageNumber){
                    SuperStuHistoryActivity.this.pageNumber=pageNumber-1;
                }
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure. Both completion calls run whichever
                // gesture started the load, so neither indicator is left spinning.
                super.onFinish();
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();

            }
        });
    }

    class MyHistoryAdapter extends AdapterBase<SuperHisSuject> {

        protected MyHistoryAdapter(List<SuperHisSuject> mData, Context context) {
            super(mData, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only a new one is inflated, but the four findViewById
            // lookups still run for every row.
            if (convertView==null){
                convertView= View.inflate(getApplicationContext(), R.layout.item_superstu_histroy_list,null);
            }
            TextView textView_has_num= (TextView) convertView.findViewById(R.id.his_num);
            TextView textView_exam_type= (TextView) convertView.findViewById(R.id.his_exam_type);
            TextView tv1= (TextView) convertView.findViewById(R.id.his_list_name);
            TextView tv2= (TextView) convertView.findViewById(R.id.his_list_time);
            tv1.setText(mData.get(position).getName());
            //设置日期
            tv2.setText(mData.get(position).getExamTime().split(" ")[0]);
                    //设置类型
            textView_exam_type.setText((mData.get(position).getType() == 1) ? getResources().getString(R.string.city) : getResources().getString(R.string.county));
            //已加入
            textView_has_num.setText(getResources().getString(R.string.joined_super_stu)+mData.get(position).getTakeInNum());
            return convertView;
        }
    }

}
