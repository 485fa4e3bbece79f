package brivilio;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class udp__init {
public static Var const__0;
public static Var const__1;
public static AFn const__2;
public static Var const__3;
public static Var const__4;
public static Var const__5;
public static Var const__6;
public static Var const__7;
public static Keyword const__8;
public static Keyword const__9;
public static Object const__10;
public static Keyword const__11;
public static Object const__12;
public static Keyword const__13;
public static AFn const__14;
public static Var const__15;
public static Object const__16;
public static Object const__17;
public static AFn const__18;
public static Var const__19;
public static Object const__20;
public static AFn const__21;
public static Var const__22;
public static Var const__23;
public static Object const__24;
public static Object const__25;
public static AFn const__26;
public static Var const__27;
public static Object const__28;
public static Object const__29;
public static AFn const__30;
public static Var const__31;
public static Object const__32;
public static Object const__33;
public static AFn const__34;
public static Var const__35;
public static Object const__36;
public static Object const__37;
public static AFn const__38;
public static Var const__39;
public static Object const__40;
public static Object const__41;
public static AFn const__42;

static {
    try {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(Class.forName("brivilio.udp__init").getClassLoader());
        try {
            load();
        }
        finally {
            Var.popThreadBindings();
        }
    }
    catch(Throwable thrown) {
        throw rethrow(thrown);
    }
}

// Switches to the brivilio.udp namespace and binds each var's root and metadata.
public static void load() {
    ((IFn)const__1.getRawRoot()).invoke(const__2);
    ((IFn)(new udp$loading__4505__auto__())).invoke();
    Var definedVar = const__7;
    definedVar.setMeta((IPersistentMap) const__14);
    definedVar.bindRoot(new udp$bind());
    definedVar = const__15;
    definedVar.setMeta((IPersistentMap) const__18);
    definedVar.bindRoot(new udp$connect());
    definedVar = const__19;
    definedVar.setMeta((IPersistentMap) const__21);
    definedVar.bindRoot(((IFn)const__22.getRawRoot()).invoke(Boolean.valueOf(true)));
    definedVar = const__23;
    definedVar.setMeta((IPersistentMap) const__26);
    definedVar.bindRoot(new udp$disconnect());
    definedVar = const__27;
    definedVar.setMeta((IPersistentMap) const__30);
    definedVar.bindRoot(new udp$read_slice());
    definedVar = const__31;
    definedVar.setMeta((IPersistentMap) const__34);
    definedVar.bindRoot(new udp$as_data());
    definedVar = const__35;
    definedVar.setMeta((IPersistentMap) const__38);
    definedVar.bindRoot(new udp$listen_loop());
    definedVar = const__39;
    definedVar.setMeta((IPersistentMap) const__42);
    definedVar.bindRoot(new udp$feed_messages());
}

public static void __init0() {
    const__0 = (Var)RT.var("clojure.core", "ns");
    const__1 = (Var)RT.var("clojure.core", "in-ns");
    udp__init.const__2 = (AFn)Symbol.intern((String)null, "brivilio.udp");
    const__3 = (Var)RT.var("clojure.core", "with-loading-context");
    const__4 = (Var)RT.var("clojure.core", "fn");
    const__5 = (Var)RT.var("clojure.core", "defn-");
    const__6 = (Var)RT.var("clojure.core", "defn");
    const__7 = (Var)RT.var("brivilio.udp", "bind");
    const__8 = (Keyword)RT.keyword((String)null, "file");
    const__9 = (Keyword)RT.keyword((String)null, "line");
    const__10 = Integer.valueOf(11);
    const__11 = (Keyword)RT.keyword((String)null, "arglists");
    const__12 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "host"), Symbol.intern((String)null, "port")})}));
    const__13 = (Keyword)RT.keyword((String)null, "private");
    const__14 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "host"), Symbol.intern((String)null, "port")})})), RT.keyword((String)null, "private"), Boolean.valueOf(true), RT.keyword((String)null, "line"), Integer.valueOf(11), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__15 = (Var)RT.var("brivilio.udp", "connect");
    const__16 = Integer.valueOf(14);
    const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "host"), Symbol.intern((String)null, "port")})}));
    const__18 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "host"), Symbol.intern((String)null, "port")})})), RT.keyword((String)null, "line"), Integer.valueOf(14), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__19 = (Var)RT.var("brivilio.udp", "run-flag");
    const__20 = Integer.valueOf(17);
    const__21 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(17), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__22 = (Var)RT.var("clojure.core", "atom");
    const__23 = (Var)RT.var("brivilio.udp", "disconnect");
    const__24 = Integer.valueOf(19);
    const__25 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
    const__26 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])})), RT.keyword((String)null, "line"), Integer.valueOf(19), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__27 = (Var)RT.var("brivilio.udp", "read-slice");
    const__28 = Integer.valueOf(23);
    const__29 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj)Symbol.intern((String)null, "packet")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "DatagramPacket")}))})}));
    const__30 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj)Symbol.intern((String)null, "packet")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "DatagramPacket")}))})})), RT.keyword((String)null, "private"), Boolean.valueOf(true), RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__31 = (Var)RT.var("brivilio.udp", "as-data");
    const__32 = Integer.valueOf(28);
    const__33 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj)Symbol.intern((String)null, "packet")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "DatagramPacket")}))})}));
    const__34 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj)Symbol.intern((String)null, "packet")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "DatagramPacket")}))})})), RT.keyword((String)null, "private"), Boolean.valueOf(true), RT.keyword((String)null, "line"), Integer.valueOf(28), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__35 = (Var)RT.var("brivilio.udp", "listen-loop");
    const__36 = Integer.valueOf(34);
    const__37 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "consumer")})}));
    const__38 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "consumer")})})), RT.keyword((String)null, "line"), Integer.valueOf(34), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
    const__39 = (Var)RT.var("brivilio.udp", "feed-messages");
    const__40 = Integer.valueOf(45);
    const__41 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "consumer")})}));
    const__42 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "consumer")})})), RT.keyword((String)null, "line"), Integer.valueOf(45), RT.keyword((String)null, "file"), "brivilio/udp.clj"});
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
