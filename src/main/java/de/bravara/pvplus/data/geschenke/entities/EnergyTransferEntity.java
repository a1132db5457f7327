/*
 * Immutable value pairing an energy amount with its date, read through two getters.
 */
package de.bravara.pvplus.data.geschenke.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

import org.threeten.bp.LocalDate;

public class EnergyTransferEntity implements Dto {
    private final Integer amount;
    private final LocalDate timestamp;

    /**
     * The int parameter is boxed into the Integer field, so getAmount never returns null, while
     * timestamp may be null.
     */
    public EnergyTransferEntity(int amount, LocalDate timestamp) {
        this.amount = amount;
        this.timestamp = timestamp;
    }


    public Integer getAmount() {
        return amount;
    }

    public LocalDate getTimestamp() {
        return timestamp;
    }
}
