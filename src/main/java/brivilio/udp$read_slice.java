package brivilio;

import clojure.lang.AFunction;

import java.net.DatagramPacket;
import java.util.Arrays;

// A copy of the packet's bytes, cut to the length received.
public final class udp$read_slice extends AFunction {
public Object invoke(Object packet) {
    DatagramPacket received = (DatagramPacket)packet;
    return Arrays.copyOfRange(received.getData(), received.getOffset(), received.getOffset() + received.getLength());
}
}
