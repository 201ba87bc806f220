// Out of the build (see README): the keyboard-height mode of KeyboardNotchListener is a copy of a
// keyboard-height provider's notch measuring. It works for a KeyboardLayoutState that nothing in the
// app declares or creates; the app's own kind 0 (the adaptive banner's layout listener) stays in
// KeyboardNotchListener.kt.
package com.core.adslib.sdk.important

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.edit
import keyboard.KeyboardLayoutState
import tasks.HeightRunnable

/*
KeyboardNotchListener is a ViewTreeObserver listener. In mode 0 it forwards the layout event to
BannerAdsManager. In any other mode it works for a KeyboardLayoutState, detects whether the keyboard
is opened or not and computes the height of the keyboard. While the keyboard is closed the height of
the notch is stored in sharedPreferences; once it is opened the sum of the height of keyboard and the
height of notch is stored as the actual height of keyboard.
 */

class KeyboardNotchListener(val target: Any, val mode: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            // In mode 0 target must be a BannerAdsManager, otherwise a KeyboardLayoutState. A
            // mismatch makes the cast throw ClassCastException.
            0 -> BannerAdsManager.onAdaptiveLayoutReady(target as BannerAdsManager)
            else -> {
                val keyboardLayoutState = target as KeyboardLayoutState
                val windowManager: WindowManager = keyboardLayoutState.activity.windowManager
                //            Get size of screen
                val size = Point()
                windowManager.defaultDisplay.getSize(size)

//                 Get the root view
                val rootView: View = keyboardLayoutState.rootView
                // Work out how much of the root view is being used by the keyboard
                val visibleDisplayFrame = Rect()
                rootView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
//            Get the current device orientation
                val orientation =
                    keyboardLayoutState.activity.resources.configuration.orientation

                //                Get the height of the cutout display (if there is one). Only applicable if on Android P or above.
                var cutoutHeight = 0
                val decorView: View? = keyboardLayoutState.activity.window.decorView
                // rootWindowInsets.displayCutout needs API 28 (P), so below that cutoutHeight
                // stays 0.
                if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val displayCutout = decorView.rootWindowInsets.displayCutout
                    if (displayCutout != null) {
                        //               Only cutouts at the top edge count as the notch
                        cutoutHeight = displayCutout.boundingRects
                            .sumOf { if (it.top == 0) it.bottom - it.top else 0 }
                    }
                }
//                Get the height of the keyboard
                val keyboardHeight: Int = size.y + cutoutHeight - visibleDisplayFrame.bottom

                //            Only react when the height of the keyboard has changed
                if (keyboardHeight != keyboardLayoutState.lastKeyboardHeight) {
                    for (holder in keyboardLayoutState.holders) {
//                    Get the context
                        val activity  = holder.activity
//                    Post update with new height
                        if (keyboardHeight > 0) {
                            // Adds the notch stored while closed: 800 + 80 = 880. With no stored
                            // notch the default -1 is added, giving 799. Nothing is posted or
                            // stored when keyboardTarget is null.
                            activity.keyboardTarget?.let {
                                val heightOfKeyboard = activity.getSharedPreferences("QUSHOT", Context.MODE_PRIVATE)
                                    .getInt("height_of_notch", -1) + keyboardHeight
                                val runnable = HeightRunnable(heightOfKeyboard, 12, it)
                                // Handler() binds to the calling thread's looper. Layout callbacks
                                // run on the UI thread, so the runnable runs there after this
                                // pass.
                                Handler().post(runnable)
                                //Store the height of the keyboard including the notch
                                activity.getSharedPreferences("QUSHOT", Context.MODE_PRIVATE)
                                    .edit{
                                        putInt("height_of_keyboard", heightOfKeyboard)
                                    }
                            }
                        } else {
                            //Store the notch value to get the actual height of keyboard in coming event
                            activity.getSharedPreferences("QUSHOT", Context.MODE_PRIVATE)
                                .edit {
                                    // Negated to store a positive value: -80 becomes 80.
                                    putInt("height_of_notch", -keyboardHeight)
                                }
                        }
                    }
                }
//                Update the last keyboard height
                keyboardLayoutState.lastKeyboardHeight = keyboardHeight
            }
        }
    }
}
