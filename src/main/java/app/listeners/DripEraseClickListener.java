/*
 * Opens StickerEraseActivity on the DripLayout's dripBitmap, which is handed over through a static
 * field instead of the intent; the intent is tagged openFromDrip, and the result returns under
 * request code 1024.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belroto.photoeditor.eraser.StickerEraseActivity;
import com.belroto.photoeditor.layout.DripLayout;

public final class DripEraseClickListener implements View.OnClickListener {

  public final DripLayout layout;

  public DripEraseClickListener(DripLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    StickerEraseActivity.cachedBitmap = layout.dripBitmap;
    Intent intent = new Intent(layout, StickerEraseActivity.class);
    intent.putExtra("openFrom", "openFromDrip");
    layout.startActivityForResult(intent, 1024);
  }
}
