/*
 * Response holder for favorites: the count and the listed PeopleBean entries.
 */
package com.dy.brush.ui.mine.bean;

import com.dy.brush.bean.PeopleBean;

import java.util.List;

public class GetFavoritesList {

    public int count;
    public List<PeopleBean> favorites_list;
}
