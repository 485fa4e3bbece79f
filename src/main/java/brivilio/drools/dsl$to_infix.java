package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.RT;

// (pred l r) as (l pred r).
public final class dsl$to_infix extends AFunction {
    public Object invoke(Object exp) {
        return RT.list(RT.second(exp), RT.first(exp), RT.third(exp));
    }
}
