package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One of the app's exported videos as My Videos lists it; the video tools receive it as an extra. */
public class VideoAlbumItem implements Parcelable {
    public long id;
    public Uri uri;
    public String path;
    public String displayName;
    /** Duration in ms, and as text. */
    public long duration;
    public String durationText;
    /** Seconds since the epoch. */
    public long dateModified;
    /** A new name the user typed for it, while it is being renamed. */
    public String tag;
    public int position;

    public VideoAlbumItem() {
    }

    protected VideoAlbumItem(Parcel in) {
        id = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        displayName = in.readString();
        duration = in.readLong();
        durationText = in.readString();
        dateModified = in.readLong();
        tag = in.readString();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(displayName);
        dest.writeLong(duration);
        dest.writeString(durationText);
        dest.writeLong(dateModified);
        dest.writeString(tag);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoAlbumItem> CREATOR = new Creator<VideoAlbumItem>() {
        @Override
        public VideoAlbumItem createFromParcel(Parcel in) {
            return new VideoAlbumItem(in);
        }

        @Override
        public VideoAlbumItem[] newArray(int size) {
            return new VideoAlbumItem[size];
        }
    };
}
