package unnamed;

public interface JavaTypeMapper {

  be2 mapTypeParameter(fo0 javaTypeParameter);


  /**
   * Mapper that maps no type parameter.
   */
  final class NoOp implements JavaTypeMapper {

    public static final NoOp INSTANCE = new NoOp();

    @Override
    public be2 mapTypeParameter(fo0 javaTypeParameter) {
      rk0.f(javaTypeParameter, "javaTypeParameter");
      // Every parameter maps to null, so nothing is mapped.
      return null;
    }
  }

}
