package de.bravara.pvplus.data.commons.moshiadapter;

import unnamed.FromJson;
import unnamed.LocalDate;

public class LocalDateAdapter {
  /**
   * Expects a date with no time part; a parse failure is not caught and there is no fallback.
   */
  @FromJson
  public LocalDate localDateFromJson(String value) {
    return LocalDate.parse(value);
  }
}
