/*
 * Checks that requiring bootstrap and the DSL makes all five brivilio namespaces exist. It also
 * checks that a log stream from clojure.tools.logging turns one printed line into one record on
 * the java.util.logging logger named brivilio.udp.
 */
package brivilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import org.junit.Test;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LoadingTest {
  @Test
  public void requiringBootstrapAndDslLoadsAllFiveNamespaces() {
    Gelf.require("brivilio.bootstrap", "brivilio.drools.dsl");
    // Only bootstrap and dsl are required directly, so udp, chunked and bridging must be loaded
    // through them.
    for (final String ns : new String[] {"brivilio.bootstrap", "brivilio.udp", "brivilio.chunked",
        "brivilio.drools.bridging", "brivilio.drools.dsl"}) {
      assertNotNull(ns, Namespace.find(Symbol.intern(null, ns)));
    }
  }

  @Test
  public void aLineFlushedToALogStreamIsLogged() {
    Gelf.require("clojure.tools.logging");
    final List<String> logged = new ArrayList<String>();
    final Logger logger = Logger.getLogger("brivilio.udp");
    // Records only the message text. The assertion below expects one record without the line's
    // newline.
    logger.addHandler(new Handler() {
      @Override
      public void publish(final LogRecord record) {
        logged.add(record.getMessage());
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    });
    final PrintStream stream = (PrintStream) RT.var("clojure.tools.logging", "log-stream")
        .invoke(Keyword.intern(null, "info"), Symbol.intern(null, "brivilio.udp"));
    stream.println("a line for the log");
    assertEquals("[a line for the log]", logged.toString());
  }
}
