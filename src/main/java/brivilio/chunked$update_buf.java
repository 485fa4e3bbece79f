package brivilio;

import clojure.lang.AFunction;
import clojure.lang.Associative;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Var;

// Within the running transaction, stores buf with chunk m at sequence s under id in buffers.
public final class chunked$update_buf extends AFunction {
  public static final Var BUFFERS_VAR = RT.var("brivilio.chunked", "buffers");

  @Override
  public Object invoke(final Object id, final Object buf, final Object s, final Object m) {
    final Ref buffers = (Ref) BUFFERS_VAR.getRawRoot();
    // Ref.set throws unless a transaction is running. This returns the whole new buffers map, and
    // the caller reads the id from it.
    return buffers.set(RT.assoc(buffers.deref(), id, ((Associative) buf).assoc(s, m)));
  }
}
