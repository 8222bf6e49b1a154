package com.umeng.update;

/**
 * Stand-in for Umeng's update listener (see UmengUpdateAgent).
 * updateStatus: 0 a newer version exists (updateInfo names it), 1 none, 2 not checked: no Wi-Fi.
 */
public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
