/*
 * Refers clojure.core into brivilio.drools.bridging when the namespace loads, and does nothing
 * else.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns brivilio.drools.bridging)
public final class bridging$loading__4505__auto__ extends AFunction {
    private static final Var referVar = RT.var("clojure.core", "refer");

    public Object invoke() {
        return ((IFn) referVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    }
}
