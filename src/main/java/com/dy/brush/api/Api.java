/*
 * Sends the app's backend requests through static methods. Each method takes a parameter map or
 * builds one with newParams, then gets the matching request from the shared Services proxy. It
 * hands that request, the optional activity and a Callback to the shared RetrofitWrapper, and
 * returns the resulting Disposable so the caller can cancel it. Most methods first replace null
 * values with empty strings. The follow and unfollow methods also update
 * IndexFragment.favoritesTokenList before the request is sent, and followUser and unfollowUser
 * also post FollowUserEvent then. The equipment and area methods build their own maps and pass
 * null in place of an activity.
 */
package com.dy.brush.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.bean.AtMeListItemBean;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.DarenBean;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.GetQiNiuUploadTokenResult;
import com.dy.brush.bean.GradeListBean;
import com.dy.brush.bean.JuBaoBean;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.bean.TopicPositionBean;
import com.dy.brush.bean.VersionBean;
import com.dy.brush.bean.VideoHeadCategory;
import com.dy.brush.bean.ZhuanJiBean;
import com.dy.brush.bean.ZhuanJiItemBean;
import com.dy.brush.bean.event.FollowUserEvent;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.mine.bean.GetFavoritesList;
import com.dy.brush.ui.phase3.bean.LatlngBean;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.util.UserManager;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.net.RetrofitWrapper;
import com.dy.dylib.util.CLogger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so the class is used without creating an instance and holds no
 * per-instance state.
 */
public class Api {

    /**
     * Shared by every request method and set in the static block. Being public and non-final,
     * reassigning it changes where every later request is executed.
     */
    public static RetrofitWrapper retrofitWrapper;
    /**
     * Proxy created from the same Retrofit instance. Each Api method calls one of its methods to
     * get the request object that retrofitWrapper.execute runs.
     */
    public static Services services;

    static {
        // Every request goes to this one base URL, fixed once when the class loads: the setting
        // "brush.server" (a system property) when given, else the default host. Services is
        // created from that same Retrofit instance.
        retrofitWrapper = RetrofitWrapper.getInstance(System.getProperty("brush.server", "https://api-test.example/"));
        services = retrofitWrapper.getRetrofit().create(Services.class);
    }

    /**
     * 将值为 null 的参数替换为空字符串
     */
    private static void removeKeyWhenNullValue(Map<String, Object> params) {
        // Only values are replaced and keys are kept. For a HashMap, such as the one newParams
        // returns, replacing the value of an existing key is not a structural change, so calling
        // put while iterating keySet does not throw ConcurrentModificationException. Example:
        // {token: "abc", page: null} becomes {token: "abc", page: ""}. The caller's own map is
        // changed in place.
        for (String key:params.keySet()){
            if (params.get(key) == null){
                params.put(key, "");
            }
        }
    }

    /**
     * Starts a fresh mutable map for one request. v_num is always "30", and token is added only
     * when UserManager returns a non-empty one, so with no stored token the result is just {v_num:
     * "30"}. Callers add their own keys before passing the map to a request method.
     */
    public static Map<String, Object> newParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("v_num", "30");
        String token = UserManager.getInstance().getToken();
        // TextUtils.isEmpty is true for both null and "", so in either case the token key is left
        // out entirely rather than sent empty.
        if (!TextUtils.isEmpty(token)){
            params.put("token", token);
        }
        return params;
    }

    /**
     * 获取最新APP版本
     */
    public static Disposable getLastVersion(BaseActivity activity, Map<String, Object> params, Callback<VersionBean> observer){
        // The map goes to the service exactly as given; null values are not replaced here, unlike
        // most other methods in this class.
        return retrofitWrapper.execute(activity, services.getLastVersion(params), observer);
    }

    /**
     * 获取七牛token
     */
    public static Disposable getQiNiuUploadToken(BaseActivity activity, Callback<GetQiNiuUploadTokenResult> observer){
        // No parameter map is built or passed here, so neither token nor v_num is added by this
        // method.
        return retrofitWrapper.execute(activity, services.getQiNiuUploadToken(), observer);
    }

    /**
     * 获取视频的上传到七牛的token
     */
    public static Disposable getQiNiuVideoUploadToken(BaseActivity activity, Callback<GetQiNiuUploadTokenResult> observer){
        return retrofitWrapper.execute(activity, services.getQiNiuVideoUploadToken(), observer);
    }

    /**
     * 获取用户信息
     */
    public static Disposable getMemberInfo(BaseActivity activity, Map<String, Object> params, Callback<MemberInfo> observer){
        // The map-taking methods use the caller's map as is and add neither token nor v_num, so
        // those must come from the caller, for example through newParams(). The null replacement
        // happens before the service call is created, so afterwards the caller's map holds ""
        // where it held null.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getMemberInfo(params), observer);
    }

    /**
     * 登录
     */
    public static Disposable signIn(BaseActivity activity, Map<String, Object> params, Callback<LoginBean> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.signIn(params), observer);
    }

    /**
     * 完善用户信息
     */
    public static Disposable perfectUser(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.perfectUser(params), observer);
    }

    /**
     * 拉黑
     */
    public static Disposable setBlackUser(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.setBlackUser(params), observer);
    }

    /**
     * 移除黑名单
     */
    public static Disposable moveFromBlackList(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.moveFromBlackList(params), observer);
    }

    /**
     * 获取开机图片
     */
    public static Disposable startImage(BaseActivity activity, Map<String, Object> params, Callback<List<SmartImageBean>> observer){
        // Unlike the String-result actions around it, this delivers a parsed list of
        // SmartImageBean to the callback.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.startImage(params), observer);
    }

    /**
     * 根据昵称获取用户信息
     */
    public static Disposable getUserInfoByNickname(BaseActivity activity, Map<String, Object> params, Callback<MemberInfo> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getUserInfoByNickname(params), observer);
    }

    /**
     * 检查手机号
     */
    public static Disposable checkMobile(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.checkMobile(params), observer);
    }

    /**
     * 发送验证码
     */
    public static Disposable sendVerifyCode(BaseActivity activity, Map<String, Object> params, Callback<JSONObject> observer) {
        // The result arrives as a fastjson JSONObject rather than a bean, so the callback reads
        // its fields by key; signUp below does the same.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.sendVerifyCode(params), observer);
    }

    /**
     * 注册
     */
    public static Disposable signUp(BaseActivity activity, Map<String, Object> params, Callback<JSONObject> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.signUp(params), observer);
    }

    /**
     * 重设密码
     */
    public static Disposable resetPassword(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.resetPassword(params), observer);
    }

    /**
     * 获取APP配置
     */
    public static Disposable getAppSettings(BaseActivity activity, Callback<JSONObject> observer) {
        // Builds its own map from newParams, so only v_num and, when stored, token are sent.
        // Neither can be null here, so the replacement pass changes nothing and is kept only for
        // uniformity with the other methods.
        Map<String, Object> params = Api.newParams();
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getAppSettings(params), observer);
    }

    /**
     * 点赞动态
     */
    public static Disposable commendDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.commendDongTai(params), observer);
    }

    /**
     * 关注用户
     */
    public static Disposable followUser(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        // params must contain user_token: for a missing key, get returns null and toString throws
        // NullPointerException before any request is made. A null value was already turned into ""
        // above, so in that case "" is added to the list. The list is changed before the server
        // replies, and the boolean from add is only logged.
        boolean test = IndexFragment.favoritesTokenList.add(params.get("user_token").toString());
        CLogger.e("添加成功: " + test);
        // Posted before the request is executed, so subscribers see the changed favoritesTokenList
        // whether or not the follow later succeeds on the server.
        EventBus.getDefault().post(new FollowUserEvent());
        return retrofitWrapper.execute(activity, services.followUser(params), observer);
    }

    /**
     * 关注用户，不发送 FollowUserEvent
     */
    public static Disposable focusUser(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        // Makes the same list update and sends the same services.followUser request as followUser,
        // but posts no FollowUserEvent, so subscribers of that event are not told of this change.
        boolean test = IndexFragment.favoritesTokenList.add(params.get("user_token").toString());
        CLogger.e("添加成功: " + test);
        return retrofitWrapper.execute(activity, services.followUser(params), observer);
    }

    /**
     * 取消关注用户
     */
    public static Disposable unfollowUser(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        // remove(Object) takes out one matching entry and returns false when none is present. As
        // with add, the result is only logged, and the request is sent either way.
        boolean test = IndexFragment.favoritesTokenList.remove(params.get("user_token").toString());
        CLogger.e("删除成功: " + test);
        // Posted before the unfollow request is executed, so listeners react to the local list
        // change, not to the server's answer.
        EventBus.getDefault().post(new FollowUserEvent());
        return retrofitWrapper.execute(activity, services.unfollowUser(params), observer);
    }

    /**
     * 取消关注用户，不发送 FollowUserEvent
     */
    public static Disposable unfocusUser(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        // Same list removal and request as unfollowUser, without posting FollowUserEvent.
        boolean test = IndexFragment.favoritesTokenList.remove(params.get("user_token").toString());
        CLogger.e("删除成功: " + test);
        return retrofitWrapper.execute(activity, services.unfollowUser(params), observer);
    }

    /**
     * 取消收藏
     */
    public static Disposable cancelCollection(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelCollection(params), observer);
    }

    /**
     * 收藏
     */
    public static Disposable addCollection(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.addCollection(params), observer);
    }

    /**
     * 签到
     */
    public static Disposable qianDao(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.qianDao(params), observer);
    }

    /**
     * 发布动态
     */
    public static Disposable createDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.createDongTai(params), observer);
    }

    /**
     * 转动态
     */
    public static Disposable zhuanDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.zhuanDongTai(params), observer);
    }

    /**
     * 上传用户位置
     */
    public static Disposable userUploadPosition(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.userUploadPosition(params), observer);
    }

    /**
     * 获取视频分类列表
     */
    public static Disposable getVideoCatList(BaseActivity activity, Map<String, Object> params, Callback<List<VideoHeadCategory>> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getVideoCatList(params), observer);
    }

    /**
     * 设置备注名
     */
    public static Disposable setNameAlias(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.setNameAlias(params), observer);
    }

    /**
     * 审核认证
     */
    public static Disposable userAuth(BaseActivity activity, Map<String, Object> params, Callback<String> observer){
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.userAuth(params), observer);
    }

    /**
     * 获取搜索热词
     */
    public static Disposable getSearchHotWords(BaseActivity activity, Map<String, Object> params, Callback<List<String>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getSearchHotWords(params), observer);
    }

    /**
     * 资讯点赞
     */
    public static Disposable commendZiXun(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.commendZiXun(params), observer);
    }

    /**
     * 取消赞资讯
     */
    public static Disposable cancelZixunZan(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelZixunZan(params), observer);
    }

    /**
     * 视频点赞
     */
    public static Disposable commendVideo(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.commendVideo(params), observer);
    }

    /**
     * 收藏视频
     */
    public static Disposable videoFab(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.videoFab(params), observer);
    }

    /**
     * 取消视频赞
     */
    public static Disposable cancelVideoZan(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelVideoZan(params), observer);
    }

    /**
     * 视频评论
     */
    public static Disposable videoComment(BaseActivity activity, Map<String, Object> params, Callback observer) {
        // Takes a raw Callback, so the observer's result type is not checked at compile time and
        // it receives whatever services.videoComment produces.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.videoComment(params), observer);
    }

    /**
     * 视频评论回复
     */
    public static Disposable zixunjijinReplyVideo(BaseActivity activity, Map<String, Object> params, Callback observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.zixunjijinReplyVideo(params), observer);
    }

    /**
     * 回复资讯
     */
    public static Disposable replyZiXun(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.replyZiXun(params), observer);
    }

    /**
     * 获取资讯详情
     */
    public static Disposable getInfoDetail(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        // The detail is delivered as a plain String, so the callback parses it itself; getSearch
        // and getDongTaiDetail below do the same.
        return retrofitWrapper.execute(activity, services.getInfoDetail(params), observer);
    }

    /**
     * 获取视频列表
     */
    public static Disposable getJiJinVideoList(BaseActivity activity, Map<String, Object> params, Callback<VideoCourseDetailBean> observer) {
        // Delivers a single VideoCourseDetailBean to the callback, not a list.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getJiJinVideoList(params), observer);
    }

    /**
     * 获取用户等级信息
     */
    public static Disposable getUserScoreRules(BaseActivity activity, Map<String, Object> params, Callback<List<GradeListBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getUserScoreRules(params), observer);
    }

    /**
     * 获取举报理由
     */
    public static Disposable getJuBaoReason(BaseActivity activity, Map<String, Object> params, Callback<List<JuBaoBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getJuBaoReason(params), observer);
    }

    /**
     * 获取举报理由的详情
     */
    public static Disposable getJuBaoReasonDetail(BaseActivity activity, Map<String, Object> params, Callback<List<JuBaoBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getJuBaoReasonDetail(params), observer);
    }

    /**
     * 获取达人认证条件
     */
    public static Disposable getUserAuthCondition(BaseActivity activity, Map<String, Object> params, Callback<DarenBean> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getUserAuthCondition(params), observer);
    }

    /**
     * 举报
     */
    public static Disposable juBao(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.juBao(params), observer);
    }

    /**
     * 搜索
     */
    public static Disposable getSearch(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getSearch(params), observer);
    }


    /**
     * 取消点赞动态
     */
    public static Disposable cancelZanDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelZanDongTai(params), observer);
    }

    /**
     * 回复动态
     */
    public static Disposable replyDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.replyDongTai(params), observer);
    }

    /**
     * 回复@动态
     */
    public static Disposable replyATDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.replyATDongTai(params), observer);
    }

    /**
     * 视频评论回复
     */
    public static Disposable videoCommentReply(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        // Calls services.videoCommentReply, a different service method from the one
        // zixunjijinReplyVideo uses, and takes a typed Callback<String>.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.videoCommentReply(params), observer);
    }

    /**
     * 获取动态回复列表
     */
    public static Disposable getDongTaiReplyerList(BaseActivity activity, Map<String, Object> params, Callback<List<CommentBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getDongTaiReplyerList(params), observer);
    }

    /**
     * 教学视频评论列表
     */
    public static Disposable teachVideoReplyerList(BaseActivity activity, Map<String, Object> params, Callback<List<CommentBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.teachVideoReplyerList(params), observer);
    }

    /**
     * 资讯回复列表
     */
    public static Disposable getZiXunReplyerList(BaseActivity activity, Map<String, Object> params, Callback<List<CommentBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getZiXunReplyerList(params), observer);
    }

    /**
     * 动态详情
     */
    public static Disposable getDongTaiDetail(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getDongTaiDetail(params), observer);
    }

    /**
     * Same shape as getDongTaiDetail but calls services.GetDongTaiDetailByUniqueId; the result is
     * delivered as a String.
     */
    public static Disposable GetDongTaiDetailByUniqueId(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.GetDongTaiDetailByUniqueId(params), observer);
    }

    /**
     * 删除动态
     */
    public static Disposable deleteDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.deleteDongTai(params), observer);
    }

    /**
     * 反馈
     */
    public static Disposable feedBack(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.feedBack(params), observer);
    }
    /**
     * 取消回复点赞
     */
    public static Disposable cancelCommentZan(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelCommentZan(params), observer);
    }

    /**
     * 回复点赞
     */
    public static Disposable commendZan(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.commendZan(params), observer);
    }

    /**
     * 获取详情
     */
    public static Disposable getJiJinDetail(BaseActivity activity, Map<String, Object> params, Callback<EntireDynamicBean> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getJiJinDetail(params), observer);
    }

    /**
     * 置顶收藏
     */
    public static Disposable setTopCollection(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.setTopCollection(params), observer);
    }

    /**
     * 取消置顶收藏
     */
    public static Disposable cancelTopCollection(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelTopCollection(params), observer);
    }

    /**
     * 置顶动态
     */
    public static Disposable zhiDingDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.zhiDingDongTai(params), observer);
    }

    /**
     * 取消置顶动态
     */
    public static Disposable cancelZhiDing(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.cancelZhiDing(params), observer);
    }

    /**
     * 获取专集标签
     */
    public static Disposable getJiJinZhuanji(BaseActivity activity, Map<String, Object> params, Callback<List<ZhuanJiBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getJiJinZhuanji(params), observer);
    }

    /**
     * 获取收藏列表
     */
    public static Disposable getFavoritesList(BaseActivity activity, Map<String, Object> params, Callback<GetFavoritesList> observer) {
        // Delivers one GetFavoritesList object rather than a List.
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getFavoritesList(params), observer);
    }

    /**
     * 获取 @ 我的 列表
     */
    public static Disposable getLetMe(BaseActivity activity, Map<String, Object> params, Callback<List<AtMeListItemBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getLetMe(params), observer);
    }

    /**
     * 获取专集列表
     */
    public static Disposable getJiJinZuanjiList2(BaseActivity activity, Map<String, Object> params, Callback<List<ZhuanJiItemBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getJiJinZuanjiList2(params), observer);
    }

    /**
     * 专集增加浏览次数
     */
    public static Disposable addLookCountJiJinZhuanji(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.addLookCountJiJinZhuanji(params), observer);
    }

    /**
     * 视频增加浏览次数
     */
    public static Disposable AddLookCountJiJinVideo(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.addLookCountJiJinVideo(params), observer);
    }

    /**
     * 话题详情
     */
    public static Disposable getTopDetail(BaseActivity activity, Map<String, Object> params, Callback<String> observer) {
        removeKeyWhenNullValue(params);
        // The public name getTopDetail maps to services.getTopicDetailed, so trace the request by
        // the service method name.
        return retrofitWrapper.execute(activity, services.getTopicDetailed(params), observer);
    }

    /**
     * Delivers a list of TopicPositionBean; like the other map-taking methods, the caller supplies
     * every parameter.
     */
    public static Disposable getAllTopicUserPosition(BaseActivity activity, Map<String, Object> params, Callback<List<TopicPositionBean>> observer) {
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(activity, services.getAllTopicUserPosition(params), observer);
    }

    /**
     * Builds its own map from newParams plus chip_id and passes null as the activity, so it is
     * called without a BaseActivity. A null chipId is stored as null and then sent as "" after the
     * replacement pass.
     */
    public static Disposable addEquipment(String chipId, Callback<String> observer) {
        Map<String, Object> params = Api.newParams();
        params.put("chip_id", chipId);
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(null, services.addEquipment(params), observer);
    }

    /**
     * Either argument may be null and is then sent as "". Example: remarkEquipment("A1", null, cb)
     * sends v_num "30", chip_id "A1", remark_name "" and token when one is stored.
     */
    public static Disposable remarkEquipment(String chipId, String remarkName, Callback<String> observer) {
        Map<String, Object> params = Api.newParams();
        params.put("chip_id", chipId);
        params.put("remark_name", remarkName);
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(null, services.remarkEquipment(params), observer);
    }

    /**
     * Builds the same map as addEquipment but sends it to services.untieEquipment.
     */
    public static Disposable untieEquipment(String chipId, Callback<String> observer) {
        Map<String, Object> params = Api.newParams();
        params.put("chip_id", chipId);
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(null, services.untieEquipment(params), observer);
    }

    /**
     * latlngStr is passed through unchanged as one string value; nothing here builds or checks its
     * format.
     */
    public static Disposable uploadLatlng(String equipmentId, String latlngStr, Callback<String> observer) {
        Map<String, Object> params = Api.newParams();
        params.put("equipment_id", equipmentId);
        params.put("latlngStr", latlngStr);
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(null, services.uploadLatlng(params), observer);
    }

    /**
     * @param equipmentId 设备ID
     * @param unionStr 区域ID
     * @param observer 回调
     * @return 设备ID为空或为 "0" 时返回 null
     */
    public static Disposable getLatLng(String equipmentId, String unionStr, Callback<List<LatlngBean>> observer) {
        // This check runs before any map is built. An empty, null or exactly "0" equipmentId logs
        // an error and returns null, so no request is made and the observer gets neither onSuccess
        // nor onError. Callers that keep the Disposable must allow for null. Values such as "00"
        // or " 0" pass, because only an exact equals("0") is tested.
        if (TextUtils.isEmpty(equipmentId) || equipmentId.equals("0")) {
            ViseLog.e("错误参数");
            return null;
        }
        // unionStr is not checked: a null value is sent as "". The key here is lowercase unionstr.
        Map<String, Object> params = Api.newParams();
        params.put("equipment_id", equipmentId);
        params.put("unionstr", unionStr);
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(null, services.getLatlng(params), observer);
    }

    /**
     * @param areaId 区域ID
     * @param observer 回调
     */
    public static Disposable followArea(String areaId, Callback<String> observer) {
        // areaId is not checked, so null is sent as "". Like the equipment methods, no activity is
        // passed to execute.
        Map<String, Object> params = Api.newParams();
        params.put("area_id", areaId);
        removeKeyWhenNullValue(params);
        return retrofitWrapper.execute(null, services.followArea(params), observer);
    }

}
