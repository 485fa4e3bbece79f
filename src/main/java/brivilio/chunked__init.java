/*
 * Loads the brivilio.chunked namespace when this class is initialized, following the same sequence
 * of resolving fields, switching namespace, running the loading step and binding var roots.
 * Besides three functions it installs buffers, a ref holding a map, which is state shared through
 * the var by every caller instead of being passed in. merge-bytes is private, and its parameters
 * carry type hints for a ByteArrayOutputStream and a byte array. update-buf takes four parameters,
 * and handle-chunked takes a byte array plus an output.
 */
package brivilio;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class chunked__init {
  public static Var NS_VAR;

  public static Var IN_NS_VAR;

  public static AFn NS_SYMBOL;

  public static Var WITH_LOADING_CONTEXT_VAR;

  public static Var FN_VAR;

  public static Var BUFFERS_VAR;

  public static Keyword FILE_KEY;

  public static Keyword LINE_KEY;

  public static Object BUFFERS_LINE;

  public static AFn BUFFERS_META;

  public static Var REF_VAR;

  public static Var DEFN_PRIVATE_VAR;

  public static Var DEFN_VAR;

  public static Var MERGE_BYTES_VAR;

  public static Object MERGE_BYTES_LINE;

  public static Keyword ARGLISTS_KEY;

  public static Object MERGE_BYTES_ARGLISTS;

  public static Keyword PRIVATE_KEY;

  public static AFn MERGE_BYTES_META;

  public static Var UPDATE_BUF_VAR;

  public static Object UPDATE_BUF_LINE;

  public static Object UPDATE_BUF_ARGLISTS;

  public static AFn UPDATE_BUF_META;

  public static Var HANDLE_CHUNKED_VAR;

  public static Object HANDLE_CHUNKED_LINE;

  public static Object HANDLE_CHUNKED_ARGLISTS;

  public static AFn HANDLE_CHUNKED_META;

  static {
    // A failure in resolution or loading escapes through sneakyRethrow as the same Throwable,
    // surfacing as a failed initialization of this class.
    try {
      __init0();
      // Binds the current namespace and loader for this thread so in-ns inside load can set the
      // namespace; the finally below pops them even if load fails.
      clojure.lang.Compiler.pushNSandLoader(Class.forName("brivilio.chunked__init").getClassLoader());
      try {
        load();
      }
      finally {
        Var.popThreadBindings();
      }
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  /**
   * Relies on __init0 having run first, because every var and metadata map used here is read from
   * fields that only __init0 assigns.
   */
  public static void load() {
    ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
    // Executes only after in-ns, so it runs with brivilio.chunked as the current namespace.
    new chunked$loading__4505__auto__().invoke();
    // buffers starts as a ref to an empty map
    BUFFERS_VAR.setMeta((IPersistentMap) BUFFERS_META);
    // ref is called through the root of clojure.core/ref, resolved in __init0; because the value
    // is a ref, changes to the map must go through transactions, and binding the root here
    // installs a new ref rather than clearing any earlier one.
    BUFFERS_VAR.bindRoot(((IFn) REF_VAR.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
    // merge-bytes gets :private true in its metadata, while update-buf and handle-chunked do not.
    MERGE_BYTES_VAR.setMeta((IPersistentMap) MERGE_BYTES_META);
    MERGE_BYTES_VAR.bindRoot(new chunked$merge_bytes());
    UPDATE_BUF_VAR.setMeta((IPersistentMap) UPDATE_BUF_META);
    UPDATE_BUF_VAR.bindRoot(new chunked$update_buf());
    HANDLE_CHUNKED_VAR.setMeta((IPersistentMap) HANDLE_CHUNKED_META);
    HANDLE_CHUNKED_VAR.bindRoot(new chunked$handle_chunked());
  }

  /**
   * RT.var interns each var, so the four brivilio.chunked vars exist, still unbound, before load
   * attaches metadata and roots to them.
   */
  public static void __init0() {
    NS_VAR = (Var) RT.var("clojure.core", "ns");
    IN_NS_VAR = (Var) RT.var("clojure.core", "in-ns");
    NS_SYMBOL = Symbol.intern(null, "brivilio.chunked");
    WITH_LOADING_CONTEXT_VAR = (Var) RT.var("clojure.core", "with-loading-context");
    FN_VAR = (Var) RT.var("clojure.core", "fn");
    BUFFERS_VAR = (Var) RT.var("brivilio.chunked", "buffers");
    FILE_KEY = (Keyword) RT.keyword(null, "file");
    LINE_KEY = (Keyword) RT.keyword(null, "line");
    BUFFERS_LINE = 9;
    // The metadata for buffers holds only :line and :file, with no :arglists, because its value is
    // a ref and not a function.
    BUFFERS_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "line"),
        BUFFERS_LINE,
        RT.keyword(null, "file"),
        "brivilio/chunked.clj"
      });
    REF_VAR = (Var) RT.var("clojure.core", "ref");
    DEFN_PRIVATE_VAR = (Var) RT.var("clojure.core", "defn-");
    DEFN_VAR = (Var) RT.var("clojure.core", "defn");
    MERGE_BYTES_VAR = (Var) RT.var("brivilio.chunked", "merge-bytes");
    MERGE_BYTES_LINE = 11;
    ARGLISTS_KEY = (Keyword) RT.keyword(null, "arglists");
    // Type hints travel as :tag metadata on each parameter symbol: output is tagged
    // ByteArrayOutputStream and curr is tagged bytes, the hint name for a primitive byte array.
    MERGE_BYTES_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] {
            Symbol.intern(null, "output")
                .withMeta(RT.map(new Object[] {
                    RT.keyword(null, "tag"), Symbol.intern(null, "ByteArrayOutputStream")
                  })),
            Symbol.intern(null, "curr")
                .withMeta(RT.map(new Object[] {
                    RT.keyword(null, "tag"), Symbol.intern(null, "bytes")
                  }))
          })
      }));
    PRIVATE_KEY = (Keyword) RT.keyword(null, "private");
    // Builds its own copy of the arglists, keeping the tags on its symbols, and adds :private true
    // next to :line and :file.
    MERGE_BYTES_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "output")
                    .withMeta(RT.map(new Object[] {
                        RT.keyword(null, "tag"), Symbol.intern(null, "ByteArrayOutputStream")
                      })),
                Symbol.intern(null, "curr")
                    .withMeta(RT.map(new Object[] {
                        RT.keyword(null, "tag"), Symbol.intern(null, "bytes")
                      }))
              })
          })),
        RT.keyword(null, "private"),
        Boolean.TRUE,
        RT.keyword(null, "line"),
        MERGE_BYTES_LINE,
        RT.keyword(null, "file"),
        "brivilio/chunked.clj"
      });
    UPDATE_BUF_VAR = (Var) RT.var("brivilio.chunked", "update-buf");
    UPDATE_BUF_LINE = 15;
    UPDATE_BUF_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] {
            Symbol.intern(null, "id"),
            Symbol.intern(null, "buf"),
            Symbol.intern(null, "s"),
            Symbol.intern(null, "m")
          })
      }));
    // The four parameters of update-buf carry no tags, so nothing in this metadata fixes their
    // types.
    UPDATE_BUF_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "id"),
                Symbol.intern(null, "buf"),
                Symbol.intern(null, "s"),
                Symbol.intern(null, "m")
              })
          })),
        RT.keyword(null, "line"),
        UPDATE_BUF_LINE,
        RT.keyword(null, "file"),
        "brivilio/chunked.clj"
      });
    HANDLE_CHUNKED_VAR = (Var) RT.var("brivilio.chunked", "handle-chunked");
    HANDLE_CHUNKED_LINE = 18;
    HANDLE_CHUNKED_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] {
            Symbol.intern(null, "m")
                .withMeta(RT.map(new Object[] {
                    RT.keyword(null, "tag"), Symbol.intern(null, "bytes")
                  })),
            Symbol.intern(null, "output")
          })
      }));
    // In handle-chunked only m is tagged as a byte array; output has no tag here.
    HANDLE_CHUNKED_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "m")
                    .withMeta(RT.map(new Object[] {
                        RT.keyword(null, "tag"), Symbol.intern(null, "bytes")
                      })),
                Symbol.intern(null, "output")
              })
          })),
        RT.keyword(null, "line"),
        HANDLE_CHUNKED_LINE,
        RT.keyword(null, "file"),
        "brivilio/chunked.clj"
      });
  }

  /**
   * The erased cast throws obj unchanged, so checked exceptions raised during loading keep their
   * type.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable obj) throws T {
    throw (T) obj;
  }
}
