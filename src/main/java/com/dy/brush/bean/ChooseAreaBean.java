package com.dy.brush.bean;

import java.io.Serializable;

/**
 * One phone area: its name, its dialling code and the region type sent at sign-up.
 */
public class ChooseAreaBean implements Serializable {

    private String name;
    private String code;
    private String reginType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReginType() {
        return reginType;
    }

    public void setReginType(String reginType) {
        this.reginType = reginType;
    }
}
