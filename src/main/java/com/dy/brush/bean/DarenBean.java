/*
 * Groups two DarenItemBean lists, stars and darens, each null until assigned.
 */
package com.dy.brush.bean;

import java.util.List;

public class DarenBean {
    public List<DarenItemBean> stars;
    public List<DarenItemBean> darens;
}
