/*
 * Updates one count label on the package manager screen from observed data, with index choosing
 * which label. Index 0 expects a sticker count as an Integer, 1 a list of frames, and any other
 * index a list of fonts. The count is stored on the activity before the label text is set.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ManagerCountObserver implements Observer {
    public final int index;
    public final ManagerPackageActivity activity;

    public ManagerCountObserver(ManagerPackageActivity managerPackageActivity, int i) {
        this.index = i;
        this.activity = managerPackageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ManagerPackageActivity managerPackageActivity = this.activity;
        switch (this.index) {
            case 0:
                Integer num = (Integer) obj;
                managerPackageActivity.stickerCount = num;
                // Unboxing requires a non-null value. For example, 4 becomes "4 " followed by the
                // label string, while 0 or below shows the fixed empty-state text.
                if (num.intValue() > 0) {
                    managerPackageActivity.tvNumberSticker.setText(num + " " + managerPackageActivity.getString(2131951980));
                } else {
                    managerPackageActivity.tvNumberSticker.setText(2131951969);
                }
                return;
            case 1:
                List list = (List) obj;
                // For lists the size is the count, so the observed list itself must not be null.
                managerPackageActivity.frameCount = list.size();
                if (managerPackageActivity.frameCount > 0) {
                    managerPackageActivity.tvNumberFrame.setText(managerPackageActivity.frameCount + " " + managerPackageActivity.getString(2131951941));
                } else {
                    managerPackageActivity.tvNumberFrame.setText(2131951968);
                }
                return;
            // Every index other than 0 and 1 lands here, e.g. 2 updates the font label; fonts
            // reuse the same label strings as frames.
            default:
                List list2 = (List) obj;
                managerPackageActivity.fontCount = list2.size();
                if (managerPackageActivity.fontCount > 0) {
                    managerPackageActivity.tvNumberFont.setText(managerPackageActivity.fontCount + " " + managerPackageActivity.getString(2131951941));
                } else {
                    managerPackageActivity.tvNumberFont.setText(2131951968);
                }
                return;
        }
    }
}
