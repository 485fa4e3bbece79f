/*
 * Loads the brivilio.bootstrap namespace into the Clojure runtime when this class is initialized.
 * It resolves the vars, keywords and symbols it needs, switches the current namespace, runs the
 * namespace's loading step and then binds three functions as var roots, each with its own
 * metadata. The static initializer fixes the order of calls: __init0 fills every static field
 * first, load then reads those fields, and the namespace and loader bindings pushed around load
 * are popped afterwards. Of the three vars, start-processing and reset take host and port, while
 * shutdown takes no arguments and is marked private.
 */
package brivilio;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class bootstrap__init {
  public static Var NS_VAR;

  public static Var IN_NS_VAR;

  public static AFn NS_SYMBOL;

  public static Var WITH_LOADING_CONTEXT_VAR;

  public static Var FN_VAR;

  public static Var DEFN_VAR;

  public static Var START_PROCESSING_VAR;

  public static Keyword FILE_KEY;

  public static Keyword LINE_KEY;

  public static Object START_PROCESSING_LINE;

  public static Keyword ARGLISTS_KEY;

  public static Object START_PROCESSING_ARGLISTS;

  public static AFn START_PROCESSING_META;

  public static Var DEFN_PRIVATE_VAR;

  public static Var SHUTDOWN_VAR;

  public static Object SHUTDOWN_LINE;

  public static Object SHUTDOWN_ARGLISTS;

  public static Keyword PRIVATE_KEY;

  public static AFn SHUTDOWN_META;

  public static Var RESET_VAR;

  public static Object RESET_LINE;

  public static Object RESET_ARGLISTS;

  public static AFn RESET_META;

  static {
    // Any Throwable from resolution or loading is rethrown as the same object; a static
    // initializer cannot declare checked exceptions, so sneakyRethrow hides the type, and the JVM
    // then reports a non-Error throwable as an initialization failure of this class.
    try {
      __init0();
      // Pushes thread bindings for the current namespace and the class loader; in-ns inside load
      // sets the namespace binding, which only works while it is thread-bound, so this push must
      // come before load.
      clojure.lang.Compiler.pushNSandLoader(Class.forName("brivilio.bootstrap__init").getClassLoader());
      try {
        load();
      }
      finally {
        // Pops the bindings pushed above even when load throws, so the loading thread gets back
        // the namespace and loader it had before.
        Var.popThreadBindings();
      }
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  /**
   * Reads fields that only __init0 assigns, so calling it before __init0 has run would dereference
   * null vars.
   */
  public static void load() {
    ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
    // Runs only after the namespace switch above, so it executes with brivilio.bootstrap as the
    // current namespace.
    new bootstrap$loading__4505__auto__().invoke();
    // Metadata goes onto the var before its root is bound; the map carries :arglists, :line and
    // :file, so anything reading var metadata sees the parameter names and the source position in
    // brivilio/bootstrap.clj.
    START_PROCESSING_VAR.setMeta((IPersistentMap) START_PROCESSING_META);
    START_PROCESSING_VAR.bindRoot(new bootstrap$start_processing());
    // Unlike the other two metadata maps, this one includes :private true, marking shutdown as
    // private to its namespace.
    SHUTDOWN_VAR.setMeta((IPersistentMap) SHUTDOWN_META);
    SHUTDOWN_VAR.bindRoot(new bootstrap$shutdown());
    RESET_VAR.setMeta((IPersistentMap) RESET_META);
    RESET_VAR.bindRoot(new bootstrap$reset());
  }

  /**
   * RT.var interns each var, creating it in its namespace if it is absent, so the three
   * brivilio.bootstrap vars exist, still unbound, until load gives them roots.
   */
  public static void __init0() {
    NS_VAR = (Var) RT.var("clojure.core", "ns");
    IN_NS_VAR = (Var) RT.var("clojure.core", "in-ns");
    NS_SYMBOL = Symbol.intern(null, "brivilio.bootstrap");
    WITH_LOADING_CONTEXT_VAR = (Var) RT.var("clojure.core", "with-loading-context");
    FN_VAR = (Var) RT.var("clojure.core", "fn");
    DEFN_VAR = (Var) RT.var("clojure.core", "defn");
    START_PROCESSING_VAR = (Var) RT.var("brivilio.bootstrap", "start-processing");
    FILE_KEY = (Keyword) RT.keyword(null, "file");
    LINE_KEY = (Keyword) RT.keyword(null, "line");
    START_PROCESSING_LINE = 9;
    ARGLISTS_KEY = (Keyword) RT.keyword(null, "arglists");
    START_PROCESSING_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] {
            Symbol.intern(null, "host"), Symbol.intern(null, "port")
          })
      }));
    START_PROCESSING_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "host"), Symbol.intern(null, "port")
              })
          })),
        RT.keyword(null, "line"),
        START_PROCESSING_LINE,
        RT.keyword(null, "file"),
        "brivilio/bootstrap.clj"
      });
    DEFN_PRIVATE_VAR = (Var) RT.var("clojure.core", "defn-");
    SHUTDOWN_VAR = (Var) RT.var("brivilio.bootstrap", "shutdown");
    SHUTDOWN_LINE = 15;
    SHUTDOWN_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] {
          })
      }));
    PRIVATE_KEY = (Keyword) RT.keyword(null, "private");
    SHUTDOWN_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
              })
          })),
        RT.keyword(null, "private"),
        Boolean.TRUE,
        RT.keyword(null, "line"),
        SHUTDOWN_LINE,
        RT.keyword(null, "file"),
        "brivilio/bootstrap.clj"
      });
    RESET_VAR = (Var) RT.var("brivilio.bootstrap", "reset");
    RESET_LINE = 20;
    RESET_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] {
            Symbol.intern(null, "host"), Symbol.intern(null, "port")
          })
      }));
    RESET_META = (AFn) RT.map(new Object[] {
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "host"), Symbol.intern(null, "port")
              })
          })),
        RT.keyword(null, "line"),
        RESET_LINE,
        RT.keyword(null, "file"),
        "brivilio/bootstrap.clj"
      });
  }

  /**
   * The generic throws clause lets a checked Throwable leave without wrapping: the cast to T is
   * unchecked and erased, so obj itself is thrown, and the RuntimeException return type only lets
   * callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable obj) throws T {
    throw (T) obj;
  }
}
