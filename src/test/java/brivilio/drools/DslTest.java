package brivilio.drools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import org.drools.lang.descr.PackageDescr;
import org.drools.lang.descr.RuleDescr;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the Clojure rule DSL. Defrule must yield a Drools PackageDescr and register it, and its
 * then-action, by rule name in the rules and actions maps of the bridging namespace. Lhs must
 * render a when form as DRL text.
 */
public class DslTest {
    @Before
    public void load() {
        RT.var("clojure.core", "require").invoke(Symbol.intern(null, "brivilio.drools.dsl"));
    }

    private static Object eval(String code) {
        return RT.var("clojure.core", "load-string").invoke(code);
    }

    private static Object lhs(String when) {
        // ReadString hands lhs the form unevaluated, so symbols such as Message and $a arrive as
        // symbols.
        return RT.var("brivilio.drools.dsl", "lhs").invoke(RT.readString(when));
    }

    @Test
    public void defruleDefinesTheRuleAndRegistersItsAction() {
        eval("(ns dsl-test (:use brivilio.drools.dsl))"
                + "(defrule web1-warning (when Message (== host \"web1\") (<= level 4)) (then :warned))");
        PackageDescr rule = (PackageDescr) RT.var("dsl-test", "web1-warning").deref();
        assertEquals("web1-warning", ((RuleDescr) rule.getRules().get(0)).getName());
        assertSame(rule, RT.get(((IDeref) RT.var("brivilio.drools.bridging", "rules").deref()).deref(), "web1-warning"));
        IFn action = (IFn) RT.get(((IDeref) RT.var("brivilio.drools.bridging", "actions").deref()).deref(), "web1-warning");
        // The stored action is a function that returns the then body, here the keyword :warned.
        assertEquals(RT.keyword(null, "warned"), action.invoke());
    }

    @Test
    public void lhsWritesEachFormAsDrl() {
        assertEquals("Message(host == \"web1\", level <= 4)", lhs("(when Message (== host \"web1\") (<= level 4))"));
        // A symbol before a type becomes a "$name : " binding, and a type with no constraints
        // still prints "Message()".
        assertEquals("$a : Message() $b : Message(level != 1)", lhs("(when $a Message $b Message (!= level 1))"));
        // Constraints are joined with ", ". :from introduces the source, and (window :time 1 m)
        // prints as window:time(1m).
        assertEquals("Number(intValue > 2) from accumulate($m : Message(level <= 3) over window:time(1m), count($m))",
                lhs("(when Number (> intValue 2) :from"
                        + " (accumulate $m Message (<= level 3) :over (window :time 1 m) (count $m)))"));
        assertEquals("Number() from accumulate(Message() over window:length(10), collectList($x))",
                lhs("(when Number :from (accumulate Message :over (window :length 10) (collectList $x)))"));
    }

    @Test(expected = RuntimeException.class)
    public void parseRuleRefusesConditionsEndingInFrom() {
        IFn ruleBody = RT.var("brivilio.drools.dsl", "rule-body");
        // A when form ending in :from has no source after it, so parse-rule is expected to throw.
        RT.var("brivilio.drools.dsl", "parse-rule").invoke(ruleBody.invoke("dangling", lhs("(when Message :from)")));
    }
}
