/*
 * Drives the whole pipeline over loopback UDP. A rule defined through the DSL adds to a queue
 * whenever a message's level is at most 3. Datagrams are then sent in zlib, chunked-gzip, plain
 * and unknown forms. The shutdown method runs after each test to stop processing.
 */
package brivilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import clojure.lang.RT;
import org.junit.After;
import org.junit.Test;

import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class BootstrapTest {
  private static String message(final int level) {
    return "{\"version\": \"1.1\", \"host\": \"web1\", \"short_message\": \"disk\", \"level\": " + level + "}";
  }

  private static int port() {
    // Reads the socket var, so it only works after start-processing or reset has bound it.
    return ((DatagramSocket) RT.var("brivilio.udp", "socket").deref()).getLocalPort();
  }

  @After
  public void shutdown() {
    RT.var("brivilio.bootstrap", "shutdown").invoke();
  }

  @Test
  public void aRuleFiresOnZlibAndChunkedGzipMessagesAndAfterReset() throws Exception {
    Gelf.require("brivilio.bootstrap");
    @SuppressWarnings("unchecked")
    final BlockingQueue<Object> seen = (BlockingQueue<Object>) RT.var("clojure.core", "load-string").invoke(
        "(ns bootstrap-test (:use brivilio.drools.dsl))"
        + "(def seen (java.util.concurrent.LinkedBlockingQueue.))"
        + "(defrule serious (when Message (<= level 3)) (then (.add seen :serious)))"
        + "seen");
    // Port "0" lets the system choose a free port, which port() then reports.
    RT.var("brivilio.bootstrap", "start-processing").invoke("127.0.0.1", "0");
    final byte[][] chunks = Gelf.chunks(7L, Gelf.gzip(message(2)), 3);
    // Levels 6 and 3 go as zlib and level 2 as gzip chunks sent in the order 1, 2, 0. Exactly two
    // hits are expected (levels 3 and 2), whatever order the chunks arrive in.
    Gelf.send(port(), Gelf.zlib(message(6)), new byte[] {1, 2, 3}, Gelf.zlib(message(3)), chunks[1], chunks[2],
        chunks[0]);
    assertNotNull(seen.poll(10, TimeUnit.SECONDS));
    assertNotNull(seen.poll(10, TimeUnit.SECONDS));
    // level 6 is not serious, and a datagram of unknown kind is dropped
    assertEquals(0, seen.size());
    // After reset, an uncompressed level-1 message must still fire the rule defined before it.
    RT.var("brivilio.bootstrap", "reset").invoke("127.0.0.1", 0);
    Gelf.send(port(), message(1).getBytes(StandardCharsets.UTF_8));
    assertNotNull(seen.poll(10, TimeUnit.SECONDS));
  }
}
