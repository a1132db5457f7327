package unnamed

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity

/**
 * Receives the transfers of the page in front, to show their total.
 */
@JvmSuppressWildcards
fun interface TransfersListener {
    fun onTransfers(transfers: List<EnergyTransferEntity>)
}
