package com.core.support.baselib;

/** Built-in ad unit lists used when the synced config has none. */
public class lg {
    public static final String[] other_reward10 = {"ca-app-pub-3940256099942544/5354046379"};
}
