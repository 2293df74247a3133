// Stand-in for the DatePicker library (com.codbking.widget), written for this app.
package com.codbking.widget.bean;

/** Which fields DatePickDialog lets the user pick. */
public enum DateType {
    /** year, month, day */
    TYPE_YMD,
    /** year, month, day, hour, minute */
    TYPE_YMDHM
}
