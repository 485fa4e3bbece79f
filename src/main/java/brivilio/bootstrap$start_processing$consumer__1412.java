/*
 * Decides from a datagram's first two bytes how to read it, and turns each complete JSON message
 * into a Message fact in the Drools session. Plain JSON is processed at once. A chunk goes to
 * handle-chunked with this consumer as its output, so the joined message comes back through invoke
 * and is routed again. zlib and gzip data is inflated in memory and then processed. Processing
 * parses the text, takes the values in the order get-record-field-names gives, inserts the Message
 * and fires the rules.
 */
package brivilio;

import brivilio.drools.bridging.Message;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import org.drools.runtime.StatefulKnowledgeSession;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

// Routes a datagram by its first bytes: chunks are joined and routed again,
// zlib and gzip are decompressed, JSON is parsed and inserted into the session.
public final class bootstrap$start_processing$consumer__1412 extends AFunction {
  public static final Var HANDLE_CHUNKED_VAR = RT.var("brivilio.chunked", "handle-chunked");

  public static final Var READ_STR_VAR = RT.var("clojure.data.json", "read-str");

  public static final Var GET_RECORD_FIELD_NAMES_VAR =
      RT.var("brivilio.drools.bridging", "get-record-field-names");

  public static final Var LOGGER_FACTORY_VAR = RT.var("clojure.tools.logging", "*logger-factory*");

  public static final Var GET_LOGGER_VAR = RT.var("clojure.tools.logging.impl", "get-logger");

  public static final Var ENABLED_VAR = RT.var("clojure.tools.logging.impl", "enabled?");

  public static final Var LOG_VAR = RT.var("clojure.tools.logging", "log*");

  public static final Keyword INFO_KEY = RT.keyword(null, "info");

  public static final Keyword ERROR_KEY = RT.keyword(null, "error");

  public static final Symbol NS_SYMBOL = Symbol.intern(null, "brivilio.bootstrap");

  /**
   * The session passed in by start-processing; each processed message is inserted into it, and its
   * rules fire on the thread that calls invoke.
   */
  final StatefulKnowledgeSession session;

  public bootstrap$start_processing$consumer__1412(final StatefulKnowledgeSession session) {
    this.session = session;
  }

  @Override
  public Object invoke(final Object data) {
    final byte[] bytes = (byte[]) data;
    try {
      // A datagram that starts with '{' is taken as uncompressed JSON.
      if (bytes[0] == '{') {
        return process(bytes);
      }
      // Returns what handle-chunked returns: nil while chunks of the message are still missing,
      // else the result of routing the joined message.
      if (bytes[0] == 0x1e && bytes[1] == 0x0f) {
        return ((IFn) HANDLE_CHUNKED_VAR.getRawRoot()).invoke(bytes, this);
      }
      if (bytes[0] == 0x78 && bytes[1] == (byte) 0x9c) {
        return process(readAll(new InflaterInputStream(new ByteArrayInputStream(bytes))));
      }
      if (bytes[0] == 0x1f && bytes[1] == (byte) 0x8b) {
        return process(readAll(new GZIPInputStream(new ByteArrayInputStream(bytes))));
      }
    }
    catch (final IOException e) {
      // A decompression failure leaves as an unchecked exception, which the receiving loop catches
      // and logs.
      throw Util.runtimeException(e);
    }
    // Any other kind is logged with its first two bytes in hex and dropped, returning nil.
    log(ERROR_KEY, String.format("Dropped a datagram of unknown kind: first bytes 0x%02x 0x%02x",
        bytes[0], bytes[1]));
    return null;
  }

  // Parses a whole message, makes it a Message and fires the rules on it.
  private Object process(final byte[] message) {
    final Object parsed = ((IFn) READ_STR_VAR.getRawRoot())
        .invoke(new String(message, StandardCharsets.UTF_8));
    log(INFO_KEY, parsed);
    final List<Object> values = new ArrayList<Object>();
    // The names are strings, matching the string keys that read-str gives by default. For example,
    // the JSON key "short_message" fills the third value, and a key missing from the JSON yields
    // null.
    for (ISeq names = RT.seq(((IFn) GET_RECORD_FIELD_NAMES_VAR.getRawRoot()).invoke(Message.class));
        names != null; names = names.next()) {
      values.add(RT.get(parsed, names.first()));
    }
    // The nine positions follow the order of the names above, which must line up with the Message
    // constructor.
    session.insert(new Message(values.get(0), values.get(1), values.get(2), values.get(3),
        values.get(4), values.get(5), values.get(6), values.get(7), values.get(8)));
    // Returns the number of rules this insertion fired.
    return session.fireAllRules();
  }

  private static void log(final Keyword level, final Object message) {
    final Object logger = ((IFn) GET_LOGGER_VAR.getRawRoot()).invoke(LOGGER_FACTORY_VAR.deref(), NS_SYMBOL);
    // The message is passed to log* only when the logger is enabled for that level.
    if (RT.booleanCast(((IFn) ENABLED_VAR.getRawRoot()).invoke(logger, level))) {
      ((IFn) LOG_VAR.getRawRoot()).invoke(logger, level, null, message);
    }
  }

  private static byte[] readAll(final InputStream in) throws IOException {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final byte[] buffer = new byte[8192];
    try {
      // Copies the data in 8192-byte reads until end of stream; the stream is closed even when a
      // read fails.
      for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
        out.write(buffer, 0, n);
      }
    }
    finally {
      in.close();
    }
    return out.toByteArray();
  }
}
