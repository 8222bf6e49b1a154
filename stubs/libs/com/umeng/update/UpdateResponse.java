package com.umeng.update;

/**
 * Stand-in for Umeng's UpdateResponse (see UmengUpdateAgent): the newer version found.
 */
public class UpdateResponse {

    // versionName of the newer version
    public final String version;

    UpdateResponse(String version) {
        this.version = version;
    }
}
