/*
 * Maps a Java type parameter to a TypeParameterDescriptor. NoOp is a shared instance that returns
 * null for every non-null parameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;

public interface JavaTypeMapper {

  TypeParameterDescriptor mapTypeParameter(JavaTypeParameter javaTypeParameter);


  /**
   * Mapper that maps no type parameter.
   */
  final class NoOp implements JavaTypeMapper {

    public static final NoOp INSTANCE = new NoOp();

    @Override
    public TypeParameterDescriptor mapTypeParameter(JavaTypeParameter javaTypeParameter) {
      // A null argument is rejected here, before the null result is returned.
      Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
      return null;
    }
  }

}
