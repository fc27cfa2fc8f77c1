package com.google.android.material.datepicker;

import java.util.Calendar;

/** Material's UTC date helpers as the R8 build named them: f() is today's UTC calendar. */
public final class E_2 {
    private E_2() {}

    public static Calendar f() {
        return UtcDates.getTodayCalendar();
    }
}
