/*
 * Decides whether two types are equal using only queries on the passed context. typesEqual accepts
 * identical references at once. Otherwise it compares the context.e results of both sides with
 * simpleTypesEqual, or the pairs from context.g and context.d on the context.U results. Any step
 * where only one side yields a value ends in false.
 */
package unnamed;

public final class TypeEqualityChecker {
    public static final TypeEqualityChecker INSTANCE = new TypeEqualityChecker();

    public final boolean simpleTypesEqual(te2 context, g02 a, g02 b) {
        // Every header check must pass before arguments are examined: equal counts from n, equal S
        // results, C0 null on both or on neither, and O true for the two a results.
        if (context.n(a) == context.n(b) && context.S(a) == context.S(b) && (context.C0(a) == null) == (context.C0(b) == null) && context.O(context.a(a), context.a(b))) {
            // When P holds, the types match without any look at their arguments.
            if (context.P(a, b)) {
                return true;
            }
            int n = context.n(a);
            // The count comes from a alone; the equal-count check above makes it valid for b as
            // well.
            for (int i = 0; i < n; i++) {
                ad2 argA = context.s0(a, i);
                ad2 argB = context.s0(b, i);
                if (context.u(argA) != context.u(argB)) {
                    return false;
                }
                // A pair where u is true on both sides is accepted with no further comparison.
                if (!context.u(argA)) {
                    if (context.w(argA) != context.w(argB)) {
                        return false;
                    }
                    if (!typesEqual(context, context.A(argA), context.A(argB))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final boolean strictlyEqual(te2 context, ut0 a, ut0 b) {
        rk0.f(context, "context");
        rk0.f(a, "a");
        rk0.f(b, "b");
        return typesEqual(context, a, b);
    }

    public final boolean typesEqual(te2 context, ut0 a, ut0 b) {
        if (a == b) {
            return true;
        }
        g02 simpleA = context.e(a);
        g02 simpleB = context.e(b);
        if (simpleA != null && simpleB != null) {
            return simpleTypesEqual(context, simpleA, simpleB);
        }
        d70 flexibleA = context.U(a);
        d70 flexibleB = context.U(b);
        if (flexibleA != null && flexibleB != null) {
            // Both bounds of the flexible types have to match
            return simpleTypesEqual(context, context.g(flexibleA), context.g(flexibleB)) && simpleTypesEqual(context, context.d(flexibleA), context.d(flexibleB));
        }
        return false;
    }
}
