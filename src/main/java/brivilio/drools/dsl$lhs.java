/*
 * Turns the forms after when into one line of DRL, with the text of each form separated by a
 * space. A capitalised symbol opens a pattern and takes in the constraint forms right after it. An
 * accumulate form renders its patterns and its closing function recursively. Accumulate functions,
 * windows and keywords get their own text, and anything else is printed as Clojure data.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

// The DRL text of a rule's conditions, from its (when ...) form.
public final class dsl$lhs extends AFunction {
    private static final Var operatorPredVar = RT.var("brivilio.drools.dsl", "operator?");
    private static final Var accFnVar = RT.var("brivilio.drools.dsl", "acc-fn?");
    private static final Var isTypeVar = RT.var("brivilio.drools.dsl", "is-type?");
    private static final Var toInfixVar = RT.var("brivilio.drools.dsl", "to-infix");
    private static final Var windowVar = RT.var("brivilio.drools.dsl", "window");
    private static final Symbol accumulateSymbol = Symbol.intern(null, "accumulate");
    private static final Symbol windowSymbol = Symbol.intern(null, "window");

    public Object invoke(Object body) {
        // RT.next drops the leading when.
        return patterns(RT.next(body));
    }

    // The text of each form, one after another; a fact type takes the constraints that follow it.
    private static String patterns(ISeq forms) {
        StringBuilder drl = new StringBuilder();
        for (; forms != null; forms = forms.next()) {
            Object form = forms.first();
            Object head = form instanceof ISeq ? RT.first(form) : null;
            if (drl.length() > 0) {
                drl.append(' ');
            }
            if (form instanceof Keyword) {
                // :from, :over
                drl.append(((Keyword) form).getName());
            } else if (form instanceof Symbol && RT.booleanCast(call(isTypeVar, form))) {
                drl.append(form).append('(');
                String separator = "";
                // Stops at the first form that is not an operator-headed list, leaving forms on
                // the last constraint taken so the outer loop resumes after it.
                while (forms.next() != null && isConstraint(forms.next().first())) {
                    forms = forms.next();
                    drl.append(separator).append(join(RT.seq(call(toInfixVar, forms.first())), " "));
                    separator = ", ";
                }
                drl.append(')');
            } else if (form instanceof Symbol) {
                // $name binds the pattern that follows
                drl.append(form).append(" :");
            } else if (accumulateSymbol.equals(head)) {
                // The last element is the function and the rest are its patterns, so (accumulate
                // $m Message (count $m)) gives accumulate($m : Message(), count($m)).
                List<Object> parts = new ArrayList<Object>((List<?>) RT.next(form));
                Object function = parts.remove(parts.size() - 1);
                drl.append("accumulate(").append(patterns(RT.seq(parts))).append(", ")
                        .append(patterns(RT.list(function))).append(')');
            } else if (RT.booleanCast(call(accFnVar, head))) {
                // The arguments are printed by Clojure's printer, so (sum $x) gives sum($x).
                drl.append(head).append('(').append(join(RT.next(form), ", ")).append(')');
            } else if (windowSymbol.equals(head)) {
                drl.append(call(windowVar, form));
            } else {
                // Literals and unrecognised lists are printed as Clojure data.
                drl.append(RT.printString(form));
            }
        }
        return drl.toString();
    }

    private static boolean isConstraint(Object form) {
        return form instanceof ISeq && RT.booleanCast(call(operatorPredVar, RT.first(form)));
    }

    private static String join(ISeq parts, String separator) {
        StringBuilder text = new StringBuilder();
        for (; parts != null; parts = parts.next()) {
            // The separator goes only between parts, never after the last one.
            text.append(RT.printString(parts.first())).append(parts.next() != null ? separator : "");
        }
        return text.toString();
    }

    private static Object call(Var var, Object argument) {
        return ((IFn) var.getRawRoot()).invoke(argument);
    }
}
