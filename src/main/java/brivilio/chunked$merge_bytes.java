package brivilio;

import clojure.lang.AFunction;

import java.io.ByteArrayOutputStream;

// Writes the payload of chunk curr, what follows its 12-byte header, to output.
public final class chunked$merge_bytes extends AFunction {
  @Override
  public Object invoke(final Object output, final Object curr) {
    final byte[] chunk = (byte[]) curr;
    ((ByteArrayOutputStream) output).write(chunk, 12, chunk.length - 12);
    return output;
  }
}
