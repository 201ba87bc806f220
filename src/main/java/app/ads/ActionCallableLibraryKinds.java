// Out of the build (see README): kinds 1 and the default of ActionCallable are copies of the ads SDK's
// internals (its ad request loader and its response wrapper). Nothing in the app constructs those
// kinds; the app's own kinds 0 and 2 stay in ActionCallable.java.
package app.ads;

import adrequest.AdRequest2;

import java.io.IOException;
import java.util.concurrent.Callable;

import adresponse.AdConfig;
import adresponse.AdResponseWrapper;

/**
 * Runs one of several background tasks chosen by kind. target must have the type that kind's
 * branch casts to, or the call throws ClassCastException.
 */
public final class ActionCallable implements Callable {
   public final int kind;
   public final Object target;

   public ActionCallable(Object object, int type) {
      super();
      this.kind = type;
      this.target = object;
   }

   @Override
   public final Object call() throws IOException {
      switch (kind) {
         case 1 -> {
            return ((AdRequest2) target).load();
         }
         // Every other kind wraps target as an AdConfig.
         default -> {
            return new AdResponseWrapper((AdConfig) target);
         }
      }
   }

}
