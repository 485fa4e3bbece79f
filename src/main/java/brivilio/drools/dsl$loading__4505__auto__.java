/*
 * Refers clojure.core into brivilio.drools.dsl and requires brivilio.drools.bridging. During the
 * require, the compiler's class loader is bound to this class's loader for the calling thread. The
 * finally block pops that binding, so a failing require does not leave it in place.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns brivilio.drools.dsl (:require brivilio.drools.bridging) (:import org.drools.compiler.DrlParser))
public final class dsl$loading__4505__auto__ extends AFunction {
    private static final Var referVar = RT.var("clojure.core", "refer");
    private static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.map(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "brivilio.drools.bridging"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
