/*
 * Wraps a single ContractParametersEntity, stored by reference from the constructor and returned
 * unchanged by getContractParameters.
 */
package de.bravara.pvplus.data.details.tarif.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

public class ContractEntity implements Dto {
  private final ContractParametersEntity contract_parameters;

  public ContractEntity(ContractParametersEntity contractParametersDto) {
    contract_parameters = contractParametersDto;
  }

  public ContractParametersEntity getContractParameters() {
    return contract_parameters;
  }
}
