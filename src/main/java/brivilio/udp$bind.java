package brivilio;

import clojure.lang.AFunction;

import java.net.InetSocketAddress;

// The socket address of host and port; port is a number or a string such as "12201".
public final class udp$bind extends AFunction {
public Object invoke(Object host, Object port) {
    return new InetSocketAddress((String)host, Integer.parseInt(String.valueOf(port)));
}
}
