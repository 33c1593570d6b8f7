/*
 * Builds a row of wheels for picking a date, plus an hour and minute when fullDateTime is true.
 * The selection lives in the check* fields: initWheelView seeds them from the current time, and
 * each wheel's listener writes its value back as the user scrolls. The year and month listeners
 * also rebuild the day wheel when the number of days changes, keeping checkDay inside the new
 * month. getCheckDateTime formats these fields, not the wheels. setFullDateTime has to run before
 * initWheelView, and initWheelView before the other public methods.
 */
package com.ag.controls.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ag.controls.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateTimeWheelView extends LinearLayout {

    /**
     * Pixel width of one share: the screen width over 7 in full mode, over 3 in date-only mode.
     */
    private float oneWidth = 0;//每一控件的宽度

    /**
     * Current selection; checkMonth runs 1 to 12, not Calendar's zero-based month.
     */
    private int checkYear, checkMonth, checkDay, checkHour, checkMin;
    private Context mContext;
    private BaseWheelView layout_wheelview_year,layout_wheelview_month,layout_wheelview_day, layout_wheelview_hour,layout_wheelview_min;

    private int selectTextColor = Color.BLUE;
    private int textColor = Color.LTGRAY;

    private int lineColor = Color.LTGRAY;
    private float lineHeight = 1;
    private int padding =  15;
    private int textSize = 20;

    /**
     * Lowest year offered and how many years past the current one the list reaches; both are
     * checked in initYearView.
     */
    private int minYear =1950;
    private int paddingYear =1;
    /**
     * Picks five wheels or three; read by layout, output and the enable, disable and color
     * methods.
     */
    private boolean fullDateTime = true;

    /**
     * Read from attributes with DESC as default; any value other than DESC lists years ascending.
     */
    private int mYearOrder; //年递增顺序
    private final int ASC = 1;
    private final int DESC = 0;

    public DateTimeWheelView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DateTimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DateTimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Copies styled attributes over the field defaults; text size, padding year and minimum year
     * are plain integers, line height a pixel dimension, padding a whole pixel size.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DateTimeWheelView, defStyleAttr, 0);

        textColor = a.getColor(R.styleable.DateTimeWheelView_wheelTextColor,
                textColor);
        selectTextColor = a.getColor(R.styleable.DateTimeWheelView_wheelSelectTextColor,
                selectTextColor);
        lineColor = a.getColor(R.styleable.DateTimeWheelView_wheelLineColor,
                lineColor);
        lineHeight = a.getDimension(R.styleable.DateTimeWheelView_wheelLineHeight,
                lineHeight);
        textSize = a.getInteger(R.styleable.DateTimeWheelView_wheelTextSize,
                textSize);
        padding = a.getDimensionPixelSize(R.styleable.DateTimeWheelView_wheelPadding,
                padding);
        paddingYear = a.getInteger(R.styleable.DateTimeWheelView_wheelPaddingYear, paddingYear);
        minYear = a.getInteger(R.styleable.DateTimeWheelView_wheelMinYear,minYear);
        fullDateTime = a.getBoolean(R.styleable.DateTimeWheelView_wheelFullDateTime,fullDateTime);
        mYearOrder = a.getInt(R.styleable.DateTimeWheelView_wheelYearOrder,DESC);

        a.recycle();

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
    }

    /**
     * Shapes the layout only if called before initWheelView; afterwards it still changes the
     * output format and which wheels the enable, disable and color methods reach.
     */
    public void setFullDateTime(boolean fullDateTime) {
        this.fullDateTime = fullDateTime;
    }

    /**
     * 初始View
     */
    public void initWheelView(){
        float width = getResources().getDisplayMetrics().widthPixels;

        if(fullDateTime){
            // Ratios 2, 1.5, 1.5, 1, 1 add up to 7 shares; e.g. 1080 px gives oneWidth 154, so
            // year 308, month and day 231 each, hour and minute 154 each.
            oneWidth = Math.round(width/7);
            setWheelView(2,1.5f,1.5f,1,1);
        } else {
            oneWidth = Math.round(width/3);
            // Three equal thirds; hour and minute get ratio 0 and are not added in this mode.
            setWheelView(1,1,1,0,0);
        }

        // Seeding has to come before the init*View calls, which use these values for ranges and
        // starting indices.
        Calendar now = Calendar.getInstance();
        checkYear = now.get(Calendar.YEAR);
        checkMonth = now.get(Calendar.MONTH)+1;
        checkDay = now.get(Calendar.DAY_OF_MONTH);
        checkHour = now.get(Calendar.HOUR_OF_DAY);
        checkMin = now.get(Calendar.MINUTE);
        //初始化控件数据
        initYearView();
        initMonthView();
        initDayView();
        if(fullDateTime){
            initHourView();
            initMinuteView();
        }
    }

    /**
     * 设置控件，参数为各列宽度比例
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     */
    private void setWheelView(float year, float month,final float day,final float hour,final float minute) {
        // All five wheels are created in both modes, but hour and minute are added and styled only
        // in full mode.
        layout_wheelview_year = new BaseWheelView(mContext);
        LayoutParams wlp = new LayoutParams(Math.round(oneWidth*year), LayoutParams.WRAP_CONTENT);
        layout_wheelview_year.setLayoutParams(wlp);

        layout_wheelview_month = new BaseWheelView(mContext);
        wlp = new LayoutParams(Math.round(oneWidth*month), LayoutParams.WRAP_CONTENT);
        layout_wheelview_month.setLayoutParams(wlp);

        layout_wheelview_day = new BaseWheelView(mContext);
        wlp = new LayoutParams(Math.round(oneWidth*day), LayoutParams.WRAP_CONTENT);
        layout_wheelview_day.setLayoutParams(wlp);

        layout_wheelview_hour = new BaseWheelView(mContext);
        wlp = new LayoutParams(Math.round(oneWidth*hour), LayoutParams.WRAP_CONTENT);
        layout_wheelview_hour.setLayoutParams(wlp);

        layout_wheelview_min = new BaseWheelView(mContext);
        wlp = new LayoutParams(Math.round(oneWidth*minute), LayoutParams.WRAP_CONTENT);
        layout_wheelview_min.setLayoutParams(wlp);

        addView(layout_wheelview_year);
        addView(layout_wheelview_month);
        addView(layout_wheelview_day);
        if(fullDateTime){
            addView(layout_wheelview_hour);
            addView(layout_wheelview_min);

            layout_wheelview_hour.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
            layout_wheelview_min.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        }

        layout_wheelview_year.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        layout_wheelview_month.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);
        layout_wheelview_day.setCustomerAttr(textColor, selectTextColor, lineColor, lineHeight, textSize, padding);

        // In date-only mode the text is pushed toward the middle wheel so the three columns read
        // as one date.
        if(!fullDateTime){
            layout_wheelview_year.setTextGravity(Gravity.END);
            layout_wheelview_month.setTextGravity(Gravity.CENTER);
            layout_wheelview_day.setTextGravity(Gravity.START);
        }
    }

    /**
     * 初始化年数据
     */
    private void initYearView() {
        // Negative padding is clamped to zero, and a negative minYear or one not before the
        // current year falls back to 1950.
        if(paddingYear<0){
            paddingYear = 0;
        }
        if(minYear<0||minYear>=checkYear){
            minYear = 1950;
        }
        List<String> years = new ArrayList<>();
        // Descending runs from the current year plus padding down to minYear, putting the current
        // year at index paddingYear; ascending puts it at checkYear minus minYear. E.g. padding 1,
        // descending: Y+1, Y, Y-1..., index 1 selected.
        if(mYearOrder == DESC){ //倒序
            for (int i = checkYear+paddingYear; i >= minYear; i--) {
                years.add(String.valueOf(i));
            }
        }else {
            for (int i = minYear; i <= checkYear+paddingYear; i++) {
                years.add(String.valueOf(i));
            }
        }
        int select = mYearOrder ==DESC?paddingYear:checkYear - minYear;
        layout_wheelview_year.setItems(years,"年");
        layout_wheelview_year.setSeletion(select);
        layout_wheelview_year.setOnWheelViewListener(new BaseWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                int year = safeInt(item,0);
                //如果当前为2月且闰年状态改变 则重新初始2月的日期
                if(checkMonth==2 && isLeapYear(checkYear) != isLeapYear(year)){
                    boolean oldLeapYear = isLeapYear(checkYear);
                    boolean newLeapYear = isLeapYear(year);
                    // Set before getDayOfMonth, which builds the list for the new year.
                    checkYear = year;
                    if(oldLeapYear !=newLeapYear){
                        layout_wheelview_day.clearItems();
                        layout_wheelview_day.setItems(getDayOfMonth(checkYear,2), "日");
                        if(oldLeapYear && !newLeapYear && checkDay>=29){
                            checkDay = 1;
                            layout_wheelview_day.setSeletion(0);
                        } else {
                            // Otherwise the earlier checkDay is handed back to the rebuilt day
                            // wheel.
                            layout_wheelview_day.setWheelViewItem(checkDay);
                        }
                    }
                }else {
                    checkYear = year;
                }
            }
        });
    }

    /**
     * 初始化月数据
     */
    private void initMonthView() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.format(Locale.CHINA, "%02d", i));
        }
        layout_wheelview_month.setItems(months,"月");
        layout_wheelview_month.setSeletion(checkMonth - 1);
        layout_wheelview_month.setOnWheelViewListener(new BaseWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // An unparseable item falls back to month 1.
                int month = safeInt(item,1);
                //如果原月份和新月份的最大天数不同，则重置day月日期数据
                int oldMonthDays = getMaxDayByMonth(checkYear,checkMonth);
                int newMonthDays = getMaxDayByMonth(checkYear,month);
                if(oldMonthDays != newMonthDays){
                    layout_wheelview_day.clearItems();
                    layout_wheelview_day.setItems(getDayOfMonth(checkYear,month),"日");
                    if(checkDay>newMonthDays){
                        checkDay = 1;
                        layout_wheelview_day.setSeletion(0);
                    } else {
                        layout_wheelview_day.setWheelViewItem(checkDay);
                    }
                    checkMonth = month;
                } else {
                    checkMonth = month;
                }
            }
        });
    }

    /**
     * 根据年份和月份 获取月份的天数列表
     */
    private List<String> getDayOfMonth(int year,int month){
        // Labels 01 up to the month's length, so a day's index is the day minus 1.
        List<String> days = new ArrayList<>();
        int monthDays = getMaxDayByMonth(year,month);
        for (int i = 1; i <= monthDays; i++) {
            days.add(String.format(Locale.CHINA, "%02d", i));
        }
        return days;
    }

    /**
     * 初始化日数据
     */
    private void initDayView() {
        List<String> days = new ArrayList<>();
        // Uses the seeded year and month, so today's day always fits and checkDay - 1 is a valid
        // index.
        int monthDays = getMaxDayByMonth(checkYear,checkMonth);
        for (int i = 1; i <= monthDays; i++) {
            days.add(String.format(Locale.CHINA, "%02d", i));
        }
        layout_wheelview_day.setItems(days,"日");
        layout_wheelview_day.setSeletion(checkDay - 1);
        layout_wheelview_day.setOnWheelViewListener(new BaseWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The day, hour and minute listeners only mirror their wheel into the matching
                // field; an unparseable item becomes 1.
                checkDay = safeInt(item,1);
            }
        });
    }

    /**
     * 初始化时数据
     */
    private void initHourView() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            datas.add(String.format(Locale.CHINA, "%02d", i));
        }
        layout_wheelview_hour.setItems(datas);
        // Labels start at 00, so the hour doubles as its index.
        layout_wheelview_hour.setSeletion(checkHour);
        layout_wheelview_hour.setOnWheelViewListener(new BaseWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                checkHour = safeInt(item,1);
            }
        });
    }

    /**
     * 初始化分钟数据
     */
    private void initMinuteView() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            datas.add(String.format(Locale.CHINA, "%02d", i));
        }
        layout_wheelview_min.setItems(datas);
        layout_wheelview_min.setSeletion(checkMin);
        layout_wheelview_min.setOnWheelViewListener(new BaseWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                checkMin = safeInt(item,1);
            }
        });

    }

    /**
     * Strips every comma and parses; any exception, including a null item, gives defValue.
     */
    private int safeInt(String value, int defValue){
        try {
            value = value.contains(",")?value.replaceAll(",",""):value;
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defValue;
        }
    }

    //获取当前年份是否为闰年
    private boolean isLeapYear(int year){
        // Divisible by 4, except century years, which must also be divisible by 400.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    //获取指定月份最大天数
    private int getMaxDayByMonth(int year,int month){
        // Calendar months are zero-based, hence month - 1; getActualMaximum then gives 28 to 31,
        // e.g. 29 for February in a leap year.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        //先置为1日，避免当前日期超过目标月份天数时月份溢出
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取选择的时间
     */
    public String getCheckDateTime(){
        if(fullDateTime){
            // Built from the fields, zero-padded, with seconds fixed at 00; e.g. month 3, day 7,
            // hour 9, minute 5 give -03-07 09:05:00 after the four-digit year.
            return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00",checkYear, checkMonth, checkDay,checkHour,checkMin);
        } else {
            return String.format(Locale.CHINA, "%04d-%02d-%02d",checkYear, checkMonth, checkDay);
        }
    }

    /**
     * disable WheelView
     */
    public void disableWheelView(int colorUnSelect) {
        // Hour and minute are reached only in full mode, matching the wheels that were added.
        layout_wheelview_year.disableWheelView(colorUnSelect);
        layout_wheelview_month.disableWheelView(colorUnSelect);
        layout_wheelview_day.disableWheelView(colorUnSelect);
        if(fullDateTime) {
            layout_wheelview_hour.disableWheelView(colorUnSelect);
            layout_wheelview_min.disableWheelView(colorUnSelect);
        }
    }

    /**
     * enable WheelView
     */
    public void enableWheelView(int colorSelect) {
        layout_wheelview_year.enableWheelView(colorSelect);
        layout_wheelview_month.enableWheelView(colorSelect);
        layout_wheelview_day.enableWheelView(colorSelect);
        if(fullDateTime){
            layout_wheelview_hour.enableWheelView(colorSelect);
            layout_wheelview_min.enableWheelView(colorSelect);
        }
    }

    /**
     * set UnSelect Color
     */
    public void setUnSelectColor(int colorUnSelect){
        // Sets the plain text color on the same wheels the enable and disable methods reach.
        layout_wheelview_year.setTextColor(colorUnSelect);
        layout_wheelview_month.setTextColor(colorUnSelect);
        layout_wheelview_day.setTextColor(colorUnSelect);
        if(fullDateTime){
            layout_wheelview_hour.setTextColor(colorUnSelect);
            layout_wheelview_min.setTextColor(colorUnSelect);
        }
    }
}
