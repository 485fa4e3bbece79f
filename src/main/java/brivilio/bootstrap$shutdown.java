/*
 * Stops the UDP listener, then disposes of the Drools session held in brivilio.bootstrap/session.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.drools.runtime.StatefulKnowledgeSession;

// Stops receiving and disposes of the session.
public final class bootstrap$shutdown extends AFunction {
  public static final Var DISCONNECT_VAR = RT.var("brivilio.udp", "disconnect");

  public static final Var SESSION_VAR = RT.var("brivilio.bootstrap", "session");

  /**
   * Needs start-processing to have run first, since it reads the socket and the session that call
   * stored.
   */
  @Override
  public Object invoke() {
    ((IFn) DISCONNECT_VAR.getRawRoot()).invoke();
    ((StatefulKnowledgeSession) SESSION_VAR.getRawRoot()).dispose();
    return null;
  }
}
