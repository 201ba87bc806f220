package com.core.adslib.sdk;

/** The ads kit's per-screen ad holder; BaseActivity keeps a slot for one. */
public final class AdManager {
}
