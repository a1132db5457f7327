/*
 * Pairs a producer id with an active flag; the constructor takes a primitive boolean, which is
 * boxed into the Boolean field that isActive returns.
 */
package de.bravara.pvplus.data.authentication.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

public class ProducerEntity implements Dto {
  private final Boolean is_active;
  private final String producer_id;

  public ProducerEntity(boolean isActive, String producerId) {
    is_active = isActive;
    producer_id = producerId;
  }

  public String getProducerId() {
    return producer_id;
  }

  public Boolean isActive() {
    return is_active;
  }
}
