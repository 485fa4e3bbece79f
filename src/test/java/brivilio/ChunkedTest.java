/*
 * Tests chunk reassembly by calling handle-chunked directly with a callback that turns each whole
 * message into a string. After each case the shared buffers reference must hold nothing, so a
 * completed or refused id leaves no state.
 */
package brivilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChunkedTest {
  private final List<String> output = new ArrayList<String>();

  private final AFn collect = new AFn() {
    @Override
    public Object invoke(final Object message) {
      return output.add(new String((byte[]) message));
    }
  };

  private IFn handleChunked;

  @Before
  public void load() {
    Gelf.require("brivilio.chunked");
    handleChunked = RT.var("brivilio.chunked", "handle-chunked");
  }

  @Test
  public void interleavedChunksOutOfOrderGiveEachMessageOnce() {
    final byte[][] first = Gelf.chunks(1L, "the first message".getBytes(), 3);
    final byte[][] second = Gelf.chunks(2L, "the second".getBytes(), 2);
    // The second message completes on the fourth chunk and the first on the fifth, which is why
    // "the second" is collected first.
    for (final byte[] chunk : new byte[][] {first[2], second[1], first[0], second[0], first[1]}) {
      handleChunked.invoke(chunk, collect);
    }
    assertEquals("[the second, the first message]", output.toString());
    assertEquals(0, RT.count(((IDeref) RT.var("brivilio.chunked", "buffers").deref()).deref()));
  }

  @Test
  public void aChunkNoLongerThanItsHeaderIsRefused() {
    // One chunk of an empty message is exactly the 12-byte header with no payload.
    final byte[] header = Gelf.chunks(3L, new byte[0], 1)[0];
    AssertionError refused = null;
    try {
      handleChunked.invoke(header, collect);
    }
    catch (final AssertionError e) {
      refused = e;
    }
    assertTrue("a bare header was taken", refused != null && refused.getMessage().contains("12 bytes"));
    assertEquals(0, RT.count(((IDeref) RT.var("brivilio.chunked", "buffers").deref()).deref()));
  }
}
