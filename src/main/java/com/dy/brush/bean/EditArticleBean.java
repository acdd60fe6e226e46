/*
 * Serializable article draft with title, body, source, description and cover and video paths, plus
 * create_time and type from EditWzBean.
 */
package com.dy.brush.bean;

import java.io.Serializable;

public class EditArticleBean extends EditWzBean implements Serializable {
    public String title;
    public String content;
    public String originate;
    public String articleDes;
    public String coverPath;
    public String videoPath;
    /**
     * Topic, data and section fields start as empty strings, so unset values read as "" rather
     * than null.
     */
    public String topic_id = "";
    public String topic_name = "";
    public String data_name = "";
    public String data_id = "";
    public String section_type = "";
}
