package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;

import java.net.DatagramSocket;

// Stops the listening loop and closes the socket.
public final class udp$disconnect extends AFunction {
public static final Var const__0 = (Var)RT.var("brivilio.udp", "run-flag");
public static final Var const__1 = (Var)RT.var("brivilio.udp", "socket");

public Object invoke() {
    ((Atom)const__0.getRawRoot()).reset(Boolean.FALSE);
    ((DatagramSocket)const__1.getRawRoot()).close();
    return null;
}
}
