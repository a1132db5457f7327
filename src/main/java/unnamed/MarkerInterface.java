/*
 * Declares no members of its own and only extends LifecycleAware.
 */
package unnamed;

public interface MarkerInterface extends LifecycleAware {
}
