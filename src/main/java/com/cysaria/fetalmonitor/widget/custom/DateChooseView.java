/*
 * Three wheel pickers for year, month and day. Their selected indexes are kept in yearIndex,
 * monthIndex and dayIndex and combined into a yyyy-MM-dd string. Years run from ten before the
 * current year up to the current year; the year wheel starts on the last of them and the month
 * wheel on the current month. updateDays rebuilds the day list for the chosen year and month and
 * clamps dayIndex into it. notifyDateSelected passes the composed date to the registered
 * DatePickListener.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.widget.loopview.LoopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateChooseView extends LinearLayout {

    /**
     * Together with endYear this gives endYear - startYear = 11 entries, from the current year -
     * 10 up to the current year; endYear itself is excluded.
     */
    private int startYear = Calendar.getInstance().get(Calendar.YEAR) - 10;  //当前时间减去10年
    private int endYear = Calendar.getInstance().get(Calendar.YEAR) + 1;  //当前时间加上一年
    private LoopView yearView;
    private LoopView monthView;
    private LoopView dayView;

    boolean scrollingYear;
    boolean scrollingMonth;
    boolean scrollingDay;

    int yearIndex = 0;
    int monthIndex = 0;
    int dayIndex = 0;

    /**
     * Display strings for the wheels: index i stands for year startYear + i, month i + 1 or day i
     * + 1.
     */
    List<String> yearItems = new ArrayList<>();
    List<String> monthItems = new ArrayList<>();
    List<String> dayItems = new ArrayList<>();

    DatePickListener dateListener;

    public DateChooseView(Context context) {
        this(context, null);
    }

    public DateChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_date_choose_view, this);
        initViews();
    }

    /**
     * Returns milliseconds since the epoch for local midnight of that day, or -1 when the text
     * does not parse.
     */
    public static long parseDate(String date) {

        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date result = null;
        try {
            result = dataFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result != null ? result.getTime() : -1;
    }

    public static String padTwoDigits(int date) {
        // Only values below 10 get a leading zero, so 7 becomes 07 and 12 stays 12.
        return date < 10 ? "0" + date : String.valueOf(date);
    }

    private void initViews() {
        yearView = (LoopView) findViewById(R.id.loop_year);
        monthView = (LoopView) findViewById(R.id.loop_month);
        dayView = (LoopView) findViewById(R.id.loop_day);

        yearView.setOnLoopListener(new FirstWheelScrollListener(this));
        monthView.setOnLoopListener(new SecondWheelScrollListener(this));
        dayView.setOnLoopListener(new ThirdWheelScrollListener(this));
        yearView.setListener(new FirstWheelSelectListener(this));
        monthView.setListener(new SecondWheelSelectListener(this));
        dayView.setListener(new ThirdWheelSelectListener(this));
        // The year and month indexes must be set before updateDays, which reads them to count the
        // days.
        setupYearMonth();
        updateDays();
    }

    final void notifyDateSelected() {
        // For example, yearIndex 10, monthIndex 1 and dayIndex 8 give startYear + 10 followed by
        // -02-09.
        int year = startYear + yearIndex;
        int month = monthIndex + 1;
        int day = dayIndex + 1;
        StringBuffer dateString = new StringBuffer()
                .append(String.valueOf(year)).append("-")
                .append(padTwoDigits(month)).append("-")
                .append(padTwoDigits(day));

        if (dateListener != null) {
            dateListener.onDateSelected(year, month, day, dateString.toString());
        }
    }

    private void setupYearMonth() {
        int span = endYear - startYear;

        for (int i = 0; i < span; i++) {
            yearItems.add(padTwoDigits(startYear + i));
        }

        for (int i = 0; i < 12; i++) {
            monthItems.add(padTwoDigits(i + 1));
        }

        yearIndex = yearItems.size() - 1;
        yearView.setItems(yearItems);
        yearView.setInitPosition(yearIndex);

        monthIndex = Calendar.getInstance(Locale.CHINA).get(Calendar.MONTH);
        monthView.setItems(monthItems);
        monthView.setInitPosition(monthIndex);

    }

    final void updateDays() {

        Calendar cal = Calendar.getInstance();
        dayItems = new ArrayList<>();

        cal.set(Calendar.YEAR, startYear + yearIndex);
        cal.set(Calendar.MONTH, monthIndex);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Setting day 1 and then rolling the day back by one wraps to the last day of the same
        // month without changing the month, so the result is the month's length, such as 29 for
        // February in a leap year.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDayPerMonth = cal.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < maxDayPerMonth; i++) {
            dayItems.add(padTwoDigits(i + 1));
        }

        // Keeps the chosen day valid when the month gets shorter: day index 30 (the 31st) becomes
        // 29 (the 30th) after moving to a 30-day month.
        if (dayIndex >= dayItems.size()) {
            dayIndex = dayItems.size() - 1;
        }

        dayView.setItems(dayItems);
        dayView.setInitPosition(dayIndex);

    }

    public static String getStrDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    public void resetToToday() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The year index is today's offset from startYear, counted the same way as the wheel
        // entries.
        yearIndex = calendar.get(Calendar.YEAR) - startYear;
        monthIndex = calendar.get(Calendar.MONTH);
        dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;

        if (yearView != null && monthView != null && dayView != null) {
            yearView.setCurrentPosition(yearIndex, true);
            monthView.setCurrentPosition(monthIndex, true);
            dayView.setCurrentPosition(dayIndex, true);
        }
    }

    public String getCurrentDateString() {

        int year = startYear + yearIndex;
        int month = monthIndex + 1;
        int day = dayIndex + 1;

        StringBuffer dateString = new StringBuffer()
                .append(String.valueOf(year)).append("-")
                .append(padTwoDigits(month)).append("-")
                .append(padTwoDigits(day));
        return dateString.toString();
    }

    public String getFristTime() {
        return yearView.getFristItem() + "-" + monthView.getFristItem() + "-" + dayView.getFristItem();
    }


    public void setOnDatePickedListener(DatePickListener listener) {
        this.dateListener = listener;
    }

    public void setSelectedDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Empty or unparseable text leaves the current selection unchanged.
            long timeInMillis = parseDate(date);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            if (timeInMillis != -1) {
                calendar.setTimeInMillis(timeInMillis);
                yearIndex = calendar.get(Calendar.YEAR) - startYear;
                monthIndex = calendar.get(Calendar.MONTH);
                dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;

                // The wheels jump without animation here, whereas resetToToday animates them.
                yearView.setCurrentPosition(yearIndex, false);
                monthView.setCurrentPosition(monthIndex, false);
                dayView.setCurrentPosition(dayIndex, false);
            }
        }
    }


}
