/*
 * Tariff record with name, description, a working price, an off-peak working price, a tariff step
 * and a base fee. Prices come back as raw doubles, while base fee and tariff step are stored as
 * plain numbers and wrapped into Measurement2 values by MeasurementFactory on each getter call.
 */
package de.bravara.pvplus.data.details.tarif.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

import unnamed.EuroPerMonth;
import unnamed.Measurement2;
import unnamed.MeasurementFactory;
import unnamed.TariffStepUnit;

public class TarifEntity implements Dto {
  private final String name;
  private final String description;
  private final Double working_price;
  /**
   * Holds the constructor's workingPriceOffpeak argument and is returned by
   * getWorkingPriceOffpeak.
   */
  private final Double working_price2;
  private final Integer tariff_step;
  private final Double base_fee;
  
  public TarifEntity(String name,
                     String description,
                     double workingPrice,
                     double workingPriceOffpeak,
                     int tariffStep,
                     double baseFee) {
    this.name = name;
    this.description = description;
    working_price = workingPrice;
    working_price2 = workingPriceOffpeak;
    tariff_step = tariffStep;
    base_fee = baseFee;
  }
  
  public Measurement2<EuroPerMonth> getBaseFee() {
    return MeasurementFactory.INSTANCE.baseFee(base_fee);
  }
  
  public String getDescription() {
    return description;
  }
  
  public String getName() {
    return name;
  }
  
  public Measurement2<TariffStepUnit> getTariffStep() {
    return MeasurementFactory.INSTANCE.tariffStep(tariff_step);
  }
  
  public Double getWorkingPrice() {
    return working_price;
  }

  public Double getWorkingPriceOffpeak() {
    return working_price2;
  }
}
