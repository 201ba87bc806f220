package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * One listener for many animations: kind picks the behavior, and target must match the type that
 * kind's branch casts to. Kind 0: the splash progress animation ended, so the splash goes on.
 */
public final class AnimatorCallbacks extends AnimatorListenerAdapter {
   public final int kind;
   public final Object target;

   public AnimatorCallbacks(Object object, int type) {
      super();
      this.kind = type;
      this.target = object;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (kind) {
         case 0 -> ((SplashBaseActivity)target).proceedAfterAd();
      }
   }
}
