/*
 * Holds one picked gallery photo: its id, name, uri, path, place in the picked list, selection
 * flag and pick count. It writes itself to a Parcel and reads itself back. Both directions must
 * keep the same field order and encodings.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A photo of the phone's gallery, as picked for a video. */
public class PhotoItem implements Parcelable {
    public Long id;
    public String displayName;
    public Uri uri;
    public String path;
    /** Its place in the picked list. */
    public int index;
    public boolean selected;
    /** How many times it is picked at the moment. */
    public int pickCount;

    public PhotoItem() {
    }

    protected PhotoItem(Parcel in) {
        // A leading byte marks whether an id follows. A 0 byte means a null id with no long
        // written, so reading a long regardless would consume the next field's bytes.
        id = in.readByte() == 0 ? null : in.readLong();
        displayName = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        index = in.readInt();
        // The flag is carried as a byte, and any non-zero byte reads back as true.
        selected = in.readByte() != 0;
        pickCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(displayName);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(index);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(pickCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    @Override
    public String toString() {
        // Only the uri is printed, so two items with the same uri print the same.
        return "PhotoItem{" + uri + "}";
    }
}
