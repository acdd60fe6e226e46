/*
 * Declares the client-side HTTP contract for one RPC-style endpoint, written with Retrofit
 * annotations. Every method is a POST whose relative URL carries only a method selector in the
 * query string, and the caller's map is added as further query parameters, not as a body. Each
 * call returns an RxJava Observable of the shared HttpResponse envelope, and its type argument
 * fixes how the payload is deserialized. The methods hold no shared state and impose no call order
 * among themselves.
 */
package com.dy.brush.api;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.bean.AboutMeZanBean;
import com.dy.brush.bean.AtMeListItemBean;
import com.dy.brush.bean.AttentionBean;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.DarenBean;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.EntireMessageBean;
import com.dy.brush.bean.GetFansResult;
import com.dy.brush.bean.GetQiNiuUploadTokenResult;
import com.dy.brush.bean.GradeListBean;
import com.dy.brush.bean.JuBaoBean;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.bean.MyCollectBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.RecomendListBean;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.bean.TopDetailListBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.bean.TopRecomendListBean;
import com.dy.brush.bean.TopicPositionBean;
import com.dy.brush.bean.VersionBean;
import com.dy.brush.bean.VideoHeadCategory;
import com.dy.brush.bean.ZhuanJiBean;
import com.dy.brush.bean.ZhuanJiItemBean;
import com.dy.brush.ui.mine.bean.GetFavoritesList;
import com.dy.brush.ui.mine.bean.MessageType;
import com.dy.brush.ui.phase3.bean.LatlngBean;
import com.dy.brush.ui.phase3.bean.MyDeviceBean;
import com.dy.brush.ui.phase3.bean.RegionBean;
import com.dy.brush.ui.phase3.bean.RegionDetailResponse;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.dylib.mvp.http.HttpResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Services {
    /**
     * The payload is an untyped fastjson JSONObject, so callers read fields by key. No bean
     * mapping catches a renamed or missing server field; it shows up only where the value is read.
     */
    @POST("?method=GetAppSettings")
    Observable<HttpResponse<JSONObject>> getAppSettings(
            @QueryMap Map<String, Object> params
    );

    /**
     * List-returning endpoints deserialize the payload as a JSON array of the named bean type. Any
     * paging or filtering depends only on the keys the caller puts in params.
     */
    @POST("?method=GetSystemMsg")
    Observable<HttpResponse<List<EntireMessageBean>>> getSystemMsg(
            @QueryMap Map<String, Object> params
    );


    /**
     * This endpoint shares the EntireDynamicBean element type with getInfoList,
     * getRecomentDongtaiList, getUserDongTaiList, getDongTaiList and videoTui. A change to that
     * bean therefore affects the parsing of all of these payloads.
     */
    @POST("?method=GetJijinList")
    Observable<HttpResponse<List<EntireDynamicBean>>> getJijinList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=GetInfoList")
    Observable<HttpResponse<List<EntireDynamicBean>>> getInfoList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=getRecomentDongtaiList")
    Observable<HttpResponse<List<EntireDynamicBean>>> getRecomentDongtaiList(
            @QueryMap Map<String, Object> params
    );



    /**
     * The two JuBao reason calls return the same JuBaoBean list type. The string after method= is
     * sent verbatim, so the Java name getJuBaoReasonDetail and the annotation's spelling differ
     * without effect; editing the annotation changes the request.
     */
    @POST("?method=GetJuBaoReason")
    Observable<HttpResponse<List<JuBaoBean>>> getJuBaoReason(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetJuBaoReasonDetial")
    Observable<HttpResponse<List<JuBaoBean>>> getJuBaoReasonDetail(
            @QueryMap Map<String, Object> params
    );

    /**
     * Both user lookups deserialize into MemberInfo. Which user comes back depends only on the
     * keys in params.
     */
    @POST("?method=GetUserInfoByNickname")
    Observable<HttpResponse<MemberInfo>> getUserInfoByNickname(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetMemberInfo")
    Observable<HttpResponse<MemberInfo>> getMemberInfo(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getHotUserList")
    Observable<HttpResponse<List<RecomendListBean>>> getHotUserList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=getRecomentUserList")
    Observable<HttpResponse<List<RecomendListBean>>> getRecomentUserList(
            @QueryMap Map<String, Object> params
    );


    /**
     * Action endpoints typed HttpResponse<String> return no structured data. Callers can act only
     * on the envelope and the raw string.
     */
    @POST("?method=CheckMobile")
    Observable<HttpResponse<String>> checkMobile(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=SendVericode")
    Observable<HttpResponse<JSONObject>> sendVerifyCode(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=SignUp")
    Observable<HttpResponse<JSONObject>> signUp(
            @QueryMap Map<String, Object> params
    );

    /**
     * SignIn is the only authentication call here with a typed payload (LoginBean). CheckMobile
     * and ResetPassword return a String, and SendVericode and SignUp return a raw JSONObject.
     */
    @POST("?method=SignIn")
    Observable<HttpResponse<LoginBean>> signIn(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=ResetPassword")
    Observable<HttpResponse<String>> resetPassword(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetLastVersion")
    Observable<HttpResponse<VersionBean>> getLastVersion(
            @QueryMap Map<String, Object> params
    );



    @POST("?method=GetZiXunZanList")
    Observable<HttpResponse<List<PeopleBean>>> getZiXunZanList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=GetDongTaiZanList")
    Observable<HttpResponse<List<PeopleBean>>> getDongTaiZanList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetDongTaiReplyerList")
    Observable<HttpResponse<List<CommentBean>>> getDongTaiReplyerList(
            @QueryMap Map<String, Object> params
    );

    /**
     * Detail endpoints such as this one, getInfoDetail, getTopicDetailed, getSearch and
     * GetDongTaiDetailByUniqueId type the payload as String. Any structure inside it has to be
     * parsed by the caller.
     */
    @POST("?method=GetDongTaiDetail")
    Observable<HttpResponse<String>> getDongTaiDetail(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetZiXunReplyerList")
    Observable<HttpResponse<List<CommentBean>>> getZiXunReplyerList(
            @QueryMap Map<String, Object> params
    );



    @POST("?method=GetDongTaiReplyList")
    Observable<HttpResponse<List<CommentBean>>> getDongTaiReplyList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetZiXunReplyList")
    Observable<HttpResponse<List<CommentBean>>> getZiXunReplyList(
            @QueryMap Map<String, Object> params
    );


    /**
     * FollowUser and UnFollowUser are separate endpoints, not a toggle. Neither returns the
     * resulting follow state, so the caller chooses which one to send.
     */
    @POST("?method=FollowUser")
    Observable<HttpResponse<String>> followUser(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=UnFollowUser")
    Observable<HttpResponse<String>> unfollowUser(
            @QueryMap Map<String, Object> params
    );
    @POST("?method=CreateDongTai")
    Observable<HttpResponse<String>> createDongTai(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetUserDongTaiList")
    Observable<HttpResponse<List<EntireDynamicBean>>> getUserDongTaiList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=AboutMeReply")
    Observable<HttpResponse<List<MessageType>>> aboutMeReply(
            @QueryMap Map<String, Object> params
    );

    /**
     * The Java name differs from the server method area_dongtai. It returns the same AttentionBean
     * wrapper as getRelationDongTaiList, so both calls depend on one payload shape.
     */
    @POST("?method=area_dongtai")
    Observable<HttpResponse<AttentionBean>> getRelationSection(
            @QueryMap Map<String, Object> params
    );
    @POST("?method=GetRelationDongTaiList")
    Observable<HttpResponse<AttentionBean>> getRelationDongTaiList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetInfoDetail")
    Observable<HttpResponse<String>> getInfoDetail(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=CommendDongTai")
    Observable<HttpResponse<String>> commendDongTai(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=ReplyDongTai")
    Observable<HttpResponse<String>> replyDongTai(
            @QueryMap Map<String, Object> params
    );

    /**
     * CommendZan and CancelZanDongTai form an add/remove pair with String payloads. Neither
     * returns the resulting state, so the caller decides which one to send; the same holds for
     * CommendZiXun/CancelZixunZan and CommendVideo/CancelVideoZan.
     */
    @POST("?method=CommendZan")
    Observable<HttpResponse<String>> commendZan(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=CancelZanDongTai")
    Observable<HttpResponse<String>> cancelZanDongTai(
            @QueryMap Map<String, Object> params
    );
    @POST("?method=ZhuanDongTai")
    Observable<HttpResponse<String>> zhuanDongTai(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=JuBao")
    Observable<HttpResponse<String>> juBao(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetFavoritesList")
    Observable<HttpResponse<GetFavoritesList>> getFavoritesList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=DeleteDongTai")
    Observable<HttpResponse<String>> deleteDongTai(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=CommendZiXun")
    Observable<HttpResponse<String>> commendZiXun(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=ReplyZiXun")
    Observable<HttpResponse<String>> replyZiXun(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=CancelZixunZan")
    Observable<HttpResponse<String>> cancelZixunZan(
            @QueryMap Map<String, Object> params
    );



    /**
     * This call takes no parameters, so the request carries only the method selector. It and the
     * video variant below both deserialize into GetQiNiuUploadTokenResult.
     */
    @POST("?method=GetQiNiuUploadToken")
    Observable<HttpResponse<GetQiNiuUploadTokenResult>> getQiNiuUploadToken(
    );

    @POST("?method=GetQiNiuVideoUploadToken")
    Observable<HttpResponse<GetQiNiuUploadTokenResult>> getQiNiuVideoUploadToken(
    );
    /**
     * CancelCollection and AddCollection are separate add and remove calls, each with a String
     * payload.
     */
    @POST("?method=CancelCollection")
    Observable<HttpResponse<String>> cancelCollection(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=AddCollection")
    Observable<HttpResponse<String>> addCollection(
            @QueryMap Map<String, Object> params
    );


    /**
     * StartImage and HeadlinesList share the SmartImageBean element type.
     */
    @POST("?method=StartImage")
    Observable<HttpResponse<List<SmartImageBean>>> startImage(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=PerfectUser")
    Observable<HttpResponse<String>> perfectUser(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=UserAuth")
    Observable<HttpResponse<String>> userAuth(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=UserAuthCondition")
    Observable<HttpResponse<DarenBean>> getUserAuthCondition(
            @QueryMap Map<String, Object> params
    );



    @POST("?method=GetFansList")
    Observable<HttpResponse<GetFansResult>> getFansList(
            @QueryMap Map<String, Object> params
    );



    @POST("?method=GetBlackUserList")
    Observable<HttpResponse<List<PeopleBean>>> getBlackUserList(
            @QueryMap Map<String, Object> params
    );

    /**
     * SetTopCollection is paired with CancelTopCollection, which is declared much further down.
     * Both return only a String.
     */
    @POST("?method=SetTopCollection")
    Observable<HttpResponse<String>> setTopCollection(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=MoveFromBlackList")
    Observable<HttpResponse<String>> moveFromBlackList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=SetBlackUser")
    Observable<HttpResponse<String>> setBlackUser(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetNearUsers")
    Observable<HttpResponse<List<PeopleBean>>> getNearUsers(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=UserUploadPosition")
    Observable<HttpResponse<String>> userUploadPosition(
            @QueryMap Map<String, Object> params
    );

    /**
     * The Java name differs from the server method SetLetMe. Its read-side counterpart GetLetMe
     * returns AtMeListItemBean entries.
     */
    @POST("?method=SetLetMe")
    Observable<HttpResponse<String>> replyATDongTai(
            @QueryMap Map<String, Object> params
    );



    @POST("?method=GetLetMe")
    Observable<HttpResponse<List<AtMeListItemBean>>> getLetMe(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=SetNameAlias")
    Observable<HttpResponse<String>> setNameAlias(
            @QueryMap Map<String, Object> params
    );

    /**
     * ZhiDingDongTai and CancelZhiDing are a set and unset pair with String payloads.
     */
    @POST("?method=ZhiDingDongTai")
    Observable<HttpResponse<String>> zhiDingDongTai(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=CancelZhiDing")
    Observable<HttpResponse<String>> cancelZhiDing(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=DongTaiZhuanFaUserList")
    Observable<HttpResponse<List<PeopleBean>>> dongTaiZhuanFaUserList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetJiJinZhuanji")
    Observable<HttpResponse<List<ZhuanJiBean>>> getJiJinZhuanji(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetJiJinZuanjiList")
    Observable<HttpResponse<List<ZhuanJiItemBean>>> getJiJinZuanjiList(
            @QueryMap Map<String, Object> params
    );

    /**
     * This declaration is identical to getJiJinZuanjiList in server method, parameters and return
     * type. Both send the same request and parse the same List<ZhuanJiItemBean> payload.
     */
    @POST("?method=GetJiJinZuanjiList")
    Observable<HttpResponse<List<ZhuanJiItemBean>>> getJiJinZuanjiList2(
            @QueryMap Map<String, Object> params
    );

    /**
     * This call deserializes a single VideoCourseDetailBean. getZhuanJiListByCat returns a list of
     * the same type, so both depend on one bean shape.
     */
    @POST("?method=GetJiJinVideoList")
    Observable<HttpResponse<VideoCourseDetailBean>> getJiJinVideoList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetVideoCatList")
    Observable<HttpResponse<List<VideoHeadCategory>>> getVideoCatList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetZhuanJiListByCat")
    Observable<HttpResponse<List<VideoCourseDetailBean>>> getZhuanJiListByCat(
            @QueryMap Map<String, Object> params
    );

    /**
     * The AddLookCount calls for videos and for ZhuanJi only report an action and return a String
     * payload.
     */
    @POST("?method=AddLookCountJiJinVideo")
    Observable<HttpResponse<String>> addLookCountJiJinVideo(
            @QueryMap Map<String, Object> params
    );

    /**
     * A single EntireDynamicBean is returned here, the same type used as list elements by the
     * dynamic-list endpoints above.
     */
    @POST("?method=GetJiJinDetail")
    Observable<HttpResponse<EntireDynamicBean>> getJiJinDetail(
            @QueryMap Map<String, Object> params
    );

    /**
     * VideoComment and videoCommentReply differ in case in their server strings. Those strings are
     * sent exactly as written.
     */
    @POST("?method=VideoComment")
    Observable<HttpResponse<String>> videoComment(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=videoCommentReply")
    Observable<HttpResponse<String>> videoCommentReply(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetVideoReplyList")
    Observable<HttpResponse<List<CommentBean>>> getVideoReplyList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetVideoZanList")
    Observable<HttpResponse<List<PeopleBean>>> getVideoZanList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=CommendVideo")
    Observable<HttpResponse<String>> commendVideo(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=VideoFab")
    Observable<HttpResponse<String>> videoFab(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=CancelVideoZan")
    Observable<HttpResponse<String>> cancelVideoZan(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=HeadlinesList")
    Observable<HttpResponse<List<SmartImageBean>>> getHeadlinesList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=ZixunjijinReplyVideo")
    Observable<HttpResponse<String>> zixunjijinReplyVideo(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=VideoTui")
    Observable<HttpResponse<List<EntireDynamicBean>>> videoTui(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=AddLookCountJiJinZhuanji")
    Observable<HttpResponse<String>> addLookCountJiJinZhuanji(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetCollectionList")
    Observable<HttpResponse<List<MyCollectBean>>> getCollectionList(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=CancelTopCollection")
    Observable<HttpResponse<String>> cancelTopCollection(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=QianDao")
    Observable<HttpResponse<String>> qianDao(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=AboutMeZan")
    Observable<HttpResponse<List<AboutMeZanBean>>> aboutMeZan(
            @QueryMap Map<String, Object> params
    );

    /**
     * The Java name cancelCommentZan differs in spelling from the server method CancleCommenZan.
     * Only the annotation string reaches the server.
     */
    @POST("?method=CancleCommenZan")
    Observable<HttpResponse<String>> cancelCommentZan(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetDongTaiList")
    Observable<HttpResponse<List<EntireDynamicBean>>> getDongTaiList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=FeedBack")
    Observable<HttpResponse<String>> feedBack(
            @QueryMap Map<String, Object> params
    );

    /**
     * Despite the List in its name, the payload is typed as a String, not as a list of beans.
     */
    @POST("?method=GetFeedBackList")
    Observable<HttpResponse<String>> getFeedBackList(
            @QueryMap Map<String, Object> params
    );

    /**
     * getTopicSearchName and getTopicList parse into the same TopListBean list type.
     */
    @POST("?method=getTopicSearchName")
    Observable<HttpResponse<List<TopListBean>>> getTopicSearchName(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getRecommentTopicList")
    Observable<HttpResponse<List<TopRecomendListBean>>> getRecommentTopicList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getTopicList")
    Observable<HttpResponse<List<TopListBean>>> getTopicList(
            @QueryMap Map<String, Object> params
    );
    @POST("?method=getTopicDetailed")
    Observable<HttpResponse<String>> getTopicDetailed(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getTopicDongtaiList")
    Observable<HttpResponse<List<TopDetailListBean>>> getTopicDongtaiList(
            @QueryMap Map<String, Object> params
    );

    /**
     * getAreaData and getAreaCategoryData both return RegionBean lists. getAreaDetail uses its own
     * RegionDetailResponse wrapper.
     */
    @POST("?method=getAreaData")
    Observable<HttpResponse<List<RegionBean>>> getAreaData(
            @QueryMap Map<String, Object> params
    );

    /**
     * The equipment calls addEquipment, remarkEquipment and untieEquipment return only a String.
     * GetEquipmentList returns MyDeviceBean entries.
     */
    @POST("?method=addEquipment")
    Observable<HttpResponse<String>> addEquipment(
            @QueryMap Map<String, Object> params
    );


    @POST("?method=getAreaCategoryData")
    Observable<HttpResponse<List<RegionBean>>> getAreaCategoryData(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getAreaDetail")
    Observable<HttpResponse<RegionDetailResponse>> getAreaDetail(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetEquipmentList")
    Observable<HttpResponse<List<MyDeviceBean>>> getEquipmentList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=remarkEquipment")
    Observable<HttpResponse<String>> remarkEquipment(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=untieEquipment")
    Observable<HttpResponse<String>> untieEquipment(
            @QueryMap Map<String, Object> params
    );

    /**
     * The Java names uploadLatlng and getLatlng differ from the server methods updateData and
     * getData. When matching calls to server names, use the annotation strings.
     */
    @POST("?method=updateData")
    Observable<HttpResponse<String>> uploadLatlng(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getData")
    Observable<HttpResponse<List<LatlngBean>>> getLatlng(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getEntrance")
    Observable<HttpResponse<String>> getEntrance(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=followArea")
    Observable<HttpResponse<String>> followArea(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=getAllTopicUserPosition")
    Observable<HttpResponse<List<TopicPositionBean>>> getAllTopicUserPosition(
            @QueryMap Map<String, Object> params
    );

    /**
     * Unlike the other list endpoints, the payload is a plain list of strings with no bean
     * mapping.
     */
    @POST("?method=GetSearchHotWords")
    Observable<HttpResponse<List<String>>> getSearchHotWords(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetSearch")
    Observable<HttpResponse<String>> getSearch(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=GetUserScoreRules")
    Observable<HttpResponse<List<GradeListBean>>> getUserScoreRules(
            @QueryMap Map<String, Object> params
    );
    /**
     * This Java method name starts with an uppercase letter and matches its server method string
     * exactly.
     */
    @POST("?method=GetDongTaiDetailByUniqueId")
    Observable<HttpResponse<String>> GetDongTaiDetailByUniqueId(
            @QueryMap Map<String, Object> params
    );

    /**
     * teachVideoCommentList and teachVideoReplyerList reuse CommentBean, and teachVideoZanList
     * reuses PeopleBean, the same shapes as the other comment and Zan lists.
     */
    @POST("?method=teachVideoCommentList")
    Observable<HttpResponse<List<CommentBean>>> teachVideoCommentList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=teachVideoReplyerList")
    Observable<HttpResponse<List<CommentBean>>> teachVideoReplyerList(
            @QueryMap Map<String, Object> params
    );

    @POST("?method=teachVideoZanList")
    Observable<HttpResponse<List<PeopleBean>>> teachVideoZanList(
            @QueryMap Map<String, Object> params
    );

}
