/*
 * Exercises the UDP receive loop. Connect binds a socket on a system-chosen port, feed-messages
 * starts a thread that hands each datagram's bytes to the consumer, and disconnect ends that
 * thread.
 */
package brivilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import clojure.lang.AFn;
import clojure.lang.RT;
import org.junit.Test;

import java.net.DatagramSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UdpTest {
  private final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();

  // Collects what it is handed; refuses "fail".
  private final AFn consumer = new AFn() {
    @Override
    public Object invoke(final Object data) {
      if ("fail".equals(new String((byte[]) data))) {
        throw new IllegalStateException("refused");
      }
      return received.add((byte[]) data);
    }
  };

  @Test
  public void datagramsArriveWholeUntilDisconnect() throws Exception {
    Gelf.require("brivilio.udp");
    final int port = ((DatagramSocket) RT.var("brivilio.udp", "connect").invoke("127.0.0.1", 0)).getLocalPort();
    final Thread loop = (Thread) RT.var("brivilio.udp", "feed-messages").invoke(consumer);
    // A long datagram followed by a short one checks that each delivery is cut to its own length
    // rather than to the receive buffer.
    Gelf.send(port, "a longer datagram".getBytes(), "short".getBytes(), "fail".getBytes(), "after".getBytes());
    assertArrayEquals("a longer datagram".getBytes(), received.poll(5, TimeUnit.SECONDS));
    assertArrayEquals("short".getBytes(), received.poll(5, TimeUnit.SECONDS));
    // the consumer's error is logged and the loop goes on
    assertArrayEquals("after".getBytes(), received.poll(5, TimeUnit.SECONDS));
    RT.var("brivilio.udp", "disconnect").invoke();
    // The timeout makes a stuck loop fail the test instead of hanging it.
    loop.join(5000);
    assertFalse(loop.isAlive());
    // Binding the same port again only succeeds if disconnect released the socket.
    new DatagramSocket(port).close();
  }
}
