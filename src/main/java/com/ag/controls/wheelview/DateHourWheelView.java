/*
 * Lays out five wheels in a row for picking a start time and an end time: start hour, start
 * minute, a separator wheel, end hour and end minute. The constructors only read styled
 * attributes. The wheels are built, sized and filled by initWheelView, so it must run before
 * setDefaultTime, startBeforeEndTime, getCheckDateTime or any color or enable method, since all of
 * them use the five wheel fields. Selections are read back from the wheels as strings and parsed
 * with safeInt where numbers are needed.
 */
package com.ag.controls.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ag.controls.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 开始时间-结束时间 选择控件
 */

public class DateHourWheelView extends LinearLayout {


    /**
     * Pixel width of one share of the row; initWheelView sets it to the screen width divided by
     * five and rounded, e.g. 1080 px gives 216.
     */
    private float oneWidth = 0;//每一控件的宽度

    private Context mContext;
    /**
     * Null until initWheelView creates them.
     */
    private BaseWheelView wv_start_hour,wv_start_minute,wv_end_hour,wv_end_minute,wv_line;

    /**
     * Defaults used when the layout gives no matching attribute; all six are passed unchanged to
     * every wheel.
     */
    private int selectTextColor = Color.BLUE;
    private int textColor = Color.LTGRAY;

    private int lineColor = Color.LTGRAY;
    private float lineHeight = 1;
    private int padding =  15;
    private int textSize = 20;

    public DateHourWheelView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DateHourWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DateHourWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Copies styled attributes over the field defaults: text size as a plain integer, line height
     * as a pixel dimension, padding as a whole pixel size.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DateHourWheelView, defStyleAttr, 0);

        textColor = a.getColor(R.styleable.DateHourWheelView_hourTextColor,
                textColor);
        selectTextColor = a.getColor(R.styleable.DateHourWheelView_hourSelectTextColor,
                selectTextColor);
        lineColor = a.getColor(R.styleable.DateHourWheelView_hourLineColor,
                lineColor);
        lineHeight = a.getDimension(R.styleable.DateHourWheelView_hourLineHeight,
                lineHeight);
        textSize = a.getInteger(R.styleable.DateHourWheelView_hourTextSize,
                textSize);
        padding = a.getDimensionPixelSize(R.styleable.DateHourWheelView_hourPadding,
                padding);

        // Recycle only after every read above, since the TypedArray is not usable afterwards.
        a.recycle();

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
    }

    /**
     * 初始View
     */
    public void initWheelView(){
        // Uses the full screen width rather than this view's measured width, so the row is sized
        // as if it spans the screen.
        float width = getResources().getDisplayMetrics().widthPixels;
        oneWidth = Math.round(width/5);
        // All ratios are 1, so each wheel is one fifth wide; every call creates and adds five new
        // wheels, so a second initWheelView adds a second set of children.
        setWheelView(1,1,1,1,1);

        //初始化控件数据
        initStartHourView();
        initStartMinuteView();
        initLineView();
        initEndHourView();
        initEndMinuteView();
    }

    /**
     * 设置控件
     * @param startHourRatio   开始小时宽度比例
     * @param startMinuteRatio 开始分钟及连接线宽度比例
     * @param endHourRatio     结束小时宽度比例
     * @param endMinuteRatio   结束分钟宽度比例
     * @param lineRatio        未使用
     */
    private void setWheelView(final float startHourRatio,final float startMinuteRatio,final float endHourRatio,final float endMinuteRatio,float lineRatio) {
        wv_start_hour = new BaseWheelView(mContext);
        // Each wheel gets a fixed pixel width of oneWidth times its ratio, rounded.
        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(Math.round(oneWidth*startHourRatio), LinearLayout.LayoutParams.WRAP_CONTENT);
        wv_start_hour.setLayoutParams(wlp);

        wv_start_minute = new BaseWheelView(mContext);
        wlp = new LinearLayout.LayoutParams(Math.round(oneWidth*startMinuteRatio), LinearLayout.LayoutParams.WRAP_CONTENT);
        wv_start_minute.setLayoutParams(wlp);

        wv_line = new BaseWheelView(mContext);
        wlp = new LinearLayout.LayoutParams(Math.round(oneWidth*startMinuteRatio), LinearLayout.LayoutParams.WRAP_CONTENT);
        wv_line.setLayoutParams(wlp);

        wv_end_hour = new BaseWheelView(mContext);
        wlp = new LinearLayout.LayoutParams(Math.round(oneWidth*endHourRatio), LinearLayout.LayoutParams.WRAP_CONTENT);
        wv_end_hour.setLayoutParams(wlp);

        wv_end_minute = new BaseWheelView(mContext);
        wlp = new LinearLayout.LayoutParams(Math.round(oneWidth*endMinuteRatio), LinearLayout.LayoutParams.WRAP_CONTENT);
        wv_end_minute.setLayoutParams(wlp);

        // Child order sets the left-to-right order on screen.
        addView(wv_start_hour);
        addView(wv_start_minute);
        addView(wv_line);
        addView(wv_end_hour);
        addView(wv_end_minute);

        wv_start_hour.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        wv_start_minute.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        wv_line.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        wv_end_hour.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        wv_end_minute.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);

    }

    /**
     * 初始化开始小时数据
     */
    private void initStartHourView() {
        List<String> hourItems = new ArrayList<>();
        // 24 zero-padded labels, 00 to 23, so each label's index equals its hour.
        for (int i = 0; i <= 23; i++) {
            hourItems.add(String.format(Locale.CHINA, "%02d", i));
        }
        wv_start_hour.setItems(hourItems);
        wv_start_hour.setSeletion(0);
    }

    /**
     * 初始化开始分钟数据
     */
    private void initStartMinuteView() {
        List<String> minuteItems = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minuteItems.add(String.format(Locale.CHINA, "%02d", i));
        }
        wv_start_minute.setItems(minuteItems);
        wv_start_minute.setSeletion(0);
    }

    /**
     * 初始化连接线
     */
    private void initLineView() {
        List<String> lineItems = new ArrayList<>();
        lineItems.add("\u2014\u2014");
        wv_line.setItems(lineItems);
        wv_line.setSeletion(1);
    }

    /**
     * 初始化结束小时数据
     */
    private void initEndHourView() {
        List<String> hourItems = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourItems.add(String.format(Locale.CHINA, "%02d", i));
        }
        wv_end_hour.setItems(hourItems);
        wv_end_hour.setSeletion(0);
    }

    /**
     * 初始化结束分钟数据
     */
    private void initEndMinuteView() {
        List<String> minuteItems = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minuteItems.add(String.format(Locale.CHINA, "%02d", i));
        }
        wv_end_minute.setItems(minuteItems);
        wv_end_minute.setSeletion(0);
    }


    /**
     * 设置选中
     */
    private void setCheckedSeletion(BaseWheelView wheelView, int value) {
        // Zero or negative values return at once, leaving the wheel as it is, which after
        // initWheelView shows 00.
        if (value <= 0) {
            return;
        }
        List<String> items = wheelView.getItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // Matches by parsed number rather than by string, so a value of 5 matches the
                // label 05.
                if (safeInt(items.get(i), 0) == value) {
                    wheelView.setSeletion(i>0?i-1:i);
                }
            }
        }
    }

    /**
     * 设置默认的选中时间
     */
    public void setDefaultTime(int s_hour, int s_minute,int e_hour, int e_minute) {
        // Each value is looked up only in its own wheel; a value with no label, such as 75
        // minutes, leaves that wheel unchanged.
        setCheckedSeletion(wv_start_hour, s_hour);
        setCheckedSeletion(wv_start_minute, s_minute);
        setCheckedSeletion(wv_end_hour, e_hour);
        setCheckedSeletion(wv_end_minute, e_minute);
    }



    /**
     * 比较时间 开始时间早于结束时间返回true，否则返回false
     */
    public boolean startBeforeEndTime(){
        // An unparseable or null selection counts as 0.
        int s_hour =  safeInt( wv_start_hour.getSeletedItem(),0);
        int s_minute =  safeInt( wv_start_minute.getSeletedItem(),0);
        int e_hour =  safeInt( wv_end_hour.getSeletedItem(),0);
        int e_minute =  safeInt( wv_end_minute.getSeletedItem(),0);

        // Strict order, so equal times give false: 09:30 to 10:00 is true by the hour test, 09:30
        // to 09:45 true by the minute test, 09:30 to 09:30 false.
        if(s_hour<e_hour){
            return  true;
        }else if(s_hour==e_hour&&s_minute<e_minute){
            return true;
        }
        return false;
    }

    /**
     * Strips every comma, then parses; any exception, including the one from contains on a null
     * value, yields defValue, e.g. 1,200 gives 1200.
     */
    private int safeInt(String value, int defValue){
        try {
            value = value.contains(",")?value.replaceAll(",",""):value;
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 获取选择的时间
     */
    public String getCheckDateTime(){
        // Joins the four selected labels without parsing, e.g. 08:05-17:30; the separator wheel's
        // item is not included.
        return String.format("%s:%s-%s:%s", wv_start_hour.getSeletedItem(),wv_start_minute.getSeletedItem(),wv_end_hour.getSeletedItem(),wv_end_minute.getSeletedItem());
    }


    /**
     * 设置选中文字显示颜色
     */
    public void setSelectTextColor(int color) {
        // Reaches all five wheels, the separator included.
        wv_start_hour.setSelectTextColor(color);
        wv_start_minute.setSelectTextColor(color);
        wv_line.setSelectTextColor(color);
        wv_end_hour.setSelectTextColor(color);
        wv_end_minute.setSelectTextColor(color);
    }

    /**
     * disable WheelView
     */
    public void disableWheelView(int colorUnSelect) {
        // Every wheel, separator included, gets the same color.
        wv_start_hour.disableWheelView(colorUnSelect);
        wv_start_minute.disableWheelView(colorUnSelect);
        wv_line.disableWheelView(colorUnSelect);
        wv_end_hour.disableWheelView(colorUnSelect);
        wv_end_minute.disableWheelView(colorUnSelect);
    }

    /**
     * enable WheelView
     */
    public void enableWheelView(int colorSelect) {
        wv_start_hour.enableWheelView(colorSelect);
        wv_start_minute.enableWheelView(colorSelect);
        wv_line.enableWheelView(colorSelect);
        wv_end_hour.enableWheelView(colorSelect);
        wv_end_minute.enableWheelView(colorSelect);
    }

}
