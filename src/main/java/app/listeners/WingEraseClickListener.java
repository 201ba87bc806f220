/*
 * Opens StickerEraseActivity on the WingLayout's bitmap, which is handed over through a static
 * field instead of the intent; the intent is tagged openFromWing, and the result returns under
 * request code 1024.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belroto.photoeditor.eraser.StickerEraseActivity;
import com.belroto.photoeditor.layout.WingLayout;

public final class WingEraseClickListener implements View.OnClickListener {

  public final WingLayout layout;

  public WingEraseClickListener(WingLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    StickerEraseActivity.cachedBitmap = layout.bitmap;
    Intent intent = new Intent(layout, StickerEraseActivity.class);
    intent.putExtra("openFrom", "openFromWing");
    layout.startActivityForResult(intent, 1024);
  }
}
