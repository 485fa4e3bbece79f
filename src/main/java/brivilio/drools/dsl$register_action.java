/*
 * Builds, without evaluating, a dosync form that alters the actions ref, assoc-ing the string of n
 * to a no-argument fn.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;

// The form that stores, under (str n) in bridging's actions, a function running the body of (then ...).
public final class dsl$register_action extends AFunction {
    private static final Symbol dosyncSymbol = Symbol.intern("clojure.core", "dosync");
    private static final Symbol alterSymbol = Symbol.intern("clojure.core", "alter");
    private static final Symbol assocSymbol = Symbol.intern("clojure.core", "assoc");
    private static final Symbol fnSymbol = Symbol.intern("clojure.core", "fn");
    private static final Symbol actionsSymbol = Symbol.intern("brivilio.drools.bridging", "actions");

    public Object invoke(Object n, Object then) {
        // RT.next drops the leading then, so (then (a) (b)) becomes (fn [] (a) (b)); n = r1 gives
        // key "r1", the name rule_body's consequence looks up.
        return RT.list(dosyncSymbol, RT.list(alterSymbol, actionsSymbol, assocSymbol, String.valueOf(n),
                RT.listStar(fnSymbol, PersistentVector.EMPTY, RT.next(then))));
    }
}
