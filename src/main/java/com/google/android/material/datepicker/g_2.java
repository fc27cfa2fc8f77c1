package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Material's date text watcher as the R8 build named it (the library's own is package-private):
 * b is its text field, d its date format and a() its invalid-date callback.
 */
public abstract class g_2 {
    public final TextInputLayout b;
    public final DateFormat d;

    protected g_2(TextInputLayout b, DateFormat d) {
        this.b = b;
        this.d = d;
    }

    public abstract void a();
}
