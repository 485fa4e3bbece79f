/*
 * Sets up the Clojure namespace brivilio.drools.bridging when this class is first initialized. The
 * static block fills the Var, Keyword and metadata fields through __init0, then runs load under
 * pushed thread bindings. load enters the namespace and runs two function objects. It then gives
 * the vars actions and rules each a ref holding an empty map, and binds static? and
 * get-record-field-names to function objects with their metadata. The fields are written in
 * __init0 and read in load, so __init0 must run first.
 */
package brivilio.drools;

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

public class bridging__init {
    public static Var nsVar;
    public static Var inNsVar;
    public static AFn namespaceSymbol;
    public static Var withLoadingContextVar;
    public static Var fnVar;
    public static Var defrecordVar;
    public static Var letVar;
    public static Var actionsVar;
    public static Keyword fileKeyword;
    public static Keyword lineKeyword;
    public static Object actionsLine;
    public static AFn actionsMeta;
    public static Var rulesVar;
    public static Object rulesLine;
    public static AFn rulesMeta;
    public static Var refVar;
    public static Var defnVar;
    public static Var staticPredVar;
    public static Object staticPredLine;
    public static Keyword arglistsKeyword;
    public static Object staticPredArglists;
    public static AFn staticPredMeta;
    public static Var getRecordFieldNamesVar;
    public static Object getRecordFieldNamesLine;
    public static Object getRecordFieldNamesArglists;
    public static AFn getRecordFieldNamesMeta;

    /**
     * Assumes __init0 has already run; with null fields the first invoke or setMeta fails with a
     * NullPointerException.
     */
    static public void load() {
        // (ns brivilio.drools.bridging ...)
        ((IFn) (inNsVar.getRawRoot())).invoke(namespaceSymbol);
        new bridging$loading__4505__auto__().invoke();
        new bridging$fn__1204().invoke();
        // actions starts as a ref holding an empty map
        Var actions = actionsVar;
        actions.setMeta((IPersistentMap) actionsMeta);
        // ref is fetched from the raw root of its var, so any thread binding is skipped. Each run
        // of load replaces the root with a fresh ref and drops any earlier contents.
        actions.bindRoot(
                ((IFn) (refVar.getRawRoot())).invoke(PersistentArrayMap.EMPTY)
        );
        // rules starts as a ref holding an empty map: rule name to parsed rule
        Var rules = rulesVar;
        rules.setMeta((IPersistentMap) rulesMeta);
        rules.bindRoot(
                ((IFn) (refVar.getRawRoot())).invoke(PersistentArrayMap.EMPTY)
        );
        Var staticPred = staticPredVar;
        staticPred.setMeta((IPersistentMap) staticPredMeta);
        staticPred.bindRoot(new bridging$static_QMARK_());
        Var getRecordFieldNames = getRecordFieldNamesVar;
        getRecordFieldNames.setMeta((IPersistentMap) getRecordFieldNamesMeta);
        getRecordFieldNames.bindRoot(new bridging$get_record_field_names());
    }

    static {
        try {
            __init0();
            // Binds *ns* and the class loader for this thread. in-ns inside load can only set *ns*
            // while such a thread binding exists.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("brivilio.drools.bridging__init").getClassLoader());
            try {
                load();
            } finally {
                // Popped in finally so the bindings, including the namespace switch, are undone
                // even when load throws.
                Var.popThreadBindings();
            }
        } catch (Throwable exp) {
            throw rethrow(exp);
        }

    }

    /**
     * The unchecked cast to an erased type parameter lets any Throwable, checked or not, leave
     * unwrapped and undeclared. The RuntimeException return type only lets the caller write throw
     * rethrow(exp).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * RT.var interns each var, creating its namespace if absent, so load can bind vars that hold
     * no value yet. For example, actionsMeta maps :line to 5 and :file to
     * "brivilio/drools/bridging.clj".
     */
    public static void __init0() {
        nsVar = (Var) RT.var("clojure.core", "ns");
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        namespaceSymbol = Symbol.intern(null, "brivilio.drools.bridging");
        withLoadingContextVar = (Var) RT.var("clojure.core", "with-loading-context");
        fnVar = (Var) RT.var("clojure.core", "fn");
        defrecordVar = (Var) RT.var("clojure.core", "defrecord");
        letVar = (Var) RT.var("clojure.core", "let");
        actionsVar = (Var) RT.var("brivilio.drools.bridging", "actions");
        fileKeyword = (Keyword) RT.keyword(null, "file");
        lineKeyword = (Keyword) RT.keyword(null, "line");
        actionsLine = 5;
        actionsMeta = (AFn) RT.map(
          RT.keyword(null, "line"), 5,
          RT.keyword(null, "file"), "brivilio/drools/bridging.clj"
        );
        rulesVar = (Var) RT.var("brivilio.drools.bridging", "rules");
        rulesLine = 6;
        rulesMeta = (AFn) RT.map(
          RT.keyword(null, "line"), 6,
          RT.keyword(null, "file"), "brivilio/drools/bridging.clj"
        );
        refVar = (Var) RT.var("clojure.core", "ref");
        defnVar = (Var) RT.var("clojure.core", "defn");
        staticPredVar = (Var) RT.var("brivilio.drools.bridging", "static?");
        staticPredLine = 7;
        arglistsKeyword = (Keyword) RT.keyword(null, "arglists");
        /* [field] */
        staticPredArglists = PersistentList.create(
          Arrays.<Object>asList(RT.vector(Symbol.intern(null, "field")))
        );
        staticPredMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(RT.vector(Symbol.intern(null, "field")))
          ),
          RT.keyword(null, "line"), 7,
          RT.keyword(null, "file"), "brivilio/drools/bridging.clj"
        );
        getRecordFieldNamesVar = (Var) RT.var("brivilio.drools.bridging", "get-record-field-names");
        getRecordFieldNamesLine = 11;
        /* [record] */
        getRecordFieldNamesArglists = PersistentList.create(
          Arrays.<Object>asList(RT.vector(Symbol.intern(null, "record")))
        );
        getRecordFieldNamesMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(RT.vector(Symbol.intern(null, "record")))
          ),
          RT.keyword(null, "line"), 11,
          RT.keyword(null, "file"), "brivilio/drools/bridging.clj"
        );
    }

}
