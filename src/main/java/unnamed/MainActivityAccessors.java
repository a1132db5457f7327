package unnamed;

import de.bravara.pvplus.jamitlabs.ui.main.MainActivityBase;

/**
 * Sets the dependencies of a {@link MainActivityBase}.
 */
public final class MainActivityAccessors {

  /**
   * Plain field writes with no null check, so a null argument is stored as is.
   */
  public static void setAppComponents(MainActivityBase activity, AppComponents appComponents) {
    activity.appComponents = appComponents;
  }

  public static void setNetworkStateMonitor(MainActivityBase activity, NetworkStateMonitor networkStateMonitor) {
    activity.networkStateMonitor = networkStateMonitor;
  }
}
