/*
 * Turns the keyword into the window kind and joins the remaining parts, with no separator, as its
 * argument.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

// (window :time 1 m) as window:time(1m), (window :length 10) as window:length(10).
public final class dsl$window extends AFunction {
    public Object invoke(Object exp) {
        StringBuilder size = new StringBuilder();
        // Skips the window symbol and the keyword; for (window :time 1 m) this appends 1 then m,
        // giving "1m".
        for (ISeq parts = RT.next(RT.next(exp)); parts != null; parts = parts.next()) {
            size.append(parts.first());
        }
        return "window:" + ((Keyword) RT.second(exp)).getName() + "(" + size + ")";
    }
}
