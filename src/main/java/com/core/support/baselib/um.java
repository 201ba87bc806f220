/*
 * Plain record with private fields and getters only. Nothing here assigns the fields, so until
 * they are filled an int reads 0 and a String or array reads null.
 */
package com.core.support.baselib;

/** The app's config record as the config server sends it. */
public class um {
    private String packId;
    private int isservices;
    private String admob_fil;
    private int ismyads;
    private int shortcut;
    private int debug;
    private int timepopshow;
    private int timeafterintall;
    private String[] other_reward10;

    public String getPackId() {
        return packId;
    }

    public int getIsservices() {
        return isservices;
    }

    public String getAdmob_fil() {
        return admob_fil;
    }

    public int getIsmyads() {
        return ismyads;
    }

    public int getShortcut() {
        return shortcut;
    }

    public int getDebug() {
        return debug;
    }

    public int getTimepopshow() {
        return timepopshow;
    }

    public int getTimeafterintall() {
        return timeafterintall;
    }

    /**
     * Returns the array itself, so a caller changing its elements changes this record's list too.
     */
    public String[] getOther_reward10() {
        return other_reward10;
    }
}
