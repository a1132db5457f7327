/*
 * Moshi read-only adapter turning an ISO yyyy-MM-dd JSON string into a LocalDate.
 */
package de.bravara.pvplus.data.commons.moshiadapter;

import com.squareup.moshi.FromJson;
import org.threeten.bp.LocalDate;

public class LocalDateAdapter {
  @FromJson
  public LocalDate localDateFromJson(String value) {
    return LocalDate.parse(value);
  }
}
