/*
 * Wraps a TwoReceiverProperty as a function returning its computed Member, or null.
 */
package unnamed

import java.lang.reflect.Member

class MemberLazyInitializer(private val property: TwoReceiverProperty<Any?, Any?, Any?>)
    : () -> Member? {
    override fun invoke(): Member? {
        return property.computeMember()
    }
}
