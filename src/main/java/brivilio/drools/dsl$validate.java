/*
 * Rejects a DrlParser that recorded errors: it prints the errors to standard output and throws a
 * RuntimeException whose message is error. Otherwise it returns nil.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.drools.compiler.DrlParser;

// Prints the parser's errors, if it has any, and throws error.
public final class dsl$validate extends AFunction {
    private static final Var printlnVar = RT.var("clojure.core", "println");

    public Object invoke(Object parser, Object error) {
        DrlParser drlParser = (DrlParser) parser;
        if (drlParser.hasErrors()) {
            ((IFn) printlnVar.getRawRoot()).invoke(drlParser.getErrors());
            throw new RuntimeException(String.valueOf(error));
        }
        return null;
    }
}
