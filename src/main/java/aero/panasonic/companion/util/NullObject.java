package aero.panasonic.companion.util;

import java.lang.reflect.Proxy;

/**
 * Makes an implementation of an interface whose methods do nothing (and return the type's default
 * value), used as the "no view attached" placeholder of presenters.
 */
public final class NullObject {

  private NullObject() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T create(Class<T> type) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
      Class<?> returnType = method.getReturnType();
      if (method.getDeclaringClass() == Object.class) {
        switch (method.getName()) {
          case "equals": return proxy == args[0];
          case "hashCode": return System.identityHashCode(proxy);
          case "toString": return "NullObject(" + type.getSimpleName() + ")";
          default: return null;
        }
      }
      if (returnType == boolean.class) return false;
      if (returnType == int.class) return 0;
      if (returnType == long.class) return 0L;
      if (returnType == float.class) return 0f;
      if (returnType == double.class) return 0d;
      if (returnType == short.class) return (short) 0;
      if (returnType == byte.class) return (byte) 0;
      if (returnType == char.class) return (char) 0;
      return null;
    });
  }
}
