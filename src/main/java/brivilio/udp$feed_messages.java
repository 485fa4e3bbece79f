package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// Runs listen-loop with consumer on a thread of its own and returns that thread.
public final class udp$feed_messages extends AFunction {
public static final Var const__0 = (Var)RT.var("brivilio.udp", "run-flag");
public static final Var const__1 = (Var)RT.var("brivilio.udp", "listen-loop");
public static final Var const__2 = (Var)RT.var("clojure.core", "partial");

public Object invoke(Object consumer) {
    ((Atom)const__0.getRawRoot()).reset(Boolean.TRUE);
    Thread thread = new Thread((Runnable)((IFn)const__2.getRawRoot()).invoke(const__1.getRawRoot(), consumer), "UDP loop");
    thread.start();
    return thread;
}
}
