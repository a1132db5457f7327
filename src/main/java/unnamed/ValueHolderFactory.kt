package unnamed

class ValueHolderFactory(
    @JvmField val source: ValueSource<Any?, Any?, Any?>
) : () -> ValueSource.Holder<Any?, Any?, Any?> {
    /**
     * Each call builds a new Holder over the same shared source.
     */
    override fun invoke(): ValueSource.Holder<Any?, Any?, Any?> = ValueSource.Holder(source)
}
