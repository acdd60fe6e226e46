/*
 * Adapts a plain title to the tab layout's entity type, for tab bars that show text only.
 */
package com.dy.brush.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title only, no icons.
 */
public class TextTabEntity implements CustomTabEntity {

    private final String title;

    public TextTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 stands for no icon resource; both icon getters return it, whether the tab is selected
        // or not.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
