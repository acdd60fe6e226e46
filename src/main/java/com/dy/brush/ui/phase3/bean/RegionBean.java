package com.dy.brush.ui.phase3.bean;

import java.util.List;

/**
 * An area group from getAreaData/getAreaCategoryData with its areas in son.
 */
public class RegionBean {
    private String name;
    private List<Son> son;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Son> getSon() {
        return son;
    }

    public void setSon(List<Son> son) {
        this.son = son;
    }

    /**
     * One area; its id is sent back as data_id.
     */
    public static class Son {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
