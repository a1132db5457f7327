/*
 * Savings record for one timestamp: produced energy, community energy and energy transfer as
 * integers, plus a saving-guarantee double. The class can only be created through its private
 * constructor, which copies the fields of a Builder obtained from newBuilder; the energy getters
 * wrap their integers through MeasurementFactory.energy on each call.
 */
package de.bravara.pvplus.data.ersparnisse;

import de.bravara.pvplus.data.commons.entities.Dto;

import unnamed.EnergyUnit;
import unnamed.Measurement2;
import unnamed.MeasurementFactory;

import org.threeten.bp.ZonedDateTime;

public class SavingsEntity implements Dto {
  private final ZonedDateTime timestamp;
  private final Integer produced;
  private final Double saving_guarantee;
  private final Integer community;
  private final Integer energy_transfer;

  private SavingsEntity(Builder builder) {
    timestamp = builder.timestamp;
    produced = builder.produced;
    saving_guarantee = builder.savingGuarantee;
    community = builder.community;
    energy_transfer = builder.energyTransfer;
  }

  public Measurement2<EnergyUnit> getCommunity() {
    return MeasurementFactory.INSTANCE.energy(community);
  }

  public Measurement2<EnergyUnit> getEnergyTransfer() {
    return MeasurementFactory.INSTANCE.energy(energy_transfer);
  }

  public Measurement2<EnergyUnit> getProduced() {
    return MeasurementFactory.INSTANCE.energy(produced);
  }

  public Double getSavingGuarantee() {
    return saving_guarantee;
  }

  public ZonedDateTime getTimestamp() {
    return timestamp;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builder fields start at Java defaults, a null timestamp and zeros, and hold the values the
   * private constructor boxes into the entity.
   */
  public static final class Builder {
    private ZonedDateTime timestamp;
    private int produced;
    private double savingGuarantee;
    private int community;
    private int energyTransfer;

    public Builder() {
    }
  }
}
