// Out of the build (see README): the kinds of AnimatorCallbacks that are copies of library
// internals (Material bottom/side sheet, hide-on-scroll and expandable behaviours, slider and tint
// animations, a text field's dropdown icon, appcompat's action bar overlay, a transition helper).
// They reach into private members of those libraries and nothing in the app constructs these kinds;
// the app's own kind stays in AnimatorCallbacks.java.
package app.ads;

import transition.TransitionHelper;

import tinted.TintedViewGroup;

import tintitems.TintState;
import tintitems.TintedItem;

import tint.TintUtils;

import animation.AnimatorHolder;

import seekbar.SeekBarHolder;

import app.callback.TranslatedView;
import app.input.AnimatorController;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

/**
 * One listener class whose behaviour depends on kind, applied to target. target must have the type
 * that kind casts it to, or the first callback throws ClassCastException.
 */
public final class AnimatorCallbacks extends AnimatorListenerAdapter {
   public final int kind;
   public final Object target;

   /**
    * The target comes first and the kind second, although the fields are assigned kind first.
    */
   public AnimatorCallbacks(Object object, int type) {
      super();
      this.kind = type;
      this.target = object;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      // Only kinds 6 and 11 react to a cancel; other kinds fall back to the adapter's empty
      // handler. Animator calls onAnimationEnd after onAnimationCancel, so kind 6's steps run
      // twice on a cancel and must stay repeatable.
      switch (kind) {
         case 6 -> {
            SeekBarHolder holder = (SeekBarHolder)target;
            BubbleSeekBar seekBar = holder.seekBar;

            // f() runs only while b0 is false; n0 is then cleared and the bar invalidated so it
            // redraws.
            if (!seekBar.b0) {
               seekBar.f();
            }

            holder.seekBar.n0 = false;
            holder.seekBar.invalidate();
         }
         // These are the same two field resets as the default branch of onAnimationEnd, so the
         // layout ends in the same state whether its animation is cancelled or finishes.
         case 11 -> {
            ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)target;
            actionBarOverlayLayout.T = null;
            actionBarOverlayLayout.G = false;
         }
         default -> super.onAnimationCancel(animator);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Kinds 0 to 10 have their own branches; any other kind, 11 included, takes the default,
      // which needs an ActionBarOverlayLayout target.
      switch (kind) {
         // A cancel reaches this too, since cancel is followed by end, so the splash screen moves
         // on either way.
         case 0 -> ((SplashBaseActivity)target).proceedAfterAd();
         case 1 -> ((HideBottomViewOnScrollBehavior)target).y = null;
         case 2 -> {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)target;
            // J(5) comes before the layout request. The request is made only when r0 is set and
            // its get() returns a view.
            bottomSheetBehavior.J(5);
            if (bottomSheetBehavior.r0 != null && bottomSheetBehavior.r0.get() != null) {
               ((View)bottomSheetBehavior.r0.get()).requestLayout();
            }
         }
         case 3 -> {
            ((TransitionHelper)target).end();
            // Removing the listener after end() keeps this callback from running again if the same
            // animator is reused.
            animator.removeListener(this);
         }
         case 4 -> {
            TintedViewGroup tintedViewGroup = (TintedViewGroup)target;
            // The loop runs over a copy of items, so changes to the list during setTintList do not
            // disturb it.
            ArrayList arrayList = new ArrayList(tintedViewGroup.items);
            int i = arrayList.size();

            for (int j = 0; j < i; ++j) {
               TintState tintState = ((TintedItem)arrayList.get(j)).state;
               ColorStateList colorStateList = tintState.tintList;
               if (colorStateList != null) {
                  TintUtils.setTintList(tintedViewGroup, colorStateList);
               }
            }
         }
         case 5 -> {
            AnimatorHolder animatorHolder = (AnimatorHolder)target;
            // The holder's animator is cleared only if it is the one that ended, so a newer
            // animator stored in the meantime is kept.
            if ((ValueAnimator)animatorHolder.animator == animator) {
               animatorHolder.animator = null;
            }
         }
         case 6 -> {
            SeekBarHolder holder = (SeekBarHolder)target;
            if (!holder.seekBar.b0) {
               holder.seekBar.f();
            }

            holder.seekBar.n0 = false;
            holder.seekBar.invalidate();
         }

         case 7 -> {
            TranslatedView translatedView = (TranslatedView)target;
            // Translation is zeroed both on the view and through applyOffset, so both end at the
            // same offset.
            translatedView.view.setTranslationY(0.0F);
            translatedView.applyOffset(0.0F);
         }
         case 8 -> {
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)target;
            sideSheetBehavior.x(5);
            if (sideSheetBehavior.M != null && sideSheetBehavior.M.get() != null) {
               ((View)sideSheetBehavior.M.get()).requestLayout();
            }
         }
         case 9 -> {
            AnimatorController animatorController = (AnimatorController)target;
            // reset runs before start, so the controller's animator starts again from its reset
            // state each time an animation ends.
            animatorController.reset();
            animatorController.animator.start();
         }
         case 10 -> {
            ((ExpandableTransformationBehavior)target).o = null;
         }
         default -> {
            ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)target;
            actionBarOverlayLayout.T = null;
            actionBarOverlayLayout.G = false;
         }
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      // Only kind 4 acts on start; at the end, the same items get their whole tint list instead of
      // one color.
      switch (kind) {
         case 4 -> {
            TintedViewGroup tintedViewGroup = (TintedViewGroup)target;
            ArrayList arrayList = new ArrayList(tintedViewGroup.items);
            int i = arrayList.size();

            for (int j = 0; j < i; ++j) {
               TintState tintState = ((TintedItem)arrayList.get(j)).state;
               ColorStateList colorStateList = tintState.tintList;
               if (colorStateList != null) {
                  // getColorForState picks the color for the item's drawableState and falls back
                  // to the list's default color when no state set matches.
                  TintUtils.setTint(tintedViewGroup, colorStateList.getColorForState(tintState.drawableState, colorStateList.getDefaultColor()));
               }
            }
         }
         default -> super.onAnimationStart(animator);
      }
   }
}
