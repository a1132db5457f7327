package unnamed

public class ValueProvider2<P1 : Any, P2 : Any, R : Any>(public val source: Property2<P1, P2, R>) :
    ValueFactory<Property2.Accessor<P1, P2, R>>,
    Initializer<Property2.Accessor<P1, P2, R>>(0) {
    /**
     * Each call builds a new Accessor around the same source.
     */
    override fun create(): Property2.Accessor<P1, P2, R> = Property2.Accessor(source)
}
