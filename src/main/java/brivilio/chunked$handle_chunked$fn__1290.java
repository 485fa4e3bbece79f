package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentTreeMap;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Var;

// The transaction of handle-chunked: keeps the chunk and, when the message is
// complete, takes its chunks (sorted by sequence) out of buffers and returns them.
public final class chunked$handle_chunked$fn__1290 extends AFunction {
  public static final Var BUFFERS_VAR = RT.var("brivilio.chunked", "buffers");

  public static final Var UPDATE_BUF_VAR = RT.var("brivilio.chunked", "update-buf");

  final Object id;

  final Object s;

  final int count;

  final Object m;

  public chunked$handle_chunked$fn__1290(final Object id, final Object s, final int count,
      final Object m) {
    this.id = id;
    this.s = s;
    this.count = count;
    this.m = m;
  }

  @Override
  public Object invoke() {
    final Ref buffers = (Ref) BUFFERS_VAR.getRawRoot();
    // A new id starts from an empty sorted map, so chunks come out in ascending sequence whatever
    // order they arrived in.
    final Object buf = RT.get(buffers.deref(), id, PersistentTreeMap.EMPTY);
    final Object kept = RT.get(((IFn) UPDATE_BUF_VAR.getRawRoot()).invoke(id, buf, s, m), id);
    // count is the chunk total from the header. A repeated sequence number replaces its earlier
    // chunk, so duplicates never complete a message early.
    if (RT.count(kept) < count) {
      return null;
    }
    // The id is dropped so that a later message with the same id starts empty.
    buffers.set(RT.dissoc(buffers.deref(), id));
    return kept;
  }
}
