/*
 * Describes one music track as it arrives in JSON and as it moves between Android components. Gson
 * fills the @SerializedName fields and skips the transient ones, which are set locally.
 * writeToParcel and the Parcel constructor carry almost every field in one fixed order, so a new
 * field has to be added to both at the same position. Each nullable Boolean travels as one byte: 0
 * for null, 1 for true and 2 for false. The two MusicState fields live only in memory and start at
 * stop and not-downloaded on every new instance, including one rebuilt from a Parcel.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.music2.DownloadState;
import app.music2.PlayState;
import app.music2.MusicState;
import app.music2.PlayState2;

public class Music implements Parcelable {
    @SerializedName("idMusic")
    private Integer idMusic;

    @SerializedName("isRemovedFromTrack")
    private Boolean isRemovedFromTrack;

    @SerializedName("created")
    private String created;

    @SerializedName("nameMusic")
    private String nameMusic;

    @SerializedName("authorMusic")
    private String authorMusic;

    @SerializedName("thumbMusic")
    private String thumbMusic;

    @SerializedName("isFree")
    private Boolean isFree;

    @SerializedName("isPro")
    private Boolean isPro;

    /**
     * Starts as false instead of null, so a track whose JSON has no isReward key still reads false
     * when Gson builds it through the public no-argument constructor.
     */
    @SerializedName("isReward")
    private Boolean isReward = false;

    @SerializedName("mp3File")
    private String mp3File;

    @SerializedName("duration")
    private String duration;

    @SerializedName("size")
    private String size;

    @SerializedName("sampleRate")
    private String sampleRate;

    /**
     * Stays null, not empty, when the JSON has no license key, so callers of getLicense must
     * handle null.
     */
    @SerializedName("license")
    private List<String> license = null;

    private boolean isDownloaded;
    private String path;
    private String originPath;

    /**
     * Audio extension  .mp3,...
     */
    private String type = ".mp3";
    /**
     * Marked transient so Gson neither reads nor writes them. writeToParcel still sends resID,
     * isMusicRaw, trackDuration, isLocal and uri, so they survive a Parcel round trip but not a
     * JSON one.
     */
    public transient int resID;
    public transient boolean isMusicRaw = false;
    public transient long trackDuration = 0;
    public transient boolean isLocal = false;
    public transient Uri uri;

    /**
     * Not serialized anywhere: a fresh Music, whether built by Gson, by new or from a Parcel,
     * starts with playback STOP and download NOT_DOWNLOAD, so setState or setStateDownload must be
     * called again after a round trip.
     */
    private transient MusicState stateMusic=new PlayState(PlayState2.STOP);
    private transient MusicState stateDownload=new DownloadState(PlayState2.NOT_DOWNLOAD);

    public MusicState getState() {
        return stateMusic;
    }

    public MusicState getStateDownload() {
        return stateDownload;
    }

    public void setState(MusicState state) {
        this.stateMusic = state;
    }

    public void setStateDownload(MusicState stateDownload) {
        this.stateDownload = stateDownload;
    }

    public Music() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong bytes. idMusic comes after a presence byte, so a 0 byte means no int
     * follows and idMusic stays null.
     */
    public Music(Parcel in) {
        if (in.readByte() == 0) {
            idMusic = null;
        } else {
            idMusic = in.readInt();
        }
        byte tmpIsRemovedFromTrack = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true and anything else gives false.
        // For example, isRemovedFromTrack = false was written as 2, which is neither 0 nor 1, so
        // it reads back as false.
        isRemovedFromTrack = tmpIsRemovedFromTrack == 0 ? null : tmpIsRemovedFromTrack == 1;
        created = in.readString();
        nameMusic = in.readString();
        authorMusic = in.readString();
        thumbMusic = in.readString();
        byte tmpIsFree = in.readByte();
        isFree = tmpIsFree == 0 ? null : tmpIsFree == 1;
        byte tmpIsPro = in.readByte();
        isPro = tmpIsPro == 0 ? null : tmpIsPro == 1;
        byte tmpIsReward = in.readByte();
        isReward = tmpIsReward == 0 ? null : tmpIsReward == 1;
        mp3File = in.readString();
        duration = in.readString();
        size = in.readString();
        sampleRate = in.readString();
        // Pairs with writeStringList in writeToParcel.
        license = in.createStringArrayList();
        isDownloaded = in.readByte() != 0;
        path = in.readString();
        originPath = in.readString();
        type = in.readString();
        trackDuration = in.readLong();
        isMusicRaw = in.readByte() != 0;
        isLocal = in.readByte() != 0;
        // Passes Uri's class loader so the stored Uri can be rebuilt; pairs with writeParcelable
        // in writeToParcel.
        uri = in.readParcelable(Uri.class.getClassLoader());
        resID = in.readInt();
    }

    /**
     * Lets Android rebuild Music objects and arrays from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    public Integer getIdMusic() {
        return idMusic;
    }

    public void setIdMusic(Integer idMusic) {
        this.idMusic = idMusic;
    }

    public Boolean getIsRemovedFromTrack() {
        return isRemovedFromTrack;
    }

    public void setIsRemovedFromTrack(Boolean isRemovedFromTrack) {
        this.isRemovedFromTrack = isRemovedFromTrack;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getNameMusic() {
        return nameMusic;
    }

    public void setNameMusic(String nameMusic) {
        this.nameMusic = nameMusic;
    }

    public String getAuthorMusic() {
        return authorMusic;
    }

    public void setAuthorMusic(String authorMusic) {
        this.authorMusic = authorMusic;
    }

    public String getThumbMusic() {
        return thumbMusic;
    }

    public void setThumbMusic(String thumbMusic) {
        this.thumbMusic = thumbMusic;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public Boolean getIsReward() {
        return isReward;
    }

    public void setIsReward(Boolean isReward) {
        this.isReward = isReward;
    }

    public String getMp3File() {
        return mp3File;
    }

    public void setMp3File(String mp3File) {
        this.mp3File = mp3File;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public List<String> getLicense() {
        return license;
    }

    public void setLicense(List<String> license) {
        this.license = license;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    /**
     * Prefers originPath and falls back to path only when originPath is null. For example, path
     * "/a/x.mp3" with originPath null returns "/a/x.mp3", and after setPathFileOrigin("/b/y.mp3")
     * it returns "/b/y.mp3".
     */
    public String getPathFileOrigin() {
        return this.originPath == null ? this.path : this.originPath;
    }

    /**
     * Writes originPath, not path, so it acts like setOriginPath and makes getPathFileOrigin
     * return this value while it is non-null.
     */
    public void setPathFileOrigin(String path) {
        this.originPath = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public boolean isMusicRaw() {
        return isMusicRaw;
    }

    public void setMusicRaw(boolean musicRaw) {
        isMusicRaw = musicRaw;
    }

    public long getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(long trackDuration) {
        this.trackDuration = trackDuration;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the id because writeInt cannot carry null; the constructor
        // checks this byte before reading the int.
        if (idMusic == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idMusic);
        }
        // Encodes each Boolean as 0 for null, 1 for true and 2 for false, so the reader can tell
        // null apart from false.
        dest.writeByte((byte) (isRemovedFromTrack == null ? 0 : isRemovedFromTrack ? 1 : 2));
        dest.writeString(created);
        dest.writeString(nameMusic);
        dest.writeString(authorMusic);
        dest.writeString(thumbMusic);
        dest.writeByte((byte) (isFree == null ? 0 : isFree ? 1 : 2));
        dest.writeByte((byte) (isPro == null ? 0 : isPro ? 1 : 2));
        dest.writeByte((byte) (isReward == null ? 0 : isReward ? 1 : 2));
        dest.writeString(mp3File);
        dest.writeString(duration);
        dest.writeString(size);
        dest.writeString(sampleRate);
        dest.writeStringList(license);
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeString(path);
        dest.writeString(originPath);
        dest.writeString(type);
        // trackDuration, isMusicRaw, isLocal, uri and resID are transient for Gson but still sent
        // here, and their order must match the tail of the Parcel constructor.
        dest.writeLong(trackDuration);
        dest.writeByte((byte) (isMusicRaw ? 1 : 0));
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeParcelable(uri, flags);
        dest.writeInt(resID);
    }
}
