/*
 * A plain holder for one album: every field is read and written through a getter and setter pair
 * with no checks, and albumId is also public.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import java.util.List;

/** A music category (album) and its tracks, one row of the MusicGroup table; hidden when isGone. */
public class MusicGroup {
    public int albumId;
    private String albumName;
    private String albumDesc;
    private String albumCover;
    private boolean isGone;
    /**
     * Stored apart from listItem and never derived from it, so nothing here keeps numberTrack
     * equal to the list's size. A setter call on one leaves the other as it was.
     */
    private int numberTrack;
    private List<Music> listItem;
    private String rootUrl;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    /**
     * The flag defaults to false, so a group that never gets a setGone call is shown.
     */
    public boolean getGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public int getNumberTrack() {
        return numberTrack;
    }

    public void setNumberTrack(int numberTrack) {
        this.numberTrack = numberTrack;
    }

    public List<Music> getListItem() {
        return listItem;
    }

    public void setListItem(List<Music> listItem) {
        this.listItem = listItem;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }
}
