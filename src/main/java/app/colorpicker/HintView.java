package app.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A short hint shown over a tool's preview. */
public class HintView extends AppCompatTextView {
    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
