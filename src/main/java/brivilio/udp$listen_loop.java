package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

// Receives datagrams while run-flag holds true and hands each to consumer;
// an error of the consumer is logged and the loop goes on.
public final class udp$listen_loop extends AFunction {
public static final Var const__0 = (Var)RT.var("brivilio.udp", "run-flag");
public static final Var const__1 = (Var)RT.var("brivilio.udp", "socket");
public static final Var const__2 = (Var)RT.var("brivilio.udp", "as-data");
public static final Var const__3 = (Var)RT.var("clojure.tools.logging", "*logger-factory*");
public static final Var const__4 = (Var)RT.var("clojure.tools.logging.impl", "get-logger");
public static final Var const__5 = (Var)RT.var("clojure.tools.logging.impl", "enabled?");
public static final Var const__6 = (Var)RT.var("clojure.tools.logging", "log*");
public static final Keyword const__7 = (Keyword)RT.keyword((String)null, "error");
public static final Symbol const__8 = Symbol.intern((String)null, "brivilio.udp");

public Object invoke(Object consumer) {
    DatagramSocket socket = (DatagramSocket)const__1.getRawRoot();
    while(RT.booleanCast(((Atom)const__0.getRawRoot()).deref())) {
        DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
        try {
            socket.receive(packet);
        }
        catch(IOException thrown) {
            if(socket.isClosed())
                return null;
            throw Util.runtimeException(thrown);
        }
        try {
            ((IFn)consumer).invoke(((IFn)const__2.getRawRoot()).invoke(packet));
        }
        catch(Throwable thrown) {
            Object logger = ((IFn)const__4.getRawRoot()).invoke(const__3.deref(), const__8);
            if(RT.booleanCast(((IFn)const__5.getRawRoot()).invoke(logger, const__7)))
                ((IFn)const__6.getRawRoot()).invoke(logger, const__7, thrown, "Could not handle a datagram");
        }
    }
    return null;
}
}
