// Stand-in for the ITL library's Hijri conversions, handed to the JDK's HijrahChronology.
package org.arabeyes.itl.hijri;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahChronology;
import java.util.Date;

public class HijriCalc {

    public static SimpleHijriDate toHijri(Date date) {
        LocalDate day = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return new SimpleHijriDate(HijrahChronology.INSTANCE.date(day));
    }

    public static Date fromHijri(int year, int month, int day) {
        LocalDate gregorian = LocalDate.from(HijrahChronology.INSTANCE.date(year, month, day));
        return Date.from(gregorian.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
