/*
 * Shows one evaluation report: readData asks the injected presenter for data, and the presenter
 * answers through processReportInfoData(KtReportInfoDataBean). That callback stores the report
 * type, fills the list with the returned rows and turns each row's current and previous points
 * into floats. It then draws a radar chart with one filled set for the current period and one for
 * the previous period. The fields subjects, scores and lastScores are parallel lists that must
 * stay the same length and order, and reportType must be set before setRadarData runs, because it
 * picks the week or month legend labels.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerKtReportInfoComponent;
import com.ixbevan.common.di.module.KtReportInfoModule;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoDataBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;
import com.ixbevan.common.mvp.presenter.kttest.KtReportInfoPresenter;
import com.ixbevan.common.mvp.view.kttest.IKtReportInfoView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.adapter.kttest.KtReportInfoListAdapter;
import com.ixbevan.common.widget.NoScrollListView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/***
 * 功能描述：查看测评报告
 *
 */
@EActivity(resName = "activity_look_kt_report")
public class LookKtReportActivity extends BaseLoadDataActivity<KtReportInfoPresenter> implements IKtReportInfoView {

    /**
     * Extra passed in under key "bean"; getKtReportListBean hands it to the presenter.
     */
    @Extra("bean")
    KtReportListBean bean;

    @ViewById(resName = "ll_report_main")
    LinearLayout ll_report_main;
    @ViewById(resName = "lv_data")
    NoScrollListView lv_data;
    @ViewById(resName = "report_radar_chart")
    RadarChart report_radar_chart;
    @ViewById(resName = "report_weekly_times_tv")
    TextView report_weekly_times_tv;
    KtReportInfoListAdapter adapter;

    /**
     * Index i in subjects, scores and lastScores always describes the same course, so each add
     * below is made to all three lists together.
     */
    private List<String> subjects = new ArrayList<>();
    private List<Float> scores = new ArrayList<>();
    private List<Float> lastScores = new ArrayList<>();

    /**
     * "0" selects the week legend labels and any other value selects the month labels; the data
     * callback overwrites it before the chart is drawn.
     */
    private String reportType = "0";

    @AfterViews
    void init() {
        initToolbar();
        setTitle("查看报告", true, false);

        initStatusLayout();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerKtReportInfoComponent
                .builder()
                .appComponent(appComponent)
                .ktReportInfoModule(new KtReportInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * The three lists are cleared only when reportDetails has rows; a null list throws at size().
     * Points are parsed with Float.parseFloat, so a non-numeric string throws
     * NumberFormatException.
     */
    public void processReportInfoData(List<KtReportInfoBean> reportDetails) {

        if (reportDetails.size() > 0) {
            subjects.clear();
            scores.clear();
            lastScores.clear();
            for (KtReportInfoBean bean : reportDetails) {
                subjects.add(bean.getCourseName());
                // TextUtils.isEmpty treats null and "" alike, so a missing score plots as 0; for
                // example "85.5" gives 85.5f and "" gives 0.0f.
                if (!TextUtils.isEmpty(bean.getAtPoints())) {
                    scores.add(Float.parseFloat(bean.getAtPoints()));
                } else {
                    scores.add(0.0f);
                }
                if (!TextUtils.isEmpty(bean.getLastAtPoints())) {
                    lastScores.add(Float.parseFloat(bean.getLastAtPoints()));
                } else {
                    lastScores.add(0.0f);
                }
            }
        }

        // The adapter receives the rows as returned, so the list shows only real courses and not
        // the zero-filled subjects added below.
        adapter = new KtReportInfoListAdapter(mContext, reportDetails, this);
        lv_data.setAdapter(adapter);

        // Pads the chart to the three fixed subject names, with zero for both periods. If the
        // report holds only one of them, the other two are appended, giving three axes. This also
        // keeps subjects non-empty for the axis formatter's modulo.
        if (!subjects.contains("语文")) {
            subjects.add("语文");
            scores.add(0.0f);
            lastScores.add(0.0f);
        }
        if (!subjects.contains("数学")) {
            subjects.add("数学");
            scores.add(0.0f);
            lastScores.add(0.0f);
        }
        if (!subjects.contains("英语")) {
            subjects.add("英语");
            scores.add(0.0f);
            lastScores.add(0.0f);
        }

        setRadarChartData();
    }

    /**
     * Order here: description, web styling, data, animation, then axis and legend styling. The
     * formatter reads the subjects field when labels are drawn, so it sees the padded list.
     */
    private void setRadarChartData() {
        //设置描述
        setDescription(report_radar_chart.getDescription());

        report_radar_chart.setWebLineWidth(0.5f);
        report_radar_chart.setWebColor(Color.RED);
        report_radar_chart.setWebLineWidthInner(0.5f);
        report_radar_chart.setWebColorInner(Color.RED);
        report_radar_chart.setWebAlpha(100);

        setRadarData();

        report_radar_chart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = report_radar_chart.getXAxis();
        xAxis.setTextSize(16f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis position to a subject name; with three subjects, a value of 4.0
                // gives index 4 % 3 = 1.
                return subjects.get((int) value % subjects.size());
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = report_radar_chart.getYAxis();
        // Forcing exactly five labels on a fixed 0 to 100 range gives ticks at 0, 25, 50, 75 and
        // 100.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(12);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(true);

        Legend l = report_radar_chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(16);
        l.setFormSize(12);
        l.setXEntrySpace(15f);
        l.setTextColor(Color.BLACK);
    }

    /**
     * Builds one entry per subject in subjects order and reads scores and lastScores by the same
     * index, so all three lists must be at least count long.
     */
    private void setRadarData() {
        int count = subjects.size();

        ArrayList<RadarEntry> entries1 = new ArrayList<RadarEntry>();
        ArrayList<RadarEntry> entries2 = new ArrayList<RadarEntry>();

        for (int i = 0; i < count; i++) {
            float val1 = scores.get(i);
            entries1.add(new RadarEntry(val1));

            float val2 = lastScores.get(i);
            entries2.add(new RadarEntry(val2));
        }

        String thisDate = "";
        String lastDate = "";
        // reportType must not be null here, since equals is called on it.
        if (reportType.equals("0")) {
            thisDate = getString(R.string.report_this_week);
            lastDate = getString(R.string.report_last_week);
        } else {
            thisDate = getString(R.string.report_this_month);
            lastDate = getString(R.string.report_last_month);
        }

        // set1 is the current period and set2 the previous one; both use the same styling with
        // different colors, and their labels become the legend text.
        RadarDataSet set1 = new RadarDataSet(entries1, thisDate);
        set1.setColor(Color.rgb(70, 169, 253));
        set1.setFillColor(Color.rgb(70, 169, 253));
        set1.setDrawFilled(true);
        set1.setFillAlpha(135);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        RadarDataSet set2 = new RadarDataSet(entries2, lastDate);
        set2.setColor(Color.rgb(48, 255, 146));
        set2.setFillColor(Color.rgb(48, 255, 146));
        set2.setDrawFilled(true);
        set2.setFillAlpha(135);
        set2.setLineWidth(2f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set1);
        sets.add(set2);

        RadarData data = new RadarData(sets);
        // Values are not drawn on the points; only the axis labels and legend identify them.
        data.setDrawValues(false);

        report_radar_chart.setData(data);
        report_radar_chart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param description
     */
    private void setDescription(Description description) {
        // Places the description relative to the screen size; on a 1080x1920 display the position
        // is (360, 60).
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        description.setText(getString(R.string.report_radar_chart_title));
        description.setPosition(width / 3, height / 32);
        description.setTextSize(16f);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public KtReportListBean getKtReportListBean() {
        return bean;
    }

    /**
     * reportType is assigned before the list overload runs, because that overload ends in
     * setRadarData, which reads it to choose the legend labels.
     */
    @Override
    public void processReportInfoData(KtReportInfoDataBean reportDetails) {
        reportType = reportDetails.getReportType();
        processReportInfoData(reportDetails.getRows());
        report_weekly_times_tv.setText(String.format(getString(R.string.report_test_times_in_week), reportDetails.getCeNumber()));
    }
}
