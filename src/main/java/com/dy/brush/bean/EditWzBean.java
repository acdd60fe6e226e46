/*
 * Serializable base for the draft beans, with create_time defaulting to "" and an int type
 * defaulting to 0.
 */
package com.dy.brush.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class EditWzBean implements Serializable {

    public String create_time = "";
    public int type;

    @Override
    public String toString() {
        // getClass() returns the runtime class, so a subclass prints as "EditArticleBean: {...}"
        // with its own fields in the fastjson output.
        return this.getClass().getSimpleName() + ": " + JSON.toJSONString(this);
    }
}
