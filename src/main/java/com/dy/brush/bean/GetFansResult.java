/*
 * Pairs an int count with a fans_list of PeopleBean entries.
 */
package com.dy.brush.bean;

import java.util.List;

public class GetFansResult {

    public int count;
    public List<PeopleBean> fans_list;
}
