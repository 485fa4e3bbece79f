/*
 * Builds, at macro-expansion time, a do form with three parts. The first is the value
 * register-action returns for the rule's name and then-form. The second is a def of the rule as
 * parsed DRL. The third is a transaction storing that rule in bridging's rules under the rule's
 * name as a string.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (defrule sname (when ...) (then ...)): registers the action, defines sname as
// the parsed rule and stores it under "sname" in bridging's rules.
public final class dsl$defrule extends AFunction {
    private static final Var registerActionVar = RT.var("brivilio.drools.dsl", "register-action");
    private static final Var lhsVar = RT.var("brivilio.drools.dsl", "lhs");
    private static final Symbol doSymbol = Symbol.intern(null, "do");
    private static final Symbol defSymbol = Symbol.intern(null, "def");
    private static final Symbol parseRuleSymbol = Symbol.intern("brivilio.drools.dsl", "parse-rule");
    private static final Symbol ruleBodySymbol = Symbol.intern("brivilio.drools.dsl", "rule-body");
    private static final Symbol dosyncSymbol = Symbol.intern("clojure.core", "dosync");
    private static final Symbol alterSymbol = Symbol.intern("clojure.core", "alter");
    private static final Symbol assocSymbol = Symbol.intern("clojure.core", "assoc");
    private static final Symbol rulesSymbol = Symbol.intern("brivilio.drools.bridging", "rules");

    /**
     * form and env are the macro's implicit arguments. lhs turns the when-form into text here
     * during expansion, so the expansion carries it as a string literal, and parsing waits until
     * the def runs. A later defrule with the same name replaces the entry, because assoc
     * overwrites the key.
     */
    public Object invoke(Object form, Object env, Object sname, Object _when, Object then) {
        String name = String.valueOf(sname);
        return RT.list(doSymbol,
                ((IFn) registerActionVar.getRawRoot()).invoke(sname, then),
                RT.list(defSymbol, sname,
                        RT.list(parseRuleSymbol, RT.list(ruleBodySymbol, name,
                                ((IFn) lhsVar.getRawRoot()).invoke(_when)))),
                RT.list(dosyncSymbol, RT.list(alterSymbol, rulesSymbol, assocSymbol, name, sname)));
    }
}
