/*
 * Copies each field of a platform savings record into the domain Savings, one to one.
 */
package unnamed

import de.bravara.pvplus.data.ersparnisse.SavingsEntity

class SavingsMapper {
    fun map(entity: SavingsEntity): Savings = Savings(
        entity.timestamp,
        entity.produced,
        entity.savingGuarantee,
        entity.community,
        entity.energyTransfer
    )
}
