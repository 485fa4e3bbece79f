/*
 * The tests use these helpers to require namespaces by symbol, to compress JSON as zlib or gzip,
 * to cut a payload into GELF-style chunks and to send byte arrays as datagrams to the loopback
 * address.
 */
package brivilio;

import clojure.lang.RT;
import clojure.lang.Symbol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

/** What the tests send: namespaces loaded, GELF messages compressed or cut into chunks, datagrams. */
final class Gelf {
  private Gelf() {
  }

  static void require(final String... namespaces) {
    for (final String ns : namespaces) {
      RT.var("clojure.core", "require").invoke(Symbol.intern(null, ns));
    }
  }

  static byte[] zlib(final String json) throws IOException {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    return compress(new DeflaterOutputStream(out), out, json);
  }

  static byte[] gzip(final String json) throws IOException {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    return compress(new GZIPOutputStream(out), out, json);
  }

  private static byte[] compress(final OutputStream compressing, final ByteArrayOutputStream out,
      final String json) throws IOException {
    compressing.write(json.getBytes(StandardCharsets.UTF_8));
    // Closing finishes the compressed stream and, for gzip, writes its trailer; reading the buffer
    // before this would give truncated data.
    compressing.close();
    return out.toByteArray();
  }

  /** The message cut into count chunks with the given id, in sequence order. */
  static byte[][] chunks(final long id, final byte[] message, final int count) {
    final byte[][] chunks = new byte[count][];
    // Ceiling division: a 17-byte message in 3 chunks gives size 6, so the payloads hold 6, 6 and
    // 5 bytes.
    final int size = (message.length + count - 1) / count;
    for (int s = 0; s < count; s++) {
      final byte[] payload = Arrays.copyOfRange(message, s * size, Math.min(message.length, (s + 1) * size));
      // Each chunk has 12 header bytes: two marker bytes, the 8-byte big-endian id, the sequence
      // number and the total count, then its slice of the payload.
      chunks[s] = ByteBuffer.allocate(12 + payload.length).put((byte) 0x1e).put((byte) 0x0f).putLong(id)
          .put((byte) s).put((byte) count).put(payload).array();
    }
    return chunks;
  }

  static void send(final int port, final byte[]... datagrams) throws IOException {
    // Unbound, so it sends from an ephemeral port. It is closed in finally even if a send fails.
    final DatagramSocket socket = new DatagramSocket();
    try {
      for (final byte[] datagram : datagrams) {
        socket.send(new DatagramPacket(datagram, datagram.length, InetAddress.getLoopbackAddress(), port));
      }
    }
    finally {
      socket.close();
    }
  }
}
