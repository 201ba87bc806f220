package ump;

/** Hears that the consent information was brought up to date. */
public interface ConsentLoadCallback {
    void onLoaded();
}
