package brivilio.drools;

import static org.junit.Assert.assertEquals;

import brivilio.drools.bridging.Message;
import clojure.lang.RT;
import clojure.lang.Symbol;
import org.junit.Test;

/**
 * Checks that get-record-field-names, given the Message record class, returns the nine GELF field
 * names in declaration order, compared through their printed list form.
 */
public class BridgingTest {
    @Test
    public void messageFieldNamesAreTheGelfFieldsInOrder() {
        RT.var("clojure.core", "require").invoke(Symbol.intern(null, "brivilio.drools.bridging"));
        assertEquals("(\"version\" \"host\" \"short_message\" \"full_message\" \"timestamp\" \"level\" \"facility\" \"line\" \"file\")",
                RT.printString(RT.var("brivilio.drools.bridging", "get-record-field-names").invoke(Message.class)));
    }
}
