/*
 * Abstract size source whose companion forwards size() to a single platform-created instance,
 * which is made once when the companion is initialized.
 */
package unnamed

import java.io.Serializable

public abstract class IntProvider {
    abstract fun size(): Int

    companion object Default : IntProvider(), Serializable {
        private val DEFAULT_INSTANCE: IntProvider = PlatformSupport.implementations.createUUIDGenerator()

        override fun size(): Int = DEFAULT_INSTANCE.size()
    }
}
