/*
 * Charts two teachers' assessment completion over a series of date ranges, reusing the
 * rank-compare layout. init sets up the toolbar and status layout, then asks the presenter for
 * data, which reads its parameters through getTeacherCompareParms. processCompareData turns the
 * rows into two series, date-range x labels and a fixed percent y axis, then configures and fills
 * the chart.
 */
package com.ixbevan.common.ui.activity.kttest;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.di.component.DaggerClassTeacherCompareComponent;
import com.ixbevan.common.di.module.ClassTeacherCompareModule;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareInfoBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareParms;
import com.ixbevan.common.mvp.presenter.kttest.ClassTeacherComparePresenter;
import com.ixbevan.common.mvp.view.kttest.IClassTeacherCompareView;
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
public class ClassTeacherCompareActivity extends BaseLoadDataActivity<ClassTeacherComparePresenter> implements IClassTeacherCompareView {

    @ViewById(resName = "compare_line_chart")
    JainkLineChartView compare_line_chart;
    @Extra("studentAId")
    String studentAId;
    @Extra("studentBId")
    String studentBId;
    @Extra("bean")
    TeacherCompareParms bean;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("老师测评完成度对比", true, false);
        initStatusLayout();
        readData();
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassTeacherCompareComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .classTeacherCompareModule(new ClassTeacherCompareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void processCompareData(TeacherCompareInfoBean teacherCompareResponse) {
        // Each row is one period with one x position, starting at 1. Row 0 is read for the legend,
        // so rows must not be empty.
        int reportCount = teacherCompareResponse.getRows().size();
        List<LineDataSet> chartData = new ArrayList<>();
        // Always builds two series. The legend reads the teacher names from row 0, when row 0
        // lists that teacher.
        for (int i = 0; i < 2; i++) {
            LineDataSet dataSet = new LineDataSet();
            for (int j = 0; j < reportCount; j++) {
                LineData point = new LineData();
                point.setxValue(j + 1);
                // A row listing fewer teachers still adds the point, which keeps x positions
                // aligned, but leaves its y unset.
                if (i < teacherCompareResponse.getRows().get(j).getTeacherPercents().size()) {
                    // Each percent string must parse as a float. The plotted value is 100 minus
                    // it, so "80" plots as 20.
                    float valueY = Float.valueOf(teacherCompareResponse.getRows().get(j).getTeacherPercents().get(i).getPercent());
                    point.setyValue(100.0F - valueY);//设置y值大小
                }
                dataSet.addLineData(point);
            }
            if (i < teacherCompareResponse.getRows().get(0).getTeacherPercents().size()) {
                dataSet.setLegendStr(teacherCompareResponse.getRows().get(0).getTeacherPercents().get(i).getTeacherName());
            }
            chartData.add(dataSet);
        }
        List<String> xLabelStrings = new ArrayList<>();
        for (int i = 0; i < reportCount; i++) {
            // Each label joins the start and end dates with a full-width tilde.
            xLabelStrings.add(teacherCompareResponse.getRows().get(i).getStartDate() + "～" + teacherCompareResponse.getRows().get(i).getEndDate());
        }
        List<String> yLabelStrings = new ArrayList<>();
        // Builds eleven labels from 100% down to 0% in steps of 10.
        for (int i = 100; i >= 0; i -= 10) {
            yLabelStrings.add(i + "%");
        }
        compare_line_chart.setXLabelCharCountInRow(11);
        compare_line_chart.setyLabelLeftSpace(100.0F);
        compare_line_chart.setyLabelInterval(10.0F);//设置y轴上每份的大小为10
        compare_line_chart.setData(mContext, chartData, xLabelStrings, yLabelStrings);
    }

    @Override
    public TeacherCompareParms getTeacherCompareParms() {
        return bean;
    }
}
