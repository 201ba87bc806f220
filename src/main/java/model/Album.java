/*
 * Holds one gallery bucket (its id, name, cover, date text and photo list) so it can be passed
 * through a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. Equality and hashing use bucketId alone.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/** One folder (bucket) of the phone's gallery and its photos; two albums are equal when their bucket is. */
public class Album implements Parcelable {
    public long bucketId;
    public String bucketName;
    public Uri coverUri;
    public String dateString;
    public List<PhotoItem> photos = new ArrayList<>();

    public Album() {
    }

    /**
     * The reads must follow writeToParcel's order field by field, because swapping two of them
     * would shift every later value.
     */
    protected Album(Parcel in) {
        bucketId = in.readLong();
        bucketName = in.readString();
        coverUri = in.readParcelable(Uri.class.getClassLoader());
        dateString = in.readString();
        photos = in.createTypedArrayList(PhotoItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bucketId);
        dest.writeString(bucketName);
        dest.writeParcelable(coverUri, flags);
        dest.writeString(dateString);
        dest.writeTypedList(photos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Name, cover and photos are ignored, so two albums with the same bucketId but different
        // photo lists are equal, and a set keeps only one of them.
        return other instanceof Album && ((Album) other).bucketId == bucketId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bucketId);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
