/*
 * Defines the Clojure namespace brivilio.drools.dsl as the class initializes. The static block
 * runs __init0 to resolve vars and build metadata maps, then runs load under pushed thread
 * bindings. load enters the namespace and runs one setup function. It then binds ten vars, from
 * to-infix through lhs, to fresh function instances after attaching each var's metadata. The last
 * var, defrule, is then flagged as a macro. The fields are written in __init0 and read in load,
 * which fixes the order of those two calls.
 */
package brivilio.drools;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class dsl__init {
    /**
     * Every field is set once in __init0. The Var fields come from RT.var, which interns the var
     * and creates its namespace if needed, so load can bind vars of brivilio.drools.dsl that hold
     * no value yet.
     */
    public static Var nsVar;
    public static Var inNsVar;
    public static AFn namespaceSymbol;
    public static Var withLoadingContextVar;
    public static Var fnVar;
    public static Var defnVar;
    public static Var toInfixVar;
    public static Keyword fileKeyword;
    public static Keyword lineKeyword;
    public static Object toInfixLine;
    public static Keyword arglistsKeyword;
    public static Object toInfixArglists;
    public static AFn toInfixMeta;
    public static Var registerActionVar;
    public static Object registerActionLine;
    public static Object registerActionArglists;
    public static AFn registerActionMeta;
    public static Var ruleBodyVar;
    public static Object ruleBodyLine;
    public static Object ruleBodyArglists;
    public static AFn ruleBodyMeta;
    public static Var defnPrivateVar;
    public static Var validateVar;
    public static Object validateLine;
    public static Object validateArglists;
    public static Keyword privateKeyword;
    public static AFn validateMeta;
    public static Var parseRuleVar;
    public static Object parseRuleLine;
    public static Object parseRuleArglists;
    public static AFn parseRuleMeta;
    public static Var operatorPredVar;
    public static Object operatorLine;
    public static Object operatorArglists;
    public static AFn operatorMeta;
    public static Var accFnVar;
    public static Object accFnLine;
    public static Object accFnArglists;
    public static AFn accFnMeta;
    public static Var windowVar;
    public static Object windowLine;
    public static Object windowArglists;
    public static AFn windowMeta;
    public static Var isTypeVar;
    public static Object isTypeLine;
    public static Object isTypeArglists;
    public static AFn isTypeMeta;
    public static Var lhsVar;
    public static Object lhsLine;
    public static Object lhsArglists;
    public static AFn lhsMeta;
    public static Var defmacroVar;
    public static Var defruleVar;
    public static Object defruleLine;
    public static Object defruleArglists;
    public static AFn defruleMeta;

    /**
     * Assumes __init0 has run, else the first invoke or setMeta throws a NullPointerException.
     * Each var gets setMeta before bindRoot, so its :arglists, :line and :file are in place once
     * it holds a value.
     */
    static public void load() {
        //(ns brivilio.drools.dsl ...
        ((IFn) (inNsVar.getRawRoot())).invoke(namespaceSymbol);
        //(ns brivilio.drools.dsl ...
        new dsl$loading__4505__auto__().invoke();
        Var toInfix = toInfixVar;
        toInfix.setMeta((IPersistentMap) toInfixMeta);
        // Each call to load binds a new function instance, replacing whatever root the var held.
        toInfix.bindRoot(new dsl$to_infix());
        Var registerAction = registerActionVar;
        registerAction.setMeta((IPersistentMap) registerActionMeta);
        registerAction.bindRoot(new dsl$register_action());
        Var ruleBody = ruleBodyVar;
        ruleBody.setMeta((IPersistentMap) ruleBodyMeta);
        ruleBody.bindRoot(new dsl$rule_body());
        Var validate = validateVar;
        validate.setMeta((IPersistentMap) validateMeta);
        validate.bindRoot(new dsl$validate());
        Var parseRule = parseRuleVar;
        parseRule.setMeta((IPersistentMap) parseRuleMeta);
        parseRule.bindRoot(new dsl$parse_rule());
        Var operatorPred = operatorPredVar;
        operatorPred.setMeta((IPersistentMap) operatorMeta);
        operatorPred.bindRoot(new dsl$operator_QMARK_());
        Var accFn = accFnVar;
        accFn.setMeta((IPersistentMap) accFnMeta);
        accFn.bindRoot(new dsl$acc_fn_QMARK_());
        Var window = windowVar;
        window.setMeta((IPersistentMap) windowMeta);
        window.bindRoot(new dsl$window());
        Var isType = isTypeVar;
        isType.setMeta((IPersistentMap) isTypeMeta);
        isType.bindRoot(new dsl$is_type_QMARK_());
        Var lhs = lhsVar;
        lhs.setMeta((IPersistentMap) lhsMeta);
        lhs.bindRoot(new dsl$lhs());
        // defrule is defined with defmacro
        Var defrule = defruleVar;
        defrule.setMeta((IPersistentMap) defruleMeta);
        defrule.bindRoot(new dsl$defrule());
        // Must follow setMeta: setMeta replaces the whole metadata map, so calling it afterwards
        // would drop the :macro flag that setMacro adds. With the flag set, the compiler expands
        // defrule forms instead of calling defrule at run time.
        defruleVar.setMacro();
    }

    static {
        try {
            __init0();
            // Binds *ns* and this class's loader for the current thread. Without this binding the
            // set of *ns* inside in-ns would fail.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("brivilio.drools.dsl__init").getClassLoader());
            try {
                load();
            } finally {
                // Popped in finally so the bindings, and with them the namespace switch done by
                // load, are undone even when load throws.
                Var.popThreadBindings();
            }
        } catch (Throwable exp) {
            // rethrow passes the original Throwable on as it is, with no wrapper.
            throw rethrow(exp);
        }

    }

    /**
     * The unchecked cast to an erased type parameter lets any Throwable, checked or not, leave the
     * static block undeclared and unwrapped. The RuntimeException return type exists only so the
     * caller can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Each metadata map is built by RT.map from alternating keys and values. Each one repeats its
     * arglists structure instead of reusing the matching *Arglists field, so the var holds its own
     * equal list.
     */
    public static void __init0() {
        nsVar = (Var) RT.var("clojure.core", "ns");
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        namespaceSymbol = Symbol.intern(null, "brivilio.drools.dsl");
        withLoadingContextVar = (Var) RT.var("clojure.core", "with-loading-context");
        fnVar = (Var) RT.var("clojure.core", "fn");
        defnVar = (Var) RT.var("clojure.core", "defn");
        toInfixVar = (Var) RT.var("brivilio.drools.dsl", "to-infix");
        fileKeyword = (Keyword) RT.keyword(null, "file");
        lineKeyword = (Keyword) RT.keyword(null, "line");
        toInfixLine = 12;
        // The list built next holds one vector, meaning one arity. That vector's sole element is a
        // three-symbol vector, so the single argument is destructured by position: an argument [a
        // b c] binds pred to a, l to b and r to c.
        arglistsKeyword = (Keyword) RT.keyword(null, "arglists");
        /* ([[pred l r]]) */
        toInfixArglists = PersistentList.create(
          Arrays.<Object>asList(
                  RT.vector(
                          RT.vector(
                                  Symbol.intern(null, "pred"),
                                  Symbol.intern(null, "l"),
                                  Symbol.intern(null, "r")
                          )
                  )
          )
        );
        // The same alternating key/value pairs passed as an explicit Object array, the form
        // RT.map's varargs calls also produce.
        toInfixMeta = (AFn) RT.map(new Object[] {
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(
              RT.vector(
                RT.vector(
                  Symbol.intern(null, "pred"),
                  Symbol.intern(null, "l"),
                  Symbol.intern(null, "r")
                )
              )
            )
          ),
          RT.keyword(null, "line"), 12,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        });
        // register-action takes two arguments, and the second is destructured with &. A second
        // argument [x y z] binds _then_ to x and body to (y z), while a one-element vector leaves
        // body nil.
        registerActionVar = (Var) RT.var("brivilio.drools.dsl", "register-action");
        registerActionLine = 16;
        /* ([n [_then_ & body]]) */
        registerActionArglists = PersistentList.create(
          Arrays.<Object>asList(
            RT.vector(
             	Symbol.intern(null, "n"),
              	RT.vector(
                  Symbol.intern(null, "_then_"),
                  Symbol.intern(null, "&"),
                  Symbol.intern(null, "body")
                )
            )
          )
        );
        registerActionMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(
              RT.vector(
                Symbol.intern(null, "n"),
                RT.vector(
                  Symbol.intern(null, "_then_"),
                  Symbol.intern(null, "&"),
                  Symbol.intern(null, "body")
                )
              )
            )
          ),
          RT.keyword(null, "line"), 16,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        // rule-body's arglists record two plain positional parameters, sname and l-exp.
        ruleBodyVar = (Var) RT.var("brivilio.drools.dsl", "rule-body");
        ruleBodyLine = 19;
        /* ([sname l-exp]) */
        ruleBodyArglists = PersistentList.create(
          Arrays.<Object>asList(
            RT.vector(
              Symbol.intern(null, "sname"),
              Symbol.intern(null, "l-exp")
            )
          )
        );
        ruleBodyMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(
              RT.vector(
                Symbol.intern(null, "sname"),
                Symbol.intern(null, "l-exp")
              )
            )
          ),
          RT.keyword(null, "line"), 19,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        defnPrivateVar = (Var) RT.var("clojure.core", "defn-");
        validateVar = (Var) RT.var("brivilio.drools.dsl", "validate");
        validateLine = 41;
        /* ([parser error]) */
        validateArglists = PersistentList.create(
          Arrays.<Object>asList(
            RT.vector(
              Symbol.intern(null, "parser"),
              Symbol.intern(null, "error")
            )
          )
        );
        // In validateMeta, :private maps to Boolean.TRUE. Clojure's compiler then rejects a plain
        // symbol reference to validate from another namespace.
        privateKeyword = (Keyword) RT.keyword(null, "private");
        validateMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(
              RT.vector(
                Symbol.intern(null, "parser"),
                Symbol.intern(null, "error")
              )
            )
          ),
          RT.keyword(null, "private"), Boolean.TRUE,
          RT.keyword(null, "line"), 41,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        // parse-rule, operator?, acc-fn?, window, is-type? and lhs each have a single arity of one
        // parameter. Each of their metadata maps holds exactly three entries: :arglists, :line and
        // :file.
        parseRuleVar = (Var) RT.var("brivilio.drools.dsl", "parse-rule");
        parseRuleLine = 46;
        /* ([text]) */
        parseRuleArglists = PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "text"))));
        parseRuleMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "text")))),
          RT.keyword(null, "line"), 46,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        operatorPredVar = (Var) RT.var("brivilio.drools.dsl", "operator?");
        operatorLine = 52;
        operatorArglists = PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "o"))));
        operatorMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "o")))),
          RT.keyword(null, "line"), 52,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        accFnVar = (Var) RT.var("brivilio.drools.dsl", "acc-fn?");
        accFnLine = 54;
        accFnArglists = PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "f"))));
        accFnMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "f")))),
          RT.keyword(null, "line"), 54,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        windowVar = (Var) RT.var("brivilio.drools.dsl", "window");
        windowLine = 57;
        windowArglists = PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "exp"))));
        windowMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "exp")))),
          RT.keyword(null, "line"), 57,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        isTypeVar = (Var) RT.var("brivilio.drools.dsl", "is-type?");
        isTypeLine = 63;
        isTypeArglists = PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "t"))));
        isTypeMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "t")))),
          RT.keyword(null, "line"), 63,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        lhsVar = (Var) RT.var("brivilio.drools.dsl", "lhs");
        lhsLine = 65;
        lhsArglists = PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "body"))));
        lhsMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(Arrays.<Object>asList(RT.vector(Symbol.intern(null, "body")))),
          RT.keyword(null, "line"), 65,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
        defmacroVar = (Var) RT.var("clojure.core", "defmacro");
        // Because defrule becomes a macro, expanding (defrule a b c) calls its function with &form
        // and &env ahead of sname, _when and then, five arguments in all.
        defruleVar = (Var) RT.var("brivilio.drools.dsl", "defrule");
        defruleLine = 80;
        defruleArglists = PersistentList.create(
          Arrays.<Object>asList(
            RT.vector(
              Symbol.intern(null, "sname"),
              Symbol.intern(null, "_when"),
              Symbol.intern(null, "then")
            )
          )
        );
        // This map carries no :macro entry; load adds that flag later through setMacro.
        defruleMeta = (AFn) RT.map(
          RT.keyword(null, "arglists"),
          PersistentList.create(
            Arrays.<Object>asList(
              RT.vector(
                Symbol.intern(null, "sname"),
                Symbol.intern(null, "_when"),
                Symbol.intern(null, "then")
              )
            )
          ),
          RT.keyword(null, "line"), 80,
          RT.keyword(null, "file"), "brivilio/drools/dsl.clj"
        );
    }

}
