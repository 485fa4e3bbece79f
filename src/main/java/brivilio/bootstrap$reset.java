package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// Shuts down and starts again on host and port, with the rules defined meanwhile.
public final class bootstrap$reset extends AFunction {
  public static final Var SHUTDOWN_VAR = RT.var("brivilio.bootstrap", "shutdown");

  public static final Var START_PROCESSING_VAR = RT.var("brivilio.bootstrap", "start-processing");

  @Override
  public Object invoke(final Object host, final Object port) {
    ((IFn) SHUTDOWN_VAR.getRawRoot()).invoke();
    // shutdown closes the socket first, so start-processing can bind the same host and port again.
    // It then builds a new session from the rules as they are now.
    return ((IFn) START_PROCESSING_VAR.getRawRoot()).invoke(host, port);
  }
}
