/*
 * Video record read from JSON through fastjson field names: code is the only int, while descrp,
 * movurl and duration stay Strings, so duration must be parsed before any arithmetic. The
 * accessors only store and return values.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SimpleVideo {
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "descrp")
    private String descrp;
    @JSONField(name = "movurl")
    private String movurl;
    @JSONField(name = "duration")
    private String duration;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescrp() {
        return descrp;
    }

    public void setDescrp(String descrp) {
        this.descrp = descrp;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMovurl() {
        return movurl;
    }

    public void setMovurl(String movurl) {
        this.movurl = movurl;
    }
}
