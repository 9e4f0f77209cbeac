/*
 * Shared formatter for year-month-day hour:minute:second text, pinned to the English locale
 * whatever the device locale is.
 */
package app.data.model.types;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
}
