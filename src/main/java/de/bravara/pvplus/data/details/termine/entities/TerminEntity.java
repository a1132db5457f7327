/*
 * Entry with a title, a description, a LocalDate and a reached flag, all set once in the
 * constructor and returned unchanged by getters.
 */
package de.bravara.pvplus.data.details.termine.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

import org.threeten.bp.LocalDate;

public class TerminEntity implements Dto {
  private final Boolean is_reached;
  private final LocalDate timestamp;
  private final String description;
  private final String title;

  /**
   * The primitive isReached parameter is always boxed into is_reached, unlike the reference
   * fields, which accept null.
   */
  public TerminEntity(boolean isReached, LocalDate timestamp, String description, String title) {
    is_reached = isReached;
    this.timestamp = timestamp;
    this.description = description;
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public LocalDate getTimestamp() {
    return timestamp;
  }

  public String getTitle() {
    return title;
  }

  public Boolean isReached() {
    return is_reached;
  }
}
