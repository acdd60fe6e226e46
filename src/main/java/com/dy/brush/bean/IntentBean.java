/*
 * Holds one bean per static field for the whole process, so any code can store a bean there and
 * any later code can read it.
 */
package com.dy.brush.bean;

import com.dy.brush.ui.video.bean.VideoCourseDetailBean;

public class IntentBean {
    /**
     * Static fields keep their value until reassigned, so a second write replaces the first for
     * every reader.
     */
    public static CommentBean commentBean;
    public static EntireDynamicBean listToDetail;//其中通过转发和评论结果对EntireDynamicBean进行了复用，
    public static EntireDynamicBean listToForward;//其中这个是进入转发页面
    public static EntireDynamicBean listToZxDetail;
    public static EntireDynamicBean listToJinJiDetail;
    public static ZhuanJiBean toJinjiList;
    public static VideoHeadCategory videoCategory;
    public static TopListBean topListBean;//(达人榜 集合榜)话题详情
    public static VideoCourseDetailBean.DataBean videoActionBean;
    public static VideoCourseDetailBean videoCourseBean;
}
