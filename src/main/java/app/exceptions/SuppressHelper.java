package app.exceptions;

import jvm.Checks;

import java.lang.reflect.Method;

import f9.b_2;
import f9.c_2;
import u8.e_2;

public class SuppressHelper {

   public c_2 createStrategy() {
      return new b_2();
   }

   /**
    * Attaches exception to cause as a suppressed throwable. Does nothing when no matching method
    * was found. Anything thrown is rethrown as is, without being declared.
    */
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Checks.requireNonNullParam(cause, "cause");
         Checks.requireNonNullParam(exception, "exception");
         Method addSuppressed = Reflection.addSuppressedMethod;
         if (addSuppressed != null) {
            addSuppressed.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws T {
      throw (T) e;
   }

   // Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() reflectively.
   private static final class Reflection {

      public static final Reflection INSTANCE = new Reflection();
      public static final Method addSuppressedMethod;
      public static final Method getSuppressedMethod;

      static {
         // Runs once, on first access to this class, so the lookup cost is paid a single time.
         final Method[] throwableMethods = Throwable.class.getMethods();
         Checks.requireNonNull(throwableMethods, "throwableMethods");
         int length = throwableMethods.length;
         Method found;
         int index = 0;
         // Keeps the first public method named addSuppressed whose parameter types pass the e_2.j
         // check. Stays null when none match, which turns addSuppressed into a no-op.
         while (true) {
            if (index >= length) {
               found = null;
               break;
            }
            found = throwableMethods[index];
            boolean matches = false;
            if (Checks.areEqual(found.getName(), "addSuppressed")) {
               Class[] parameterTypes = found.getParameterTypes();
               Checks.requireNonNull(parameterTypes, "it.parameterTypes");
               if (Checks.areEqual(e_2.j(parameterTypes), Throwable.class)) {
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
         // Matched by name only; the first getSuppressed found wins, or null if there is none.
         for (Method method : throwableMethods) {
            if (Checks.areEqual(method.getName(), "getSuppressed")) {
               suppressedGetter = method;
               break;
            }
         }
         getSuppressedMethod = suppressedGetter;
      }
   }
}
