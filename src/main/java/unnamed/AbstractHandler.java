/*
 * Abstract base type that implements LifecycleCallback and adds no members of its own.
 */
package unnamed;

public abstract class AbstractHandler implements LifecycleCallback {
}
