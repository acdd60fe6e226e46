package com.dy.brush.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The latest app version (GetLastVersion). version_code is a numeric string, compared with the
 * installed version code.
 */
public class VersionBean {

    private String version_name;
    private String version_code;
    private String brief_desc;
    private String download_url;
    /**
     * An update that may not be put off: the dialog cannot be cancelled. False when absent.
     */
    private boolean mustUpdate;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    @JSONField(name = "must_update")
    public boolean isMustUpdate() {
        return mustUpdate;
    }

    @JSONField(name = "must_update")
    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }
}
