package brivilio.drools;

import clojure.lang.AFunction;

// The DRL text of rule sname: its conditions l-exp, its consequence the action stored under sname.
public final class dsl$rule_body extends AFunction {
    public Object invoke(Object sname, Object lExp) {
        return "import brivilio.drools.bridging.Message\n"
                + "global clojure.lang.IDeref actions\n"
                + "dialect \"mvel\"\n"
                + "declare Message\n"
                + "    @role(event)\n"
                + "end\n"
                + "rule \"" + sname + "\"\n"
                + "when\n"
                + "    " + lExp + "\n"
                + "then\n"
                + "    actions.deref().get(\"" + sname + "\").invoke();\n"
                + "end\n";
    }
}
