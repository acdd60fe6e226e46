package com.dy.brush.bean;

/**
 * An entrance tile (getEntrance): its name, its icon key and the page it opens.
 */
public class SquareLinksBean {

    private String entrance_name;
    private String entrance_icon;
    private String url;

    public String getEntrance_name() {
        return entrance_name;
    }

    public void setEntrance_name(String entrance_name) {
        this.entrance_name = entrance_name;
    }

    public String getEntrance_icon() {
        return entrance_icon;
    }

    public void setEntrance_icon(String entrance_icon) {
        this.entrance_icon = entrance_icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
