/*
 * Turns millisecond timestamps into display strings. The date and date-time pairs format with a
 * given or the default locale, using a formatter from ai2 that is chosen by SDK level.
 * formatDateTime shows only month and year through DateUtils.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeFormats {

  public static String formatDate(long date) {
    return formatDateWithLocale(date, Locale.getDefault());
  }

  public static String formatDateWithLocale(long date, Locale locale) {
    String dateTime;
    // Below API level N, the fallback ai2.f is the same one that formatDateTimeWithLocale uses.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      dateTime = ai2.b(locale).format(new Date(date));
    } else {
      dateTime = ai2.f(locale).format(new Date(date));
    }
    return dateTime;
  }

  public static String formatDateTimeDefault(long date) {
    return formatDateTimeWithLocale(date, Locale.getDefault());
  }

  public static String formatDateTimeWithLocale(long date, Locale locale) {
    String dateTime;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      dateTime = ai2.m(locale).format(new Date(date));
    } else {
      dateTime = ai2.f(locale).format(new Date(date));
    }
    return dateTime;
  }

  public static String formatDateTime(Context context, final long milliseconds) {

    // Subtracting the zone offset keeps the shown month equal to the month in UTC. Example: at
    // midnight UTC on the first of a month, a UTC-5 zone has offset -18000000. The value moves 5
    // hours later, so the local display stays in that month instead of showing the previous one.
    final long timeZoneDateUnix = milliseconds - TimeZone.getDefault().getOffset(milliseconds);

    return DateUtils.formatDateTime(
        context,
        timeZoneDateUnix,
        DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
  }
}
