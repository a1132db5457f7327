package unnamed;

/**
 * Passes every argument unchanged to PropertyReference0Impl and adds nothing.
 */
public class ReflectiveMemberRef extends kotlin.jvm.internal.PropertyReference0Impl {
    public ReflectiveMemberRef(Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(boundReceiver, owner, name, signature, flags);
    }
}
