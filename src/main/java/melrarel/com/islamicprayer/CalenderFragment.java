/*
 * Draws a Hijri month as a grid of weekday columns and lets the user page between months and pick
 * a day, whose Gregorian date is shown below the month title. monthOffset and selDateText are the
 * shared state; every change to them is followed by refreshUI, which rebuilds the whole grid. Each
 * date helper finds the target month on its own: it moves from today to about the middle of the
 * current Hijri month, then by monthOffset lunar months, and converts back to Hijri. getTextView
 * builds each cell and decides its highlight from selDateText.
 */
package melrarel.com.islamicprayer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import melrarel.com.islamicprayer.utils.Utils;

import org.arabeyes.itl.hijri.HijriCalc;
import org.arabeyes.itl.hijri.SimpleHijriDate;

public class CalenderFragment extends Fragment {

    /**
     * Bound to the inflated root view in onCreateView, so refreshUI works only after that setup.
     */
    private AQuery aQuery;

    /**
     * Parsed once in the static block and shared by every instance.
     */
    private static int COLOR_BLACK, COLOR_WHITE, COLOR_GRAY, COLOR_RED, COLOR_DARK_GRAY;

    /**
     * The number of Hijri months away from the current one, negative for past months; 0 also turns
     * on the red mark for today.
     */
    private int monthOffset = 0;
    /**
     * The selected day number as text; cells are matched to it by their text.
     */
    private String selDateText = "1";

    static {
        COLOR_BLACK = Color.parseColor("#000000");
        COLOR_WHITE = Color.parseColor("#FFFFFF");
        COLOR_GRAY = Color.parseColor("#939393");
        COLOR_RED = Color.parseColor("#ff0000");
        COLOR_DARK_GRAY = Color.parseColor("#121212");
    }


    public CalenderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calender, container, false);
        aQuery = new AQuery(rootView);

        // Reset on every view creation, so the screen always reopens on the current month.
        monthOffset = 0;
        // Set before refreshUI, because getTextView and getGeorgianDate both read it.
        selDateText = getCurrentDate();
        refreshUI();

        aQuery.id(R.id.btn_left).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After paging, getCurrentDate gives "1" unless the offset is back at 0, where it
                // gives today's day.
                monthOffset--;
                selDateText = getCurrentDate();
                refreshUI();
            }
        });

        aQuery.id(R.id.btn_right).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthOffset++;
                selDateText = getCurrentDate();
                refreshUI();
            }
        });
        ((HomeActivity)getActivity()).setScreenTitle("Calendar");
        LinearLayout addLayout = (LinearLayout)aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }

    private void refreshUI() {
        LinearLayout layoutMain = (LinearLayout)aQuery.id(R.id.layoutCalender).getView();
        // Clears the old grid first, so repeated refreshes don't stack grids.
        layoutMain.removeAllViews();

        LinearLayout layoutHeader = new LinearLayout(getActivity());
        layoutMain.addView(layoutHeader);
        layoutMain.addView(getGrayLine());
        layoutHeader.setOrientation(LinearLayout.HORIZONTAL);
        layoutHeader.addView(getTextView("SUN", COLOR_RED));
        layoutHeader.addView(getTextView("MON", COLOR_RED));
        layoutHeader.addView(getTextView("TUE", COLOR_RED));
        layoutHeader.addView(getTextView("WED", COLOR_RED));
        layoutHeader.addView(getTextView("THU", COLOR_RED));
        layoutHeader.addView(getTextView("FRI", COLOR_RED));
        layoutHeader.addView(getTextView("SAT", COLOR_RED));

        LinearLayout linearLayout = null;

        int startDay = getStartDay();
        int i = 1, count = 0;
        // The slot i starts at 1, and startDay is the weekday of day 1 (1 = Sunday). Slots before
        // startDay are blanks, and day n sits in slot n + startDay - 1. For a 30-day month
        // starting on Wednesday (4), slots 1–3 are blank and the loop ends at slot 33.
        for(i = 1; i < getNumberOfDays() + startDay; i++) {
            // Slots 1, 8, 15 and so on start a new row; count then tracks the day cells in the
            // newest row.
            if(i % 7 == 1) {
                linearLayout = new LinearLayout(getActivity());
                layoutMain.addView(linearLayout);
                count = 0;
            }

            if(i < startDay) {
                linearLayout.addView(getTextView("", COLOR_BLACK));
            } else {
                boolean isGray = false;
                // i % 7 == 1 is the Sunday column and i % 7 == 0 the Saturday column; both are
                // drawn gray.
                if(i % 7 == 1 || i % 7 == 0)
                    isGray = true;
                linearLayout.addView(getTextView("" + (i - startDay + 1), isGray?COLOR_GRAY: COLOR_BLACK));
                count++;
            }
        }

        // Pads the last row to seven cells. In the example above, the row starting at slot 29
        // holds days 27–30, so count is 5 and two blanks are added.
        for(i = count; i < 7; i++)
            linearLayout.addView(getTextView("", COLOR_BLACK));

        aQuery.id(R.id.tvMonthYear).text(getHijriMonthYear());
        aQuery.id(R.id.tvDate).text(getGeorgianDate());
    }

    private String getGeorgianDate() {
        Calendar cal = Calendar.getInstance();
        // From the middle of this Hijri month, monthOffset lunar months of 29.53 days land in the
        // middle of the Hijri month shown, whatever the lengths of the Gregorian months between.
        cal.add(Calendar.DATE, 15 - HijriCalc.toHijri(cal.getTime()).getDayOfMonth() + Math.round(monthOffset * 29.53f));
        SimpleHijriDate hdate = HijriCalc.toHijri(cal.getTime());

        // Falls back to day 1 if selDateText does not parse.
        int selDate = 1;
        try {
            selDate = Integer.parseInt(selDateText);
        } catch (Exception e){}

        // Converts the selected day of the displayed Hijri month back to a Gregorian Date.
        Date fromHijri = HijriCalc.fromHijri(hdate.getYear(), hdate.getMonth(), selDate);
        return getFormatedDate(fromHijri);
    }

    private int getStartDay() {
        Calendar cal = Calendar.getInstance();
        // Same shift as in getGeorgianDate. For example, on Hijri day 20 with offset 1 it moves 15
        // - 20 + round(29.53) = 25 days, which lands near the middle of the next month; with
        // offset -2 it moves 15 - 20 - 59 = -64 days.
        cal.add(Calendar.DATE, 15 - HijriCalc.toHijri(cal.getTime()).getDayOfMonth() + Math.round(monthOffset * 29.53f));
        SimpleHijriDate hdate = HijriCalc.toHijri(cal.getTime());

        Date fromHijri = HijriCalc.fromHijri(hdate.getYear(), hdate.getMonth(), 1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(fromHijri);

        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), which matches the SUN..SAT header and
        // serves as the slot of day 1.
        return cal2.get(Calendar.DAY_OF_WEEK);
    }

    private int getNumberOfDays() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 15 - HijriCalc.toHijri(cal.getTime()).getDayOfMonth() + Math.round(monthOffset * 29.53f));
        SimpleHijriDate hdate = HijriCalc.toHijri(cal.getTime());
        // The length of the displayed month, which bounds the grid loop.
        return hdate.getMonthLength();
    }

    private String getHijriMonthYear() {
        Locale loc = Locale.getDefault();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 15 - HijriCalc.toHijri(cal.getTime()).getDayOfMonth() + Math.round(monthOffset * 29.53f));
        SimpleHijriDate hdate = HijriCalc.toHijri(cal.getTime());

        // The month name follows the device's default locale.
        return hdate.getMonthName(loc) + " " + hdate.getYear();
    }

    private String getFormatedDate(Date dt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        // dt already lies in the displayed month, so it is formatted as is
        return dateFormat.format(dt);
    }

    /**
     * Each cell is a RelativeLayout with weight 1, so seven cells share a row's width equally, and
     * its text is centered.
     */
    private View getTextView(String s, int color) {
        final TextView tv = new TextView(getActivity());
        tv.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
        tv.setTextColor(color);
        tv.setText(s);
        int valueInPixels = (int) getResources().getDimension(R.dimen.calender_margin_bottom);
        LinearLayout.LayoutParams params = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        final RelativeLayout cell = new RelativeLayout(getActivity());
        cell.setLayoutParams(params);

        if(selDateText.equals(s)) {
            TextView tvCircle = new TextView(getActivity());
            cell.addView(tvCircle);
            // addView has given the child default RelativeLayout params, so the cast works; read
            // before addView, they would be null.
            RelativeLayout.LayoutParams tvCircleParams = (RelativeLayout.LayoutParams)tvCircle.getLayoutParams();
            tvCircleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvCircleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tvCircle.setLayoutParams(tvCircleParams);
            // The circle is three times the margin dimension on each side and is added before the
            // text, so it draws beneath it.
            tvCircle.setWidth(valueInPixels*3);
            tvCircle.setHeight(valueInPixels*3);
            tvCircle.setBackgroundResource(R.drawable.round_bg);
            tv.setTextColor(COLOR_WHITE);
        } else if(monthOffset == 0 && s.equals(getCurrentDate())) {
            tv.setTextColor(COLOR_RED);
        }
        cell.addView(tv);

        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams)tv.getLayoutParams();
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tv.setPadding(0, valueInPixels, 0, valueInPixels);
        tv.setLayoutParams(tvParams);

        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every cell is clickable, but blanks and headers hold no day number and keep the
                // selection.
                if (!tv.getText().toString().matches("\\d+")) return;
                // Redrawing moves the highlight and also updates the Gregorian date label through
                // refreshUI.
                selDateText = "" + tv.getText();
                refreshUI();
            }
        });

        return cell;
    }

    /**
     * The thin dark line that separates the weekday header from the day rows.
     */
    private LinearLayout getGrayLine() {
        LinearLayout line = new LinearLayout(getActivity());
        int valueInPixels = (int) getResources().getDimension(R.dimen.line_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, valueInPixels);
        line.setLayoutParams(params);
        line.setBackgroundColor(COLOR_DARK_GRAY);
        return line;
    }

    /**
     * The default selection: today's Hijri day number in the current month, or "1" in any other
     * month.
     */
    private String getCurrentDate() {
        String s;
        if (monthOffset != 0) s = "" + 1;
        else {
            SimpleHijriDate hdate = HijriCalc.toHijri(new java.util.Date());
            s = "" + hdate.getDayOfMonth();
        }
        return s;
    }
}
