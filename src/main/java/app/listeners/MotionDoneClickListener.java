/*
 * Acts only when the MotionLayout holds a result bitmap. It puts that bitmap in
 * AnalyticsLogger.sharedBitmap and returns RESULT_OK with an intent carrying MESSAGE done. It then
 * finishes the layout; without a result, a click does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.layout.MotionLayout;
import analytics.AnalyticsLogger;

public final class MotionDoneClickListener implements View.OnClickListener {

  public final MotionLayout layout;

  public MotionDoneClickListener(MotionLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    if (layout.resultBitmap != null) {
      AnalyticsLogger.sharedBitmap = layout.resultBitmap;
      Intent intent = new Intent(layout, AvnEditorActivity.class);
      intent.putExtra("MESSAGE", "done");
      layout.setResult(Activity.RESULT_OK, intent);
      layout.finish();
    }
  }
}
