/*
 * Imports the Message record class into the brivilio.drools.bridging namespace, creating that
 * namespace first if it does not exist.
 */
package brivilio.drools;

import brivilio.drools.bridging.Message;
import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

// (defrecord Message [...]): imports the record class into brivilio.drools.bridging.
public final class bridging$fn__1204 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern(null, "brivilio.drools.bridging")).importClass(Message.class);
    }
}
