package com.dy.brush.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

//用于封装动态、转发和资讯的bean
public class EntireDynamicBean extends EditWzBean {
    public String category = "";//分类编码
    /**
     * Defaults to 0, which matches neither of the listed codes.
     */
    public int type_code = 0;//类型（60动态5302资讯）
    public String id = "";//动态id
    public String auth_type = "";//达人类型
    public String user_auth_status = "";//用户达人审核状态
    public String jijin_id = "";//集id
    public String zuanji_id = "";//所有连关联专集
    public String relay_id = "";//专集转发母id
    public String parent_id = "";//资讯评论的parent_id 非零为评论的评论
    public String jijin_title = "";//资讯对应的集名称
    public String obj_id = "";//对应类型id，当dongtai_type为2时，为集id,dongtai_type为6时，为话题id,dongtai_type为8时，为专辑id。
    public String collection_id = "";//集合id
    public String user_id = "";//用户id
    public String user_token = "";//用户token
    public String city_name = "";//城市名称
    public String lat = "";//坐标x
    public String lng = "";//坐标y
    public String geohash = "";//区域标识符
    public String dongtai_type = "";//资讯则为3（视频）、5（音频）、6（图片）、8（文章）、17（直播）；动态则为1（文本）、2（集）、4（转发）、6（图片）；讨论23（文本）、24（集）、25（转发）、26（图片）
    public String video_url = "";//视频路径
    public String persistent_id = "";//转码id
    /**
     * Several images are joined with single spaces in one string.
     */
    public String pic_urls = "";//图片列表，多张图即为多个路径，用空格分割。视频图可能存在2张首帧
    public String content = "";//文字内容
    public String article_title = "";//文章标题
    public String article_remark = "";//文章备注
    public String article_backgroud = "";//文章封面地址
    public String article_des = "";//文章描述
    public int love_count = 0;//点赞次数
    public int comment_count = 0;//评论数
    public String status = "";//0(对应讨论、资讯)正常、1删除
    public String poi_name = "";//发布位置名称
    public String freeze_reason = "";//冻结原因
    /**
     * Hides EditWzBean.create_time. Code holding an EditWzBean reference reads the inherited field
     * instead, which keeps its own default.
     */
    public String create_time = "";//创建时间
    public String see_count = "";//浏览量
    public String update_time = "";//更新时间
    public boolean is_guanzhu = false;//是否关注
    public boolean is_zan = false;//是否赞
    public int levels = -1;//经验等级
    public int zhuan_count = 0;//转发次数
    public String zhuan_content = "";//转发评论
    public String tuijian = "";//是否推荐(1:是，0:否)
    public boolean is_collected = false;//是否收藏
    public String series_count = "";//专辑中视频数量（1：专辑，0：单体视频）
    public String article_author = "";//作者
    public String collect_count = "";//收藏量
    /**
     * Kept as a string flag, separate from the boolean fields is_collected and is_collection.
     */
    public String collection_count = "";//收藏数（当存在时对应的为集合，收藏-1，不收藏-0）
    public String name = "";//集合名或用户名称
    public String thumb_url = "";//专辑缩略图或者用户头像
    public String video_count = "";//专辑中集数
    public String pic = "";//专辑或者用户背景图
    public String video_length = "";//视频时间(秒）
    public String look_count = "";//浏览量
    public String searchtype = "";//搜索类型(首页：video,资讯：zixun,直播：zhibo,达人榜:topUser,集合榜：topCollect)
    public int ding = 0;
    public boolean is_collection = false;//是否收藏
    public String author_img = "";//作者头像
    public String author_name = "";//作者昵称
    /**
     * Null unless set by deserialization or setReply_arr.
     */
    public List<ReplyArr> reply_arr;//打赏列表
    public String desc = "";//简述（当dongtai_type为17时使用）
    public String avatar = "";//封面(当dongtai_type为17时使用)
    public String alias_name = "";//标题(当dongtai_type为17时使用)
    public String nickname = "";//主持人(当dongtai_type为17时使用)
    public String describes = "";//描述
    public String dongtai_number = "0";//动态数量
    public String partake_number = "0";//参与人数
    public String sort = "";//排序
    public String topic_bill = "";//话题榜单
    public String thumbnail_img = "";//话题首图
    /**
     * Typed as PeopleBean here. MyCollectBean hides this field with a String of the same name.
     */
    public PeopleBean user_info;//用户信息
    public int gender;//用户性别1 男 2 女 3保密
    public String topic_id = "";//话题id
    public String topic_name = "";//话题名称
    public String data_name = "";//用户昵称
    public String data_id = "";//资讯id
    public String section_type = "";//激活讨论动态的相关版块类型  1.掘金 2.综合 3.达人榜  5.闺蜜

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<ReplyArr> getReply_arr() {
        return reply_arr;
    }

    public void setReply_arr(List<ReplyArr> reply_arr) {
        this.reply_arr = reply_arr;
    }

    /**
     * Prints the simple class name, then the JSON form of all serialized fields.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + JSON.toJSONString(this);
    }

    /**
     * Non-static inner class, so every instance needs an enclosing EntireDynamicBean.
     */
    public class ReplyArr {

        public String nickname;//用户昵称
        public String content;//打赏内容
        public String avatar;//用户头像
    }
}
