/*
 * Carries the crop view's settings and crop rectangle through a save and restore of view state,
 * written to a Parcel and read back field by field. A Parcel holds no field names, so the Parcel
 * constructor must read in exactly the order writeToParcel writes. Adding, removing or reordering
 * a field in one method without the other shifts every later value. For example, displayWidth sits
 * between guideStyle and cropLeft in both methods, although it is declared after cropLeft.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelableCreator;

public final class CropViewSavedState extends View.BaseSavedState {
    /**
     * Android looks up this static CREATOR field to rebuild the state from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(10);
    public CropMode cropShape;
    public int viewWidth;
    public int viewHeight;
    public int imageRotation;
    public GuidelineMode frameMode;
    public GuidelineMode guideMode;
    public boolean showFrame;
    public boolean showGuideline;
    public int guideStyle;
    public float cropLeft;
    public int displayWidth;
    public float cropTop;
    public float cropRight;
    public float cropBottom;
    public float scale;
    public boolean fixAspect;
    public int aspectX;
    public int aspectY;
    public float frameScale;
    public float frameAlpha;
    public boolean flipped;
    public int outputWidth;
    public int outputHeight;
    public Uri sourceUri;
    public Uri resultUri;
    public Bitmap.CompressFormat compressFormat;
    public int compressQuality;
    public boolean showCropOverlay;
    public int maxWidth;
    public int maxHeight;
    public int minWidth;
    public int minHeight;
    public boolean animated;
    public int exifRotation;
    public int frameColor;
    public int gridColor;
    public int handleSize;

    /**
     * Restore path: super consumes the parent state first, then the fields follow in writeToParcel
     * order.
     */
    public CropViewSavedState(Parcel parcel) {
        super(parcel);
        // Enum values travel as Serializable, and so does CompressFormat later on; a null written
        // there reads back as null.
        this.cropShape = (CropMode) parcel.readSerializable();
        this.viewWidth = parcel.readInt();
        this.viewHeight = parcel.readInt();
        this.imageRotation = parcel.readInt();
        this.frameMode = (GuidelineMode) parcel.readSerializable();
        this.guideMode = (GuidelineMode) parcel.readSerializable();
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero int reads back as
        // true.
        this.showFrame = parcel.readInt() != 0;
        this.showGuideline = parcel.readInt() != 0;
        this.guideStyle = parcel.readInt();
        this.displayWidth = parcel.readInt();
        this.cropLeft = parcel.readFloat();
        this.cropTop = parcel.readFloat();
        this.cropRight = parcel.readFloat();
        this.cropBottom = parcel.readFloat();
        this.scale = parcel.readFloat();
        this.fixAspect = parcel.readInt() != 0;
        this.aspectX = parcel.readInt();
        this.aspectY = parcel.readInt();
        this.frameScale = parcel.readFloat();
        this.frameAlpha = parcel.readFloat();
        this.flipped = parcel.readInt() != 0;
        this.outputWidth = parcel.readInt();
        this.outputHeight = parcel.readInt();
        // The Uri class loader lets the parcelable be rebuilt; either Uri may be null, since
        // writeParcelable accepts null.
        this.sourceUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.resultUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.compressFormat = (Bitmap.CompressFormat) parcel.readSerializable();
        this.compressQuality = parcel.readInt();
        this.showCropOverlay = parcel.readInt() != 0;
        this.maxWidth = parcel.readInt();
        this.maxHeight = parcel.readInt();
        this.minWidth = parcel.readInt();
        this.minHeight = parcel.readInt();
        this.animated = parcel.readInt() != 0;
        this.exifRotation = parcel.readInt();
        this.frameColor = parcel.readInt();
        this.gridColor = parcel.readInt();
        this.handleSize = parcel.readInt();
    }

    /**
     * Save path: wraps the superclass state and leaves every field at its Java default (null, 0 or
     * false) for the caller to set.
     */
    public CropViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Parent state goes first so that super(parcel) in the restore constructor consumes the
        // same bytes before the fields are read.
        super.writeToParcel(parcel, flags);
        parcel.writeSerializable(this.cropShape);
        parcel.writeInt(this.viewWidth);
        parcel.writeInt(this.viewHeight);
        parcel.writeInt(this.imageRotation);
        parcel.writeSerializable(this.frameMode);
        parcel.writeSerializable(this.guideMode);
        parcel.writeInt(this.showFrame ? 1 : 0);
        parcel.writeInt(this.showGuideline ? 1 : 0);
        parcel.writeInt(this.guideStyle);
        parcel.writeInt(this.displayWidth);
        parcel.writeFloat(this.cropLeft);
        parcel.writeFloat(this.cropTop);
        parcel.writeFloat(this.cropRight);
        parcel.writeFloat(this.cropBottom);
        parcel.writeFloat(this.scale);
        parcel.writeInt(this.fixAspect ? 1 : 0);
        parcel.writeInt(this.aspectX);
        parcel.writeInt(this.aspectY);
        parcel.writeFloat(this.frameScale);
        parcel.writeFloat(this.frameAlpha);
        parcel.writeInt(this.flipped ? 1 : 0);
        parcel.writeInt(this.outputWidth);
        parcel.writeInt(this.outputHeight);
        // The incoming flags are passed through unchanged to both Uri writes.
        parcel.writeParcelable(this.sourceUri, flags);
        parcel.writeParcelable(this.resultUri, flags);
        parcel.writeSerializable(this.compressFormat);
        parcel.writeInt(this.compressQuality);
        parcel.writeInt(this.showCropOverlay ? 1 : 0);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.animated ? 1 : 0);
        parcel.writeInt(this.exifRotation);
        parcel.writeInt(this.frameColor);
        parcel.writeInt(this.gridColor);
        parcel.writeInt(this.handleSize);
    }
}
