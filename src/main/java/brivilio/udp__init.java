/*
 * Sets up the brivilio.udp namespace when the class is first initialized. __init0 fills every
 * static field with interned vars, keywords, symbols and metadata maps; load then switches into
 * the namespace and gives each var its metadata and root value. The static block runs the two in
 * that order, pushing namespace and class-loader bindings before load and popping them in a
 * finally block. The vars bind, read-slice and as-data are marked :private true in their metadata,
 * and run-flag holds an atom rather than a function. Any failure is rethrown as it is.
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

/**
 * Every field is null until the static block has run __init0, and load reads them without null
 * checks, so __init0 must come first.
 */
public class udp__init {
public static Var NS_VAR;
public static Var IN_NS_VAR;
public static AFn NS_SYMBOL;
public static Var WITH_LOADING_CONTEXT_VAR;
public static Var FN_VAR;
public static Var DEFN_PRIVATE_VAR;
public static Var DEFN_VAR;
public static Var BIND_VAR;
public static Keyword FILE_KEY;
public static Keyword LINE_KEY;
/**
 * Value stored under :line in BIND_META; each other *_LINE field plays the same role in its own
 * var's metadata map.
 */
public static Object BIND_LINE;
public static Keyword ARGLISTS_KEY;
public static Object BIND_ARGLISTS;
public static Keyword PRIVATE_KEY;
/**
 * Metadata map that load attaches to BIND_VAR; each other *_META field is attached to its matching
 * var the same way.
 */
public static AFn BIND_META;
public static Var CONNECT_VAR;
public static Object CONNECT_LINE;
public static Object CONNECT_ARGLISTS;
public static AFn CONNECT_META;
public static Var RUN_FLAG_VAR;
public static Object RUN_FLAG_LINE;
public static AFn RUN_FLAG_META;
public static Var ATOM_VAR;
public static Var DISCONNECT_VAR;
public static Object DISCONNECT_LINE;
public static Object DISCONNECT_ARGLISTS;
public static AFn DISCONNECT_META;
public static Var READ_SLICE_VAR;
public static Object READ_SLICE_LINE;
public static Object READ_SLICE_ARGLISTS;
public static AFn READ_SLICE_META;
public static Var AS_DATA_VAR;
public static Object AS_DATA_LINE;
public static Object AS_DATA_ARGLISTS;
public static AFn AS_DATA_META;
public static Var LISTEN_LOOP_VAR;
public static Object LISTEN_LOOP_LINE;
public static Object LISTEN_LOOP_ARGLISTS;
public static AFn LISTEN_LOOP_META;
public static Var FEED_MESSAGES_VAR;
public static Object FEED_MESSAGES_LINE;
public static Object FEED_MESSAGES_ARGLISTS;
public static AFn FEED_MESSAGES_META;

static {
    try {
        // __init0 has to finish before load, because load dereferences IN_NS_VAR, NS_SYMBOL and
        // the var fields that __init0 assigns.
        __init0();
        // Pushes thread bindings that include the current namespace and this class's loader, so
        // the in-ns call in load changes only the thread-bound namespace.
        clojure.lang.Compiler.pushNSandLoader(Class.forName("brivilio.udp__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Pops the bindings pushed just before the inner try, even when load throws, so the
            // thread's previous namespace is restored.
            Var.popThreadBindings();
        }
    }
    catch(Throwable thrown) {
        // rethrow never returns, so this throw is never reached; it lets checked throwables leave
        // the static block, where the JVM reports them as a class initialization failure.
        throw rethrow(thrown);
    }
}

// Switches to the brivilio.udp namespace and binds each var's root and metadata.
public static void load() {
    ((IFn)IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
    // Runs after in-ns, so it executes with brivilio.udp as the thread's current namespace.
    new udp$loading__4505__auto__().invoke();
    BIND_VAR.setMeta((IPersistentMap) BIND_META);
    // For each var, the metadata map is set first and the root is bound second, to a new instance
    // of that var's function class.
    BIND_VAR.bindRoot(new udp$bind());
    CONNECT_VAR.setMeta((IPersistentMap) CONNECT_META);
    CONNECT_VAR.bindRoot(new udp$connect());
    RUN_FLAG_VAR.setMeta((IPersistentMap) RUN_FLAG_META);
    // run-flag is not bound to a function: its root is an atom made by calling clojure.core/atom
    // with true, so the flag can change later without rebinding the var.
    RUN_FLAG_VAR.bindRoot(((IFn)ATOM_VAR.getRawRoot()).invoke(Boolean.valueOf(true)));
    DISCONNECT_VAR.setMeta((IPersistentMap) DISCONNECT_META);
    DISCONNECT_VAR.bindRoot(new udp$disconnect());
    READ_SLICE_VAR.setMeta((IPersistentMap) READ_SLICE_META);
    READ_SLICE_VAR.bindRoot(new udp$read_slice());
    AS_DATA_VAR.setMeta((IPersistentMap) AS_DATA_META);
    AS_DATA_VAR.bindRoot(new udp$as_data());
    LISTEN_LOOP_VAR.setMeta((IPersistentMap) LISTEN_LOOP_META);
    LISTEN_LOOP_VAR.bindRoot(new udp$listen_loop());
    FEED_MESSAGES_VAR.setMeta((IPersistentMap) FEED_MESSAGES_META);
    FEED_MESSAGES_VAR.bindRoot(new udp$feed_messages());
}

/**
 * Only creates objects and interns vars; it binds no roots, so the brivilio.udp vars stay unbound
 * until load runs.
 */
public static void __init0() {
    NS_VAR = (Var)RT.var("clojure.core", "ns");
    IN_NS_VAR = (Var)RT.var("clojure.core", "in-ns");
    NS_SYMBOL = Symbol.intern(null, "brivilio.udp");
    WITH_LOADING_CONTEXT_VAR = (Var)RT.var("clojure.core", "with-loading-context");
    FN_VAR = (Var)RT.var("clojure.core", "fn");
    DEFN_PRIVATE_VAR = (Var)RT.var("clojure.core", "defn-");
    DEFN_VAR = (Var)RT.var("clojure.core", "defn");
    // RT.var interns brivilio.udp/bind, finding or creating the namespace, so repeated
    // initialization reuses the same Var object.
    BIND_VAR = (Var)RT.var("brivilio.udp", "bind");
    FILE_KEY = (Keyword)RT.keyword(null, "file");
    LINE_KEY = (Keyword)RT.keyword(null, "line");
    BIND_LINE = Integer.valueOf(11);
    ARGLISTS_KEY = (Keyword)RT.keyword(null, "arglists");
    BIND_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "host"), Symbol.intern(null, "port")})}));
    PRIVATE_KEY = (Keyword)RT.keyword(null, "private");
    // Keys and values alternate in the array: :arglists is a list holding the vector [host port],
    // then :private true, :line BIND_LINE and :file with the source path.
    BIND_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "host"), Symbol.intern(null, "port")})})), RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "line"), BIND_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    CONNECT_VAR = (Var)RT.var("brivilio.udp", "connect");
    CONNECT_LINE = Integer.valueOf(14);
    CONNECT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "host"), Symbol.intern(null, "port")})}));
    CONNECT_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "host"), Symbol.intern(null, "port")})})), RT.keyword(null, "line"), CONNECT_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    RUN_FLAG_VAR = (Var)RT.var("brivilio.udp", "run-flag");
    RUN_FLAG_LINE = Integer.valueOf(17);
    // Holds only :line and :file, with no :arglists, because run-flag is a value, not a function.
    RUN_FLAG_META = (AFn)RT.map(new Object[]{RT.keyword(null, "line"), RUN_FLAG_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    ATOM_VAR = (Var)RT.var("clojure.core", "atom");
    DISCONNECT_VAR = (Var)RT.var("brivilio.udp", "disconnect");
    DISCONNECT_LINE = Integer.valueOf(19);
    // The empty vector records that disconnect takes no arguments.
    DISCONNECT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
    DISCONNECT_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])})), RT.keyword(null, "line"), DISCONNECT_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    READ_SLICE_VAR = (Var)RT.var("brivilio.udp", "read-slice");
    READ_SLICE_LINE = Integer.valueOf(23);
    // The packet symbol carries :tag DatagramPacket metadata, recording a type hint on
    // read-slice's single parameter.
    READ_SLICE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "packet").withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "DatagramPacket")}))})}));
    READ_SLICE_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "packet").withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "DatagramPacket")}))})})), RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "line"), READ_SLICE_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    AS_DATA_VAR = (Var)RT.var("brivilio.udp", "as-data");
    AS_DATA_LINE = Integer.valueOf(28);
    AS_DATA_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "packet").withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "DatagramPacket")}))})}));
    AS_DATA_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "packet").withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "DatagramPacket")}))})})), RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "line"), AS_DATA_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    LISTEN_LOOP_VAR = (Var)RT.var("brivilio.udp", "listen-loop");
    LISTEN_LOOP_LINE = Integer.valueOf(34);
    // listen-loop and feed-messages both record a single consumer parameter in their arglists.
    LISTEN_LOOP_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "consumer")})}));
    LISTEN_LOOP_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "consumer")})})), RT.keyword(null, "line"), LISTEN_LOOP_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
    FEED_MESSAGES_VAR = (Var)RT.var("brivilio.udp", "feed-messages");
    FEED_MESSAGES_LINE = Integer.valueOf(45);
    FEED_MESSAGES_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "consumer")})}));
    FEED_MESSAGES_META = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "consumer")})})), RT.keyword(null, "line"), FEED_MESSAGES_LINE, RT.keyword(null, "file"), "brivilio/udp.clj"});
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of type erasure the cast to T is not checked at runtime, so checked exceptions pass
    // through unchanged.
    throw (T) thrown;
}
}
