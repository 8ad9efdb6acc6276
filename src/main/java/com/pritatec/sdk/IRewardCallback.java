package com.pritatec.sdk;

/**
 * The game hands this in to showRewardedVideo and is told whether the reward was earned.
 */
public interface IRewardCallback {
    void callback(boolean rewarded);
}
