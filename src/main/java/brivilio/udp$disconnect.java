/*
 * Clears run-flag, then closes the socket. Closing wakes a receive blocked in listen-loop, which
 * returns quietly on a closed socket.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;

import java.net.DatagramSocket;

// Stops the listening loop and closes the socket.
public final class udp$disconnect extends AFunction {
public static final Var RUN_FLAG_VAR = RT.var("brivilio.udp", "run-flag");
public static final Var SOCKET_VAR = RT.var("brivilio.udp", "socket");

public Object invoke() {
    ((Atom)RUN_FLAG_VAR.getRawRoot()).reset(Boolean.FALSE);
    ((DatagramSocket)SOCKET_VAR.getRawRoot()).close();
    return null;
}
}
