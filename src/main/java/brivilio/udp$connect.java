/*
 * Opens a datagram socket bound to the address that bind builds from host and port. It stores the
 * socket as the root of brivilio.udp/socket, where listen-loop and disconnect read it. A
 * SocketException, such as a port already in use, is rethrown unchecked.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.net.SocketException;

// Opens a datagram socket bound to host and port and keeps it in brivilio.udp/socket.
public final class udp$connect extends AFunction {
public static final Var BIND_VAR = RT.var("brivilio.udp", "bind");
public static final Var SOCKET_VAR = RT.var("brivilio.udp", "socket");

public Object invoke(Object host, Object port) {
    try {
        DatagramSocket socket = new DatagramSocket((SocketAddress)((IFn)BIND_VAR.getRawRoot()).invoke(host, port));
        SOCKET_VAR.bindRoot(socket);
        return socket;
    }
    catch(SocketException thrown) {
        throw Util.runtimeException(thrown);
    }
}
}
