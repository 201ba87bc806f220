/*
 * Opens StickerEraseActivity on the ArtLayout's bitmap, which is handed over through a static
 * field instead of the intent; the intent is tagged openFromArt, and the result returns under
 * request code 1024.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belroto.photoeditor.eraser.StickerEraseActivity;
import com.belroto.photoeditor.layout.ArtLayout;

public final class ArtEraseClickListener implements View.OnClickListener {

  public final ArtLayout layout;

  public ArtEraseClickListener(ArtLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    StickerEraseActivity.cachedBitmap = layout.bitmap;
    Intent intent = new Intent(layout, StickerEraseActivity.class);
    intent.putExtra("openFrom", "openFromArt");
    layout.startActivityForResult(intent, 1024);
  }
}
