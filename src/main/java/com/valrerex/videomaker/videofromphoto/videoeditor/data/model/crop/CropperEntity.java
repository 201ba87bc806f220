package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.crop;

/** One ratio choice of the video crop screen: its icon, its label and the tag its analytics event names. */
public class CropperEntity {
    private final int id;
    private final int source;
    private final String name;
    private final String tag;

    public CropperEntity(int id, int source, String name, String tag) {
        this.id = id;
        this.source = source;
        this.name = name;
        this.tag = tag;
    }

    public int getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
