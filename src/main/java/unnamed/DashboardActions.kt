package unnamed

/**
 * What the dashboard layout triggers: pull to refresh and the now/today toggles (true = now).
 */
interface DashboardActions {
    fun refresh()

    fun selectToggle(now: Boolean)
}
