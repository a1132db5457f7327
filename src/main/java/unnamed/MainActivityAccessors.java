/*
 * Field injectors that assign dependencies straight to an activity's fields; the AppComponents
 * instance is stored in the field named databaseAccessor.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.main.MainActivityBase;

/**
 * Sets the dependencies of a {@link MainActivityBase}.
 */
public final class MainActivityAccessors {

  public static void injectAppComponents(MainActivityBase activity, AppComponents appComponents) {
    activity.databaseAccessor = appComponents;
  }

  public static void injectNetworkStateMonitor(MainActivityBase activity, NetworkStateMonitor networkStateMonitor) {
    activity.networkStateMonitor = networkStateMonitor;
  }
}
