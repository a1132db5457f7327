/*
 * Extends au and adds one accessor that returns an ex.
 */
package unnamed;

public interface DataSourceHolder extends au {
  ex getDataSource();
}
