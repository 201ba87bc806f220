package ump;

/** Hears that the consent information could not be brought up to date. */
public interface ConfigTask {
    void onFailed(ConsentError error);
}
