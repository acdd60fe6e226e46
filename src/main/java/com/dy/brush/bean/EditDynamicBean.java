/*
 * Serializable post draft with text, a picture list, a video path and a title, inheriting
 * create_time and type from EditWzBean.
 */
package com.dy.brush.bean;

import java.io.Serializable;
import java.util.List;

public class EditDynamicBean extends EditWzBean implements Serializable {
    public String content;
    /**
     * Null until assigned, because no empty list is created here.
     */
    public List<String> pictures;
    public String videoPath;
    public String title;
    public String topic_id = "";
    public String topic_name = "";
    public String data_name = "";
    public String data_id = "";
    public String section_type = "";
}
