package com.dy.brush.bean;

import java.io.Serializable;

/**
 * A name with its index letter ("A"–"Z", or "#"), for lists sorted by pinyin.
 */
public class SortModel implements Serializable {

    private String name;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
