/*
 * Parses one rule's DRL text into a PackageDescr with a new DrlParser for each call, then has
 * validate check the errors the parser recorded. Text with errors makes validate print them and
 * throw. A DroolsParserException is rethrown unchecked.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.drools.compiler.DrlParser;
import org.drools.compiler.DroolsParserException;
import org.drools.lang.descr.PackageDescr;

// Parses the DRL text of a rule into a PackageDescr; malformed text is refused.
public final class dsl$parse_rule extends AFunction {
    private static final Var validateVar = RT.var("brivilio.drools.dsl", "validate");

    public Object invoke(Object text) {
        DrlParser parser = new DrlParser();
        try {
            PackageDescr rule = parser.parse((String) text);
            ((IFn) validateVar.getRawRoot()).invoke(parser, "Could not parse the rule:\n" + text);
            return rule;
        } catch (DroolsParserException exp) {
            throw Util.runtimeException(exp);
        }
    }
}
