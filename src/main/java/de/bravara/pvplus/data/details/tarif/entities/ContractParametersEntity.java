/*
 * Contract terms: whether a service contract exists, plus a saving guarantee and a service
 * contract fee, both whole numbers.
 */
package de.bravara.pvplus.data.details.tarif.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

public class ContractParametersEntity implements Dto {
  /**
   * These boxed fields are null only if set outside the constructor, whose primitive parameters
   * always box a value.
   */
  private final Boolean has_service_contract;
  private final Integer saving_guarantee;
  private final Integer service_contract_fee;

  public ContractParametersEntity(boolean hasServiceContract, int savingGuarantee, int serviceContractFee) {
    has_service_contract = hasServiceContract;
    saving_guarantee = savingGuarantee;
    service_contract_fee = serviceContractFee;
  }

  public Integer getSavingGuarantee() {
    return saving_guarantee;
  }

  public Integer getServiceContractFee() {
    return service_contract_fee;
  }

  public Boolean hasServiceContract() {
    return has_service_contract;
  }
}
