/*
 * Offers one shared INSTANCE of this stateless class.
 */
package unnamed;

public final class DefaultFactory implements ye.a<af> {

    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
