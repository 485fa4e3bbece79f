/*
 * Refers clojure.core into brivilio.chunked when the namespace loads; no other namespace is
 * required.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns brivilio.chunked (:import java.io.ByteArrayOutputStream))
public final class chunked$loading__4505__auto__ extends AFunction {
  public static final Var REFER_VAR = RT.var("clojure.core", "refer");

  @Override
  public Object invoke() {
    return ((IFn) REFER_VAR.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
  }
}
