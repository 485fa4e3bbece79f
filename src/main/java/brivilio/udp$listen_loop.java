/*
 * Reads datagrams from the socket in brivilio.udp/socket, turns each packet into bytes with
 * as-data and passes them to consumer. It stops when run-flag turns false or the socket closes.
 */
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
public static final Var RUN_FLAG_VAR = RT.var("brivilio.udp", "run-flag");
public static final Var SOCKET_VAR = RT.var("brivilio.udp", "socket");
public static final Var AS_DATA_VAR = RT.var("brivilio.udp", "as-data");
public static final Var LOGGER_FACTORY_VAR = RT.var("clojure.tools.logging", "*logger-factory*");
public static final Var GET_LOGGER_VAR = RT.var("clojure.tools.logging.impl", "get-logger");
public static final Var ENABLED_VAR = RT.var("clojure.tools.logging.impl", "enabled?");
public static final Var LOG_VAR = RT.var("clojure.tools.logging", "log*");
public static final Keyword ERROR_KEY = RT.keyword(null, "error");
public static final Symbol NS_SYMBOL = Symbol.intern(null, "brivilio.udp");

public Object invoke(Object consumer) {
    // The socket is read once, so connect must run before this thread starts.
    DatagramSocket socket = (DatagramSocket)SOCKET_VAR.getRawRoot();
    // The flag is checked only between datagrams.
    while(RT.booleanCast(((Atom)RUN_FLAG_VAR.getRawRoot()).deref())) {
        // Each datagram gets a fresh 8192-byte buffer, and a longer datagram is cut to 8192 bytes.
        DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
        try {
            socket.receive(packet);
        }
        catch(IOException thrown) {
            // A closed socket means disconnect ran, so the loop ends quietly. Any other receive
            // failure ends the thread with an unchecked exception.
            if(socket.isClosed())
                return null;
            throw Util.runtimeException(thrown);
        }
        // Any Throwable from the consumer, even the AssertionError from a short chunk, is logged
        // at error level, and the next datagram is read.
        try {
            ((IFn)consumer).invoke(((IFn)AS_DATA_VAR.getRawRoot()).invoke(packet));
        }
        catch(Throwable thrown) {
            Object logger = ((IFn)GET_LOGGER_VAR.getRawRoot()).invoke(LOGGER_FACTORY_VAR.deref(), NS_SYMBOL);
            if(RT.booleanCast(((IFn)ENABLED_VAR.getRawRoot()).invoke(logger, ERROR_KEY)))
                ((IFn)LOG_VAR.getRawRoot()).invoke(logger, ERROR_KEY, thrown, "Could not handle a datagram");
        }
    }
    return null;
}
}
