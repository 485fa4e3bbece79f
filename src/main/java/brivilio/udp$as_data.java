package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// The bytes handed to the consumer: what was received, without the rest of the buffer.
public final class udp$as_data extends AFunction {
public static final Var READ_SLICE_VAR = RT.var("brivilio.udp", "read-slice");

public Object invoke(Object packet) {
    // listen-loop gives each packet a fresh buffer, so a later receive never writes into this one.
    return ((IFn)READ_SLICE_VAR.getRawRoot()).invoke(packet);
}
}
