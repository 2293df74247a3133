// Stand-in for the DatePicker library (com.codbking.widget), written for this app.
package com.codbking.widget;

import java.util.Date;

/** Called with the new date whenever a picker in DatePickDialog changes. */
public interface OnChangeLisener {
    void onChanged(Date date);
}
