/*
 * Holds the shared fields and accessors of a downloadable pack, while each concrete subclass names
 * its kind through getItemType and supplies the Parcelable code. The Boolean flags and size are
 * wrapper types, so they can be null. Reading one straight into an if or a boolean unboxes it,
 * which throws NullPointerException when the value is null. eventId and size are public, so
 * callers can also set them directly without the setters.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcelable;
import java.util.List;

/**
 * A downloadable pack of items (stickers, fonts or frames) as the GroupSticker, GroupFont and
 * GroupFrame tables store it; listItem (the pack's items) is kept as JSON text.
 */
public abstract class GroupItem implements Parcelable, Cloneable {
    /** A field by field copy, or null when the copy cannot be made. */
    @Override
    public GroupItem clone() {
        // Object.clone copies field references, so the copy and the original share the same
        // listItem list. Changing an element through one shows in the other, while setListItem on
        // one replaces only its own reference.
        try {
            return (GroupItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int eventId;
    protected String eventName;
    protected String urlThumb;
    protected String urlZip;
    protected Boolean isAsset;
    protected Boolean isPro;
    protected Boolean isFree;
    protected Boolean isAdReward;
    protected Boolean isDownloaded;
    protected String timeCreate;
    /**
     * A raw List, so nothing here checks what its elements are; a reader that casts them fails
     * only when it reaches a wrong element.
     */
    protected List listItem;
    protected String rootUrl;
    public Long size;

    /**
     * Lets a caller tell which kind of pack a GroupItem is without checking its class.
     */
    public abstract ItemType getItemType();

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    public Boolean isAsset() {
        return isAsset;
    }

    public void setAsset(Boolean asset) {
        isAsset = asset;
    }

    public Boolean isPro() {
        return isPro;
    }

    public void setPro(Boolean pro) {
        isPro = pro;
    }

    public Boolean isFree() {
        return isFree;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public Boolean isAdReward() {
        return isAdReward;
    }

    public void setAdReward(Boolean adReward) {
        isAdReward = adReward;
    }

    public Boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Returns the same field as isDownloaded; both names read one value.
     */
    public Boolean getDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(String timeCreate) {
        this.timeCreate = timeCreate;
    }

    public List getListItem() {
        return listItem;
    }

    public void setListItem(List listItem) {
        this.listItem = listItem;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
