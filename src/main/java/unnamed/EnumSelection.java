package unnamed;

public final class EnumSelection extends uq1 implements wm0 {

  public final Enum<?> value;

  public EnumSelection(k71 name, Enum<?> value) {
    super(name, null);
    rk0.f(value, "value");
    this.value = value;
  }

  // Name of the enum constant.
  @Override
  public k71 a() {
    return k71.i(value.name());
  }

  // Enum class of the constant; constants with a body use their enclosing class.
  @Override
  public si d() {
    Class<?> enumClass = value.getClass();
    // A constant with its own body is an anonymous subclass, so isEnum() is false for it.
    if (!enumClass.isEnum()) {
      enumClass = enumClass.getEnclosingClass();
    }
    rk0.e(enumClass, "enumClass");
    return sq1.a(enumClass);
  }
}
