/*
 * Sets run-flag to true so the loop does not exit at once, then starts a thread named "UDP loop"
 * that runs listen-loop with consumer. partial gives a no-argument Clojure function, which the
 * Thread runs as its Runnable.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// Runs listen-loop with consumer on a thread of its own and returns that thread.
public final class udp$feed_messages extends AFunction {
public static final Var RUN_FLAG_VAR = RT.var("brivilio.udp", "run-flag");
public static final Var LISTEN_LOOP_VAR = RT.var("brivilio.udp", "listen-loop");
public static final Var PARTIAL_VAR = RT.var("clojure.core", "partial");

public Object invoke(Object consumer) {
    ((Atom)RUN_FLAG_VAR.getRawRoot()).reset(Boolean.TRUE);
    Thread thread = new Thread((Runnable)((IFn)PARTIAL_VAR.getRawRoot()).invoke(LISTEN_LOOP_VAR.getRawRoot(), consumer), "UDP loop");
    thread.start();
    return thread;
}
}
