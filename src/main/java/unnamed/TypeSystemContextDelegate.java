/*
 * Implements cj with no logic of its own. Each method calls one helper on cj.a, passing this
 * instance first and its own arguments after, and returns that result unchanged. The class keeps
 * no fields, so the one shared INSTANCE holds no state between calls. Any change in behaviour has
 * to be made in the cj.a helpers, because this layer only passes values through.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class TypeSystemContextDelegate implements cj {

    /**
     * Stateless, so every caller can share this single instance.
     */
    public static final TypeSystemContextDelegate INSTANCE = new TypeSystemContextDelegate();

    @Override
    public ut0 A(ad2 argument) {
        return cj.a.y(this, argument);
    }

    @Override
    public dp1 A0(d70 flexibleType) {
        return cj.a.h(this, flexibleType);
    }

    @Override
    public boolean B(od2 constructor) {
        return cj.a.W(this, constructor);
    }

    @Override
    public List<ad2> B0(ut0 type) {
        return cj.a.r(this, type);
    }

    @Override
    public boolean C(g02 simpleType) {
        return cj.a.k0(this, simpleType);
    }

    @Override
    public rv C0(g02 simpleType) {
        return cj.a.e(this, simpleType);
    }

    @Override
    public gg D(hg capturedType) {
        return cj.a.A0(this, capturedType);
    }

    @Override
    public boolean D0(ut0 type) {
        return cj.a.S(this, type);
    }

    @Override
    public List<ee2> E(od2 constructor) {
        return cj.a.u(this, constructor);
    }

    @Override
    public boolean E0(g02 simpleType) {
        return cj.a.U(this, simpleType);
    }

    @Override
    public ut0 F(ut0 type) {
        return cj.a.B(this, type);
    }

    /**
     * Passes both flags through in the order given; swapping them here would swap them for the
     * helper too.
     */
    public id2 F0(boolean first, boolean second) {
        return cj.a.s0(this, first, second);
    }

    @Override
    public boolean G(od2 constructor) {
        return cj.a.T(this, constructor);
    }

    @Override
    public ut0 H(ee2 parameter) {
        return cj.a.x(this, parameter);
    }

    @Override
    public ad2 I(ut0 type) {
        return cj.a.j(this, type);
    }

    @Override
    public ad2 J(gg capturedConstructor) {
        return cj.a.w0(this, capturedConstructor);
    }

    @Override
    public boolean K(g02 simpleType) {
        return cj.a.M(this, simpleType);
    }

    @Override
    public c90 L(od2 constructor) {
        return cj.a.s(this, constructor);
    }

    @Override
    public ee2 M(od2 constructor, int index) {
        // The index reaches the helper untouched; this method applies no range check.
        return cj.a.t(this, constructor, index);
    }

    @Override
    public boolean N(od2 constructor) {
        return cj.a.N(this, constructor);
    }

    @Override
    public boolean O(od2 constructor, od2 other) {
        return cj.a.a(this, constructor, other);
    }

    @Override
    public boolean P(g02 simpleType, g02 other) {
        return cj.a.I(this, simpleType, other);
    }

    @Override
    public df2 Q(ee2 parameter) {
        return cj.a.E(this, parameter);
    }

    @Override
    public boolean R(ut0 type) {
        return cj.a.Z(this, type);
    }

    @Override
    public boolean S(g02 simpleType) {
        return cj.a.Y(this, simpleType);
    }

    @Override
    public ad2 T(g02 simpleType, int index) {
        // As with M, the index is forwarded without any bounds check at this level.
        return cj.a.q(this, simpleType, index);
    }

    @Override
    public d70 U(ut0 type) {
        return cj.a.g(this, type);
    }

    @Override
    public g02 V(ut0 type) {
        return cj.a.o0(this, type);
    }

    @Override
    public ut0 W(hg capturedType) {
        return cj.a.p0(this, capturedType);
    }

    @Override
    public od2 X(ut0 type) {
        return cj.a.B0(this, type);
    }

    @Override
    public Collection<ut0> Y(od2 constructor) {
        return cj.a.z0(this, constructor);
    }

    @Override
    public boolean Z(od2 constructor) {
        return cj.a.Q(this, constructor);
    }

    @Override
    public od2 a(g02 simpleType) {
        return cj.a.C0(this, simpleType);
    }

    @Override
    public Collection<ut0> a0(g02 simpleType) {
        return cj.a.v0(this, simpleType);
    }

    @Override
    public hg b(g02 simpleType) {
        return cj.a.d(this, simpleType);
    }

    @Override
    public ag b0(hg capturedType) {
        return cj.a.l(this, capturedType);
    }

    @Override
    public boolean c(g02 simpleType) {
        return cj.a.g0(this, simpleType);
    }

    @Override
    public boolean c0(ut0 type) {
        return cj.a.G(this, type);
    }

    @Override
    public g02 d(d70 flexibleType) {
        return cj.a.D0(this, flexibleType);
    }

    @Override
    public PrimitiveType d0(od2 constructor) {
        return cj.a.w(this, constructor);
    }

    @Override
    public g02 e(ut0 type) {
        return cj.a.i(this, type);
    }

    @Override
    public boolean e0(ut0 type) {
        return cj.a.P(this, type);
    }

    @Override
    public g02 f(g02 simpleType, boolean flag) {
        return cj.a.G0(this, simpleType, flag);
    }

    @Override
    public boolean f0(od2 constructor) {
        return cj.a.V(this, constructor);
    }

    @Override
    public g02 g(d70 flexibleType) {
        return cj.a.n0(this, flexibleType);
    }

    @Override
    public boolean g0(g02 simpleType) {
        return cj.a.j0(this, simpleType);
    }

    @Override
    public ut0 h(ut0 type) {
        return cj.a.q0(this, type);
    }

    @Override
    public id2.c h0(g02 simpleType) {
        return cj.a.y0(this, simpleType);
    }

    @Override
    public boolean i(ee2 parameter, od2 constructor) {
        return cj.a.H(this, parameter, constructor);
    }

    @Override
    public g02 i0(rv definitelyNotNull) {
        return cj.a.t0(this, definitelyNotNull);
    }

    @Override
    public boolean j(g02 simpleType) {
        return cj.a.e0(this, simpleType);
    }

    @Override
    public boolean j0(ut0 type) {
        return cj.a.a0(this, type);
    }

    @Override
    public boolean k(od2 constructor) {
        return cj.a.m0(this, constructor);
    }

    @Override
    public boolean k0(od2 constructor) {
        return cj.a.K(this, constructor);
    }

    @Override
    public int l(od2 constructor) {
        return cj.a.u0(this, constructor);
    }

    @Override
    public boolean l0(hg capturedType) {
        return cj.a.f0(this, capturedType);
    }

    @Override
    public g02 m(g02 simpleType, ag status) {
        return cj.a.k(this, simpleType, status);
    }

    @Override
    public boolean m0(od2 constructor) {
        return cj.a.b0(this, constructor);
    }

    @Override
    public int n(ut0 type) {
        return cj.a.b(this, type);
    }

    @Override
    public boolean n0(ut0 type, b90 fqName) {
        return cj.a.F(this, type, fqName);
    }

    @Override
    public boolean o(hg capturedType) {
        return cj.a.d0(this, capturedType);
    }

    @Override
    public ad2 o0(zc2 argumentList, int index) {
        return cj.a.o(this, argumentList, index);
    }

    @Override
    public g02 p(ut0 type) {
        return cj.a.E0(this, type);
    }

    @Override
    public ut0 p0(ut0 type, boolean flag) {
        return cj.a.F0(this, type, flag);
    }

    @Override
    public PrimitiveType q(od2 constructor) {
        return cj.a.v(this, constructor);
    }

    @Override
    public boolean q0(od2 constructor) {
        return cj.a.O(this, constructor);
    }

    @Override
    public boolean r(ut0 type) {
        return cj.a.l0(this, type);
    }

    @Override
    public ee2 r0(cf2 variableConstructor) {
        return cj.a.z(this, variableConstructor);
    }

    @Override
    public v00 s(d70 flexibleType) {
        return cj.a.f(this, flexibleType);
    }

    @Override
    public ad2 s0(ut0 type, int index) {
        // Another index forwarded unchecked. TypeEqualityChecker's argument loop relies on the
        // same kind of positional lookup through its context.
        return cj.a.p(this, type, index);
    }

    @Override
    public ut0 t(ut0 type) {
        return cj.a.r0(this, type);
    }

    @Override
    public ut0 t0(List<? extends ut0> types) {
        return cj.a.J(this, types);
    }

    @Override
    public boolean u(ad2 argument) {
        return cj.a.i0(this, argument);
    }

    @Override
    public boolean u0(ut0 type) {
        return cj.a.X(this, type);
    }

    @Override
    public int v(zc2 argumentList) {
        return cj.a.x0(this, argumentList);
    }

    @Override
    public ee2 v0(od2 constructor) {
        return cj.a.A(this, constructor);
    }

    @Override
    public df2 w(ad2 argument) {
        return cj.a.D(this, argument);
    }

    @Override
    public boolean w0(ut0 type) {
        return cj.a.L(this, type);
    }

    @Override
    public zc2 x(g02 simpleType) {
        return cj.a.c(this, simpleType);
    }

    @Override
    public boolean x0(ut0 type) {
        return cj.a.c0(this, type);
    }

    @Override
    public List<ut0> y(ee2 parameter) {
        return cj.a.C(this, parameter);
    }

    @Override
    public List<g02> y0(g02 simpleType, od2 constructor) {
        return cj.a.n(this, simpleType, constructor);
    }

    @Override
    public boolean z(ut0 type) {
        return cj.a.R(this, type);
    }

    @Override
    public ut0 z0(g02 simpleType, g02 other) {
        return cj.a.m(this, simpleType, other);
    }
}
