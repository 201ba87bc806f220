/*
 * Toggles the camera fragment's list popup on each click and turns the arrow image to match:
 * showing sets rotation 180 and dismissing sets it back to 0. preparePopup runs before every show,
 * and nothing is shown while the activity is finishing.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import com.belroto.photoeditor.R;

public final class PopupToggleClickListener implements View.OnClickListener {

    public final CameraFragment fragment;
    public final ImageView arrowView;

    public PopupToggleClickListener(CameraFragment f, ImageView i) {
        this.fragment = f;
        this.arrowView = i;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listPopup.popup.isShowing()) {
            fragment.listPopup.dismiss();
            arrowView.setImageResource(R.drawable.ic_arrowingdown);
            arrowView.setRotation(0f);
        } else if (!fragment.getActivity().isFinishing()) {
            fragment.preparePopup();
            arrowView.setImageResource(R.drawable.ic_arrowingdown);
            arrowView.setRotation(180f);
            fragment.listPopup.show();
        }
    }
}
