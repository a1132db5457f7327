/*
 * Read-only record of one battery: capacity, its own serial plus the serials of its inverter and
 * gateway, a state-of-charge number, a state string and a list of error strings. Every field is
 * set once by the constructor and returned unchanged by its getter, with the errors list stored by
 * reference.
 */
package de.bravara.pvplus.data.commons.entities;

import java.util.List;

public class BatteryEntity implements Dto {
  private final String capacity;
  private final String serial_number;
  private final String serial_number_inverter;
  private final String serial_number_gateway;
  /**
   * Boxed, so it can be null only if set other than through the constructor, which always supplies
   * a primitive float.
   */
  private final Float state_of_charge;
  private final String state;
  private final List<String> errors;

  public BatteryEntity(String capacity, String serial, String serialInverter, String serialGateway,
                       float stateOfCharge, String state, List<String> errors) {
    this.capacity = capacity;
    this.serial_number = serial;
    this.serial_number_inverter = serialInverter;
    this.serial_number_gateway = serialGateway;
    this.state_of_charge = stateOfCharge;
    this.state = state;
    this.errors = errors;
  }

  public String getCapacity() {
    return capacity;
  }

  public List<String> getErrors() {
    return errors;
  }

  public String getSerialNumber() {
    return serial_number;
  }

  public String getSerialNumberGateway() {
    return serial_number_gateway;
  }

  public String getSerialNumberInverter() {
    return serial_number_inverter;
  }

  public String getState() {
    return state;
  }

  public Float getStateOfCharge() {
    return state_of_charge;
  }
}
