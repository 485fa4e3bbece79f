/*
 * Runs the namespace setup for brivilio.udp: with the compiler's loader bound to this class's
 * loader, it refers clojure.core and then requires clojure.tools.logging.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns brivilio.udp (:require [clojure.tools.logging :as log]))
public final class udp$loading__4505__auto__ extends AFunction {
public static final Var REFER_VAR = RT.var("clojure.core", "refer");
public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");

public Object invoke() {
    Var.pushThreadBindings(RT.map(new Object[]{Compiler.LOADER, getClass().getClassLoader()}));
    try {
        ((IFn)REFER_VAR.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
        return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(Symbol.intern(null, "clojure.tools.logging"));
    }
    finally {
        // Popped in finally, so the thread's loader binding is undone even when require throws.
        Var.popThreadBindings();
    }
}
}
