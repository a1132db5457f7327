/*
 * Moshi adapter that reads timestamp strings of several shapes into ZonedDateTime in the
 * Europe/Berlin zone and writes them back in offset form. Reading first retries the formatter that
 * last succeeded, kept in a static field shared by every instance, and otherwise walks the
 * formatters list in order. parseZonedDateTime picks the parse path by the text's shape rather
 * than by the formatter, and tryParse turns any DateTimeException into an empty Optional.
 */
package de.bravara.pvplus.data.commons.moshiadapter;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.format.DateTimeParseException;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import java.util.Optional;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.ChronoField;

public class LocalDateTimeAdapter {

  public static final DateTimeFormatter dateFormat = buildFormatter("yyyy-MM-dd");
  public static final DateTimeFormatter zonedFormat = buildFormatter("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");
  public static final DateTimeFormatter offsetFormat = buildFormatter("yyyy-MM-dd'T'HH:mm:ssXXXXX");
  public static final DateTimeFormatter localFormat = buildFormatter("yyyy-MM-dd'T'HH:mm:ss");

  // Formatter that parsed the most recent timestamp successfully
  public static Optional<DateTimeFormatter> lastFormatter = Optional.empty();

  public static final Pattern datePattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}$");
  public static final Pattern dateTimePattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}$");

  /**
   * Every formatter defaults hour, minute and second to zero, so the date-only pattern still
   * yields a LocalDateTime at midnight.
   */
  public static DateTimeFormatter buildFormatter(String pattern) {
    return new DateTimeFormatterBuilder()
        .appendPattern(pattern)
        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
        .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
        .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
        .toFormatter();
  }

  /**
   * Order matters because the first formatter that parses wins and becomes the cached
   * lastFormatter.
   */
  public final List<DateTimeFormatter> formatters = Arrays.asList(dateFormat, offsetFormat, localFormat, zonedFormat);

  /**
   * Identical to tryFallbackFormatter; both only delegate to tryParse.
   */
  private Optional<ZonedDateTime> tryFormatter(String timestamp, DateTimeFormatter it) {
    return tryParse(timestamp, it);
  }

  private Optional<ZonedDateTime> tryFallbackFormatter(String timestamp, DateTimeFormatter it) {
    return tryParse(timestamp, it);
  }

  public static DateTimeParseException noFormatterException(String timestamp) {
    return new DateTimeParseException("Kein Formatter für timestamp gefunden: " + timestamp, timestamp, 0);
  }

  /**
   * True for values with no offset: text ending in a date, or in a time with whole seconds and no
   * fraction or zone.
   */
  public final boolean matchesAnyPattern(final String value) {
    return matches(datePattern, value) || matches(dateTimePattern, value);
  }

  /**
   * find() with a $-anchored pattern accepts any leading text, so only the end of the value is
   * checked.
   */
  public final boolean matches(final Pattern pattern, final String value) {
    return pattern.matcher(value).find();
  }

  // Values carrying an offset are converted to the Europe/Berlin zone
  public final ZonedDateTime parseZonedDateTime(String value, DateTimeFormatter formatter) throws DateTimeException {
    // Offset-free text is taken as Berlin wall-clock time; offset text keeps its instant, so
    // ...T10:00:00Z becomes 12:00 Berlin in summer (+02:00).
    if (matchesAnyPattern(value)) {
      return LocalDateTime.parse(value, formatter).atZone(ZoneId.of("Europe/Berlin"));
    } else {
      return OffsetDateTime.parse(value, formatter)
          .atZoneSameInstant(ZoneId.of("Europe/Berlin"));
    }
  }

  /**
   * lastFormatter changes only after a successful parse, so a failure leaves the cached formatter
   * as it was.
   */
  public final Optional<ZonedDateTime> tryParse(String timestamp, DateTimeFormatter formatter) {
    try {
      ZonedDateTime parsedDateTime = parseZonedDateTime(timestamp, formatter);
      lastFormatter = Optional.of(formatter);
      return Optional.ofNullable(parsedDateTime);
    } catch (DateTimeException ignored) {
      return Optional.empty();
    }
  }

  // Tries the last successful formatter first, then every known formatter in order
  @FromJson
  public ZonedDateTime zonedDateTimeFromJson(String value) {

    Optional<ZonedDateTime> result = lastFormatter
        .flatMap(it -> tryFormatter(value, it));

    // On a miss the cached formatter is tried once more within the list, and the lazy stream stops
    // at the first success.
    return result.isPresent() ? result.get() :
        formatters.stream()
            .map(it -> tryFallbackFormatter(value, it))
            .flatMap(Optional::stream)
            .findFirst()
            .orElseThrow(() -> noFormatterException(value));
  }

  // Moshi needs both directions for a type it cannot build itself (ZonedDateTime holds an abstract
  // ZoneId); the app never writes one, this gives the offset form it reads.
  @ToJson
  public String zonedDateTimeToJson(ZonedDateTime value) {
    // Fractional seconds are dropped, so text read through zonedFormat does not round-trip
    // exactly.
    return value.format(offsetFormat);
  }
}
