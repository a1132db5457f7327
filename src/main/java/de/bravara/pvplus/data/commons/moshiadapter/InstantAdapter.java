/*
 * Moshi read-only adapter turning a JSON string into an Instant via Instant.parse.
 */
package de.bravara.pvplus.data.commons.moshiadapter;

import com.squareup.moshi.FromJson;
import org.threeten.bp.Instant;

public class InstantAdapter {
  @FromJson
  public Instant instantFromJson(String value) {
    return Instant.parse(value);
  }
}
