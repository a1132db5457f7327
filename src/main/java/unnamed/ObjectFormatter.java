package unnamed;

/**
 * Output looks like "Foo{1b6d3586"; no closing brace is appended.
 */
public class ObjectFormatter
{
    /**
     * Appends the short class name and identity hash code of the object,
     * or "null" when there is no object.
     */
    public static void appendIdentity(Object object, StringBuilder buf)
    {
        if (object == null) {
            buf.append("null");
            return;
        }
        String className = object.getClass().getSimpleName();
        if (className.length() <= 0) {
            // anonymous classes have no simple name, so strip the package instead
            String cn = object.getClass().getName();
            int dot = cn.lastIndexOf('.');
            // A dot at index 0 or no dot keeps the whole name, e.g. "a.b.Outer$1" gives "Outer$1".
            className = (dot > 0) ? cn.substring(dot + 1) : cn;
        }
        buf.append(className + "{"
                + Integer.toHexString(System.identityHashCode(object)));
    }
}
