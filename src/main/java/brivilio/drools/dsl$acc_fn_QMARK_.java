package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;

// The symbol f when it names one of Drools' accumulate functions, else nil.
public final class dsl$acc_fn_QMARK_ extends AFunction {
    private static final IFn accumulateFunctions = (IFn) RT.set(Symbol.intern(null, "average"),
            Symbol.intern(null, "min"), Symbol.intern(null, "max"), Symbol.intern(null, "count"),
            Symbol.intern(null, "sum"), Symbol.intern(null, "collectList"), Symbol.intern(null, "collectSet"));

    public Object invoke(Object f) {
        return accumulateFunctions.invoke(f);
    }
}
