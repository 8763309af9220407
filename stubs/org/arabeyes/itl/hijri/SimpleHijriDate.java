// Stand-in for the ITL library's Hijri date (no registry here serves it), backed by the JDK's
// HijrahDate (Umm al-Qura calendar). Months run from 1 to 12.
package org.arabeyes.itl.hijri;

import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.Locale;

public class SimpleHijriDate {

    final HijrahDate date;

    SimpleHijriDate(HijrahDate date) {
        this.date = date;
    }

    public int getYear() {
        return date.get(ChronoField.YEAR);
    }

    public int getMonth() {
        return date.get(ChronoField.MONTH_OF_YEAR);
    }

    public int getDayOfMonth() {
        return date.get(ChronoField.DAY_OF_MONTH);
    }

    public int getMonthLength() {
        return date.lengthOfMonth();
    }

    public String getMonthName(Locale locale) {
        return DateTimeFormatter.ofPattern("MMMM", locale).format(date);
    }
}
