/*
 * Holds an upload token and its expiry date, both as Strings read from capitalized JSON keys.
 */
package com.dy.brush.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class GetQiNiuUploadTokenResult {

    @JSONField(name = "ExpiresDate")
    public String expiresDate;

    @JSONField(name = "UploadToken")
    public String uploadToken;

    @Override
    public String toString() {
        return getClass().getSimpleName()+ ": " +JSON.toJSONString(this);
    }
}
