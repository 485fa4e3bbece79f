package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.Named;

// True when the symbol names a fact type: its name starts with a capital letter.
public final class dsl$is_type_QMARK_ extends AFunction {
    public Object invoke(Object t) {
        return Character.isUpperCase(((Named) t).getName().charAt(0));
    }
}
