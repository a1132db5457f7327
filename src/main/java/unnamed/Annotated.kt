package unnamed

import java.lang.annotation.Annotation

/**
 * An element that carries annotations.
 */
public interface Annotated {
  /**
   * Gets all annotations of this element
   */
  public val annotations: List<Annotation>
}
