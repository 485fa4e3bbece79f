/*
 * Lists, as strings, the names of the fields a class declares, skipping each field for which
 * static? is truthy. The consumer looks up JSON keys by these names and passes the values to the
 * Message constructor by position.
 */
package brivilio.drools;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// The names of a record class's own non-static fields, in declaration order.
public final class bridging$get_record_field_names extends AFunction {
    private static final Var staticPredVar = RT.var("brivilio.drools.bridging", "static?");

    public Object invoke(Object record) {
        List<Object> names = new ArrayList<Object>();
        for (Field field : ((Class<?>) record).getDeclaredFields()) {
            if (!RT.booleanCast(((IFn) staticPredVar.getRawRoot()).invoke(field))) {
                names.add(field.getName());
            }
        }
        return RT.seq(names);
    }
}
