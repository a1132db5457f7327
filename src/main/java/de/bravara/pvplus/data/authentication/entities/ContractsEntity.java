/*
 * Holds the list of contract id strings given to the constructor and returns that same list
 * reference from getContractIds.
 */
package de.bravara.pvplus.data.authentication.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

import java.util.List;

public class ContractsEntity implements Dto {
  private final List<String> contract_ids;

  public ContractsEntity(List<String> contractIds) {
    contract_ids = contractIds;
  }

  public List<String> getContractIds() {
    return contract_ids;
  }
}
