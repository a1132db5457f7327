/*
 * Interface that extends LifecycleAware and declares no members of its own.
 */
package unnamed;

public interface ScopedComponent extends LifecycleAware {

}
