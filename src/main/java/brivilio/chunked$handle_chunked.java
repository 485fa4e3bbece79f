/*
 * Collects the chunks of a split message. Once every chunk is in, it joins their payloads and
 * passes the whole message to output. Header: bytes 2 to 9 hold the message id as a big-endian
 * long, byte 10 the sequence number and byte 11 the chunk count, both read unsigned.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

// Keeps chunk m under its message id; once all the chunks of that message are
// kept, hands output the joined message and forgets the id.
public final class chunked$handle_chunked extends AFunction {
  public static final Var MERGE_BYTES_VAR = RT.var("brivilio.chunked", "merge-bytes");

  public static final Var REDUCE_VAR = RT.var("clojure.core", "reduce");

  public static final Var VALS_VAR = RT.var("clojure.core", "vals");

  @Override
  public Object invoke(final Object m, final Object output) {
    final byte[] chunk = (byte[]) m;
    if (chunk.length <= 12) {
      throw new AssertionError("Assert failed: a chunk of " + chunk.length
          + " bytes holds no more than its 12-byte header");
    }
    final Object id = ByteBuffer.wrap(chunk, 2, 8).getLong();
    final Object complete;
    try {
      // The buffers ref changes inside an STM transaction, which may run more than once. A
      // repeated sequence number replaces the earlier chunk instead of being counted twice. With a
      // count of 3, the first two chunks return nil and the third returns the sorted map of all
      // three.
      complete = LockingTransaction.runInTransaction(
          new chunked$handle_chunked$fn__1290(id, chunk[10] & 0xff, chunk[11] & 0xff, chunk));
    }
    catch (final Exception e) {
      throw Util.runtimeException(e);
    }
    if (complete == null) {
      return null;
    }
    // The map is sorted by sequence, so vals yields the chunks in order, and merge-bytes appends
    // each payload without its header.
    final Object merged = ((IFn) REDUCE_VAR.getRawRoot()).invoke(MERGE_BYTES_VAR.getRawRoot(),
        new ByteArrayOutputStream(), ((IFn) VALS_VAR.getRawRoot()).invoke(complete));
    return ((IFn) output).invoke(((ByteArrayOutputStream) merged).toByteArray());
  }
}
