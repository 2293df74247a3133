// Stand-in for the DatePicker library (com.codbking.widget), written for this app.
package com.codbking.widget;

import java.util.Date;

/** Called with the chosen date when the user confirms DatePickDialog. */
public interface OnSureLisener {
    void onSure(Date date);
}
