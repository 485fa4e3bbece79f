/*
 * Subclasses ByteArrayOutputStream so each overridden method can be redirected to a Clojure
 * function stored in a per-instance map keyed by method name. Every override looks up its own name
 * in that map and, when a function is found, calls it with this followed by the arguments, boxing
 * int arguments as Clojure numbers; otherwise it falls through to the inherited behaviour.
 * Overloads share one key, so the single function under "write" or under "toString" must accept
 * every arity those overloads pass. Until the map is set, each lookup yields null and the stream
 * behaves like a plain ByteArrayOutputStream.
 */
package clojure.tools.logging.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class ByteArrayOutputStream$0 extends ByteArrayOutputStream implements IProxy {
  /**
   * Volatile so a mapping installed on one thread is seen by methods running on another; RT.get on
   * a null map returns null, which is what sends an uninitialized instance to the superclass
   * methods.
   */
  private volatile IPersistentMap __clojureFnMap;

  public ByteArrayOutputStream$0() {
  }

  /**
   * Passes the initial buffer capacity to the superclass, which rejects a negative size.
   */
  public ByteArrayOutputStream$0(final int size) {
    super(size);
  }

  public void __initClojureFnMappings(final IPersistentMap m) {
    __clojureFnMap = m;
  }

  /**
   * Conjoins m onto the current map, so entries in m replace those with the same names and the
   * rest stay; __initClojureFnMappings must come first, since cons on a null map fails.
   */
  public void __updateClojureFnMappings(final IPersistentMap m) {
    __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
  }

  public IPersistentMap __getClojureFnMappings() {
    return __clojureFnMap;
  }

  @Override
  public boolean equals(final Object obj) {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "equals");
    // The override's result is cast to Boolean and unboxed, so it must return a Boolean; null or
    // another type throws instead of falling back to super.
    return (overrideFn != null) ? (Boolean) overrideFn.invoke(this, obj) : super
        .equals(obj);
  }

  @Override
  public void write(final int n) {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "write");
    if (overrideFn != null) {
      overrideFn.invoke(this, Numbers.num(n));
    }
    else {
      super.write(n);
    }
  }

  @Override
  public void flush() {
    // The try and sneakyRethrow let a checked exception from the override or from the inherited
    // flush pass out, because this signature declares none.
    try {
      final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "flush");
      if (overrideFn != null) {
        overrideFn.invoke(this);
      }
      else {
        super.flush();
      }
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public String toString() {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "toString");
    return (overrideFn != null) ? (String) overrideFn.invoke(this) : super.toString();
  }

  @Override
  public String toString(final int hibyte) {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "toString");
    return (overrideFn != null) ? (String) overrideFn.invoke(this, Numbers.num(hibyte))
        : super.toString(hibyte);
  }

  @Override
  public Object clone() {
    try {
      final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "clone");
      // The override's result is returned as is, with no check that it is a copy or even a
      // ByteArrayOutputStream.
      return (overrideFn != null) ? overrideFn.invoke(this) : super.clone();
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public String toString(final String charsetName) {
    try {
      final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "toString");
      // Same key as the other toString overloads; here the function receives the charset name as a
      // String, and an unknown charset in the fallback raises a checked exception that passes out
      // unwrapped.
      return (overrideFn != null) ? (String) overrideFn.invoke(this, charsetName) : super
          .toString(charsetName);
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public void reset() {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "reset");
    if (overrideFn != null) {
      overrideFn.invoke(this);
    }
    else {
      super.reset();
    }
  }

  @Override
  public void write(final byte[] bytes) {
    try {
      final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "write");
      if (overrideFn != null) {
        overrideFn.invoke(this, bytes);
      }
      else {
        super.write(bytes);
      }
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public void write(final byte[] bytes, final int offset, final int length) {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "write");
    if (overrideFn != null) {
      // Offset and length are boxed separately, so the function gets four arguments: this, the
      // array and two numbers.
      overrideFn.invoke(this, bytes, Numbers.num(offset), Numbers.num(length));
    }
    else {
      super.write(bytes, offset, length);
    }
  }

  @Override
  public int hashCode() {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "hashCode");
    // Any Number the override returns is narrowed with intValue, so a long outside int range wraps
    // instead of failing.
    return (overrideFn != null) ? ((Number) overrideFn.invoke(this)).intValue()
        : super.hashCode();
  }

  @Override
  public void close() {
    try {
      final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "close");
      if (overrideFn != null) {
        overrideFn.invoke(this);
      }
      else {
        super.close();
      }
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public void writeTo(final OutputStream out) {
    try {
      final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "writeTo");
      if (overrideFn != null) {
        overrideFn.invoke(this, out);
      }
      else {
        super.writeTo(out);
      }
    }
    catch (final Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public int size() {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "size");
    // As with hashCode, the override's result must be a Number and is narrowed to int.
    return (overrideFn != null) ? ((Number) overrideFn.invoke(this)).intValue() : super
        .size();
  }

  @Override
  public byte[] toByteArray() {
    final IFn overrideFn = (IFn) RT.get(__clojureFnMap, "toByteArray");
    return (overrideFn != null) ? (byte[]) overrideFn.invoke(this) : super.toByteArray();
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable obj) throws T {
    // The cast to T is unchecked and erased, so obj itself is thrown whatever its type.
    throw (T) obj;
  }
}
