/*
 * Loads the namespaces that brivilio.bootstrap depends on when the namespace is initialised,
 * referring clojure.core first.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns brivilio.bootstrap
//   (:require [brivilio.udp :as udp] [brivilio.chunked :as chunked] [brivilio.drools.bridging :as bridging]
//             [clojure.data.json :as json] [clojure.tools.logging :as log]))
public final class bootstrap$loading__4505__auto__ extends AFunction {
  public static final Var REFER_VAR = RT.var("clojure.core", "refer");

  public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");

  @Override
  public Object invoke() {
    // Binds the compiler's class loader to this class's loader for the calling thread only, so the
    // required namespaces resolve through the same loader. The finally block pops the binding even
    // when a require fails.
    Var.pushThreadBindings(RT.map(Compiler.LOADER, getClass().getClassLoader()));
    try {
      ((IFn) REFER_VAR.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
      // Requires all five namespaces in one call, and returns what require returns.
      return ((IFn) REQUIRE_VAR.getRawRoot()).invoke(Symbol.intern(null, "brivilio.udp"),
          Symbol.intern(null, "brivilio.chunked"), Symbol.intern(null, "brivilio.drools.bridging"),
          Symbol.intern(null, "clojure.data.json"), Symbol.intern(null, "clojure.tools.logging"));
    }
    finally {
      Var.popThreadBindings();
    }
  }
}
