/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and hands out a Random instance. The nested Reflection holder scans Throwable's
 * public methods once, in its static initializer, and caches what it finds. addSuppressed reads
 * that cache and does nothing when no matching method was found. Anything thrown during the checks
 * or the call leaves addSuppressed unchanged through sneakyRethrow.
 */
package app.exceptions;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class SuppressHelper {

   /**
    * Each call builds a new FallbackThreadLocalRandom; nothing is cached.
    */
   public Random createStrategy() {
      return new FallbackThreadLocalRandom();
   }

   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         // The first read of this field loads Reflection and runs its scan, so later calls reuse
         // the cached Method.
         Method addSuppressed = Reflection.addSuppressedMethod;
         if (addSuppressed != null) {
            addSuppressed.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // The catch also covers the null checks above, so the exception for a null argument
         // propagates as the same object rather than being wrapped.
         throw sneakyRethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws T {
      // The cast is erased at runtime, so e itself is thrown and no value is ever returned; the
      // RuntimeException return type only lets callers write throw sneakyRethrow(...).
      throw (T) e;
   }

   // Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() reflectively.
   private static final class Reflection {

      public static final Reflection INSTANCE = new Reflection();
      public static final Method addSuppressedMethod;
      public static final Method getSuppressedMethod;

      static {
         final Method[] throwableMethods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
         int length = throwableMethods.length;
         Method found;
         int index = 0;
         // Keeps the first public method named addSuppressed whose only parameter type is
         // Throwable. Stays null when none match, which turns addSuppressed into a no-op.
         while (true) {
            if (index >= length) {
               found = null;
               break;
            }
            found = throwableMethods[index];
            boolean matches = false;
            if (Intrinsics.areEqual(found.getName(), "addSuppressed")) {
               Class[] parameterTypes = found.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
               // singleOrNull yields null unless there is exactly one parameter, so only a
               // one-argument overload taking Throwable matches.
               if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                  matches = true;
               }
            }
            if (matches) {
               break;
            }
            ++index;
         }
         addSuppressedMethod = found;

         Method suppressedGetter = null;
         // Unlike the search above, this takes the first method named getSuppressed without
         // checking its parameters.
         for (Method method : throwableMethods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
               suppressedGetter = method;
               break;
            }
         }
         getSuppressedMethod = suppressedGetter;
      }
   }
}
