package unnamed

class EmptyState(@JvmField val active: Boolean) : ai0 {
    /**
     * Always null; only the active flag differs between instances.
     */
    override fun a(): aa1? {
        return null
    }

    override fun isActive(): Boolean {
        return active
    }

    override fun toString(): String {
        // Prints Empty{Active} or Empty{New}.
        return "Empty{${if (isActive()) "Active" else "New"}}"
    }
}
