package unnamed

/**
 * An hour of 23 gives 24, which becomes null, so the result uses hour 0 on nextDay.
 */
public fun tj0.startOfNextHour(zoneId: lq2): tj0 {
    val dateTime = cz0.I(q(zoneId))
    var nextHour: Int? = dateTime.L() + 1
    if (nextHour!! >= 24) {
        nextHour = null
    }
    val nextDay: cz0
    if (nextHour == 0 || nextHour == null) {
        nextDay = dateTime.d0(1L)
    } else {
        nextDay = dateTime
    }

    return tj0.v(
        oq2.M(
            nextDay.R(),
            nextDay.O(),
            nextDay.J(),
            nextHour ?: 0,
            0,
            0,
            0,
            zoneId
        )
    )
}

public fun tj0.startOfDay(zoneId: lq2): tj0 =
    bz0.K(q(zoneId)).G(zoneId).y()

/**
 * Keeps the date and hour and passes 0 for every remaining field.
 */
public fun tj0.truncateToHour(zoneId: lq2): tj0 {
    val dateTime = cz0.I(q(zoneId))
    return oq2.M(dateTime.R(), dateTime.O(), dateTime.J(), dateTime.L(), 0, 0, 0, zoneId)
        .y()
}
