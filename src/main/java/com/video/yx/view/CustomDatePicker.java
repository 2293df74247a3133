/*
 * Parses the start and end limits once, in the constructor. Each show builds a new platform
 * DatePicker, plus a 24-hour TimePicker when showSpecificTime is on, inside an AlertDialog. OK
 * reads the wheels, sets seconds to 0, formats the result with PATTERN and calls
 * ResultHandler.handle; Cancel calls nothing. Null or unreadable limits fall back to the epoch for
 * the start and to the current moment for the end.
 */
package com.video.yx.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog between startDate and endDate ("yyyy-MM-dd HH:mm");
 * the chosen moment goes to ResultHandler.handle as "yyyy-MM-dd HH:mm" (00:00 when the time isn't shown).
 */
public class CustomDatePicker {

    /**
     * Used both to read the limits and to format the result, so the output always has minutes and
     * never seconds.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop = false;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // An unreadable start opens the range from the epoch.
        start.setTime(parse(startDate, new Date(0)));
        // An unreadable end stops the range at the moment of construction, not at the moment the
        // picker is shown.
        end.setTime(parse(endDate, new Date()));
    }

    /** false: only the date can be picked. */
    public void showSpecificTime(boolean show) {
        // Must be set before show; the OK handler reads it again when pressed.
        showTime = show;
    }

    /** Whether the wheels wrap around (the platform pickers always stop at the limits). */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** Opens the picker on time ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"; today when it can't be read). */
    public void show(String time) {
        Calendar c = Calendar.getInstance();
        // A fresh Calendar on each call, so each opening starts from the time passed in.
        c.setTime(parse(time, new Date()));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTimeInMillis());
        // Taking the larger value keeps the maximum from falling below the minimum when end comes
        // before start.
        datePicker.setMaxDate(Math.max(start.getTimeInMillis(), end.getTimeInMillis()));
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        // Created even when hidden; with showTime off, its values are replaced by 0 in the result.
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        if (showTime) root.addView(timePicker);
        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts from the current moment, then every field down to seconds is
                        // overwritten; leftover milliseconds do not appear in the formatted text.
                        Calendar r = Calendar.getInstance();
                        r.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                showTime ? timePicker.getHour() : 0, showTime ? timePicker.getMinute() : 0, 0);
                        // Formats with the default locale, like parse, so the output can be passed
                        // back to show.
                        handler.handle(new SimpleDateFormat(PATTERN, Locale.getDefault()).format(r.getTime()));
                    }
                })
                .show();
    }

    private static Date parse(String s, Date def) {
        if (s == null) return def;
        // Tries the full pattern first. A date-only string fails it because the hours are missing,
        // and is then read by the second pattern at midnight.
        for (String p : new String[]{PATTERN, "yyyy-MM-dd"}) {
            try {
                // Trimmed, so surrounding spaces do not break parsing.
                return new SimpleDateFormat(p, Locale.getDefault()).parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        // Reached when neither pattern can read the text.
        return def;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
