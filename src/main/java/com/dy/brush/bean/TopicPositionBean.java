package com.dy.brush.bean;

/**
 * Where a block of hot topics or hot users goes in a feed: page "0" is the recommend feed, "1"
 * the square feed; position is 1-based, as a numeric string; category is "topic" or "user".
 */
public class TopicPositionBean {

    private String page;
    private String position;
    private String category;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
