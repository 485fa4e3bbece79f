package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;

// The symbol o when it is a comparison operator of a constraint, else nil.
public final class dsl$operator_QMARK_ extends AFunction {
    private static final IFn operators = (IFn) RT.set(Symbol.intern(null, "=="), Symbol.intern(null, "!="),
            Symbol.intern(null, "<"), Symbol.intern(null, ">"), Symbol.intern(null, "<="), Symbol.intern(null, ">="));

    public Object invoke(Object o) {
        return operators.invoke(o);
    }
}
