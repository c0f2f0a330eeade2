/*
 * Draws a line chart comparing how the ranks of two groups change across a series of reports. The
 * two group ids, a course id and a class id arrive as intent extras and are exposed through
 * getters, and data is requested from the presenter once the views are bound. processCompareData
 * turns the response into two line series, one x label per report, and a y axis of eleven labels
 * whose top is rounded up to a multiple of ten.
 */
package com.ixbevan.common.ui.activity.kttest;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.di.component.DaggerGroupRankCompareComponent;
import com.ixbevan.common.di.module.GroupRankCompareModule;
import com.ixbevan.common.mvp.model.bean.kttest.GroupCompareInfoBean;
import com.ixbevan.common.mvp.presenter.kttest.GroupRankComparePresenter;
import com.ixbevan.common.mvp.view.kttest.IGroupRankCompareView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.widget.chart.JainkLineChartView;
import com.ixbevan.common.widget.chart.LineData;
import com.ixbevan.common.widget.chart.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_class_rank_compare")
public class GroupRankCompareActivity extends BaseLoadDataActivity<GroupRankComparePresenter> implements IGroupRankCompareView {

    /**
     * These four extras are only passed on through the getters below and are not used in this
     * class.
     */
    @Extra("groupAId")
    String groupAId;
    @Extra("groupBId")
    String groupBId;
    @Extra("courseId")
    String courseId;
    @Extra("classId")
    String classId;
    @ViewById(resName = "compare_line_chart")
    JainkLineChartView compare_line_chart;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("小组排名走势", true, false);
        initStatusLayout();
        readData();
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupRankCompareComponent
                .builder()
                .appComponent(appComponent)
                .groupRankCompareModule(new GroupRankCompareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void processCompareData(GroupCompareInfoBean groupCompareResponse) {
        // Each row is one report; every row needs at least two group entries because index i picks
        // group A or B, and rows must not be empty because the legend reads row 0.
        int length = groupCompareResponse.getRows().size();
        List<LineDataSet> chartData = new ArrayList<>();
        // one line per group
        for (int i = 0; i < 2; i++) {
            LineDataSet lineDataSet = new LineDataSet();
            for (int j = 0; j < length; j++) {
                LineData lineData = new LineData();
                // x is 1-based so the first report sits at x=1, and y is that group's rank
                // converted with Integer.valueOf.
                lineData.setxValue(j + 1);
                lineData.setyValue(Integer.valueOf(groupCompareResponse.getRows().get(j).getGroupReportVOs().get(i).getRank()));
                lineDataSet.addLineData(lineData);
            }
            // The legend name of each series is taken from the first report's entry at the same
            // index.
            lineDataSet.setLegendStr(groupCompareResponse.getRows().get(0).getGroupReportVOs().get(i).getGroupName());
            chartData.add(lineDataSet);
        }
        List<String> xLabel = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            xLabel.add(groupCompareResponse.getRows().get(i).getReportName());
        }
        List<String> yLabel = new ArrayList<>();
        int maxRank = 0;
        // Scans both series for the highest rank, which sets the top of the y axis.
        for (LineDataSet lineDataSet : chartData) {
            for(int i = 0;i<lineDataSet.getDataCount();i++){
                if(lineDataSet.getLineData(i).getyValue()>maxRank){
                    maxRank = (int) lineDataSet.getLineData(i).getyValue();
                }
            }
        }
        // For example, a highest rank of 23 gives (2+1)*10=30 with interval 3 and labels
        // 0,3,...,30, while an exact 30 still rounds up to 40; maxRank is at least 10, so
        // yInterval is at least 1 and the label loop always advances.
        maxRank = (maxRank/10+1)*10;
        int yInterval = maxRank/10;
        for (int i = 0; i <=maxRank ; i+=yInterval) {
            yLabel.add(String.valueOf(i));
        }
        // The interval given to the chart is the same step used to build yLabel, so labels and
        // grid stay aligned.
        compare_line_chart.setyLabelInterval(yInterval);
        compare_line_chart.setData(mContext, chartData, xLabel, yLabel);
    }

    @Override
    public String getGroupAId() {
        return groupAId;
    }

    @Override
    public String getGroupBId() {
        return groupBId;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getClassId() {
        return classId;
    }
}
