/*
 * Reads a reflected field's modifiers; the argument must be a java.lang.reflect.Field, or the cast
 * throws.
 */
package brivilio.drools;

import clojure.lang.AFunction;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

// True when the field is static.
public final class bridging$static_QMARK_ extends AFunction {
    public Object invoke(Object field) {
        return Modifier.isStatic(((Field) field).getModifiers());
    }
}
