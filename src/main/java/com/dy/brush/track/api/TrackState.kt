/*
 * Holds the MvRx state for the track screens. Each request is kept as an Async wrapping an
 * HttpResponse, paired with a field for the data taken from it, plus the scalars currentPos,
 * distance, lastDistance and totalTime. getinitData and getInitResData have the same logic. Each
 * takes a ranking result and makes sure both its list and self collections hold an entry for the
 * logged-in user, matched by token against UserManager's memberInfoBean. When the result is null,
 * each returns one default entry per collection.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.dy.brush.track.bean.TrailListBean
import com.dy.brush.track.bean.TrailRankBean
import com.dy.brush.track.bean.TrailRankResBean
import com.dy.brush.track.bean.UserTrailDetailBean
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.util.UserManager
import com.dy.dylib.mvp.http.HttpResponse

/**
 * Every field has a default, so TrackState() starts with each request Uninitialized and its data
 * null or empty; as a data class, updates are made by copying with changed fields.
 */
data class TrackState(

    val trackMainReq: Async<HttpResponse<List<UserTrailSumBean>>> = Uninitialized,
    val trackMainTrailSumBean: UserTrailSumBean? = null,

    val saveTrackReq: Async<HttpResponse<Any>> = Uninitialized,

    val mainUserTrailRankingReq: Async<HttpResponse<TrailRankResBean>> = Uninitialized,
    val mainTrailRankResBean: TrailRankResBean? = null,

    val allUserTrailRankingReq: Async<HttpResponse<TrailRankResBean>> = Uninitialized,
    val allTrailRankResBean: TrailRankResBean? = null,

    val zanUserTrailRankReq: Async<HttpResponse<Any>> = Uninitialized,

//  轨迹记录
    val mainRecordReq: Async<HttpResponse<List<TrailListBean>>> = Uninitialized,
    val mainRecords: List<TrailListBean> = emptyList(),

//  轨迹详细
    val trailDetailReq: Async<HttpResponse<List<UserTrailDetailBean>>> = Uninitialized,
    val trailDetailBean: UserTrailDetailBean? = null,

//   全部轨迹记录
    val allRecordReq: Async<HttpResponse<List<TrailListBean>>> = Uninitialized,
    val allRecords: List<TrailListBean> = emptyList(),

//  今天轨迹记录
    val dayRecordReq: Async<HttpResponse<List<TrailListBean>>> = Uninitialized,
    val dayRecords: List<TrailListBean> = emptyList(),

//    本周轨迹记录
    val weekRecordReq: Async<HttpResponse<List<TrailListBean>>> = Uninitialized,
    val weekRecords: List<TrailListBean> = emptyList(),

//  本月轨迹记录
    val monthRecordReq: Async<HttpResponse<List<TrailListBean>>> = Uninitialized,
    val monthRecords: List<TrailListBean> = emptyList(),

//  全年轨迹记录
    val yearRecordReq: Async<HttpResponse<List<TrailListBean>>> = Uninitialized,
    val yearRecords: List<TrailListBean> = emptyList(),

//  总汇总
    val trailSumReq: Async<HttpResponse<List<UserTrailSumBean>>> = Uninitialized,
    val trailSumBeans: List<UserTrailSumBean> = emptyList(),

    val currentPos: Int = 0,

    val distance: Double = 0.0,
    val lastDistance: Double = 0.0,
    val totalTime: Long = 0L

) : MvRxState {

//   result==null 时，list 和 self 各只有一条本人的默认数据
//    有结果时候
//     Part1:  如果list里有本人，就不加自己的数据进去
//    Part2:如果list里没有本人，就加自己的进去，self同理
    fun getinitData(result: TrailRankResBean?): TrailRankResBean {

        // Only whether checkNum is zero matters, so duplicate matches of the user just raise the
        // count without effect.
        var checkNum = 0
        // memberInfoBean may be null; then the default entries carry null token, nickname, avatar
        // and auth_type.
        val memberInfoBean = UserManager.getInstance().memberInfoBean
        //  如果为null，首次初始化
        if (result == null) {
            // The seventh argument is 1 here, the same slot that later gets the list size plus
            // one, and true is passed for every entry built for the current user.
            val trailRankBean =
                TrailRankBean(
                    "0",
                    memberInfoBean?.token,
                    memberInfoBean?.nickname, "0", 0,
                    memberInfoBean?.avatar,
                    1, 0, "", "", "",
                    "", "", "", 0,
                    true, memberInfoBean?.auth_type
                )
            val list = ArrayList<TrailRankBean>()
            list.add(trailRankBean)

            // A separate instance goes into the self list, so the two lists never share one
            // object.
            val trailRankBean1 = TrailRankBean(
                "0",
                memberInfoBean?.token,
                memberInfoBean?.nickname, "0", 0,
                memberInfoBean?.avatar,
                1, 0, "", "", "",
                "", "", "", 0,
                true, memberInfoBean?.auth_type
            )
            val list1 = ArrayList<TrailRankBean>()
            list1.add(trailRankBean1)

            return TrailRankResBean(list, list1)
        }

//      list是否包含自己
        val tempList = ArrayList<TrailRankBean>()
        // Null entries are skipped, and an entry with a null user_token never matches. So when
        // memberInfoBean is null, no entry matches and a default one is always appended.
        result.list?.forEach {
            if (it != null) {
                if (it.user_token != null && it.user_token == memberInfoBean?.token) {
                    checkNum = checkNum + 1
                }
            }
        }
        if (!result.list.isNullOrEmpty()) {
            // Server entries are copied unchanged and in order; the user's own entry, if needed,
            // is appended after them.
            tempList.addAll(result.list!!)
        }

//      list不包含自己，创建自己的数据，
        if (checkNum == 0) {
            // The seventh argument becomes the list size plus one. For example, 9 entries give 10,
            // placing the user after everyone shown, and a null list gives 1.
            val trailRankBeanSingle = TrailRankBean(
                "0",
                memberInfoBean?.token,
                memberInfoBean?.nickname, "0", 0,
                memberInfoBean?.avatar,
                (result.list?.size?.plus(1) ?: 1), 0, "", "", "",
                "", "", "", 0,
                true, memberInfoBean?.auth_type
            )

            tempList.add(trailRankBeanSingle)
        }


//       self是否包含自己
        checkNum = 0
        // checkNum was reset just above; without that reset, a match found in list would stop the
        // user's entry from being added to self.
        val tempSelfList = ArrayList<TrailRankBean>()
        result.self?.forEach {
            if (it != null) {
                if (it.user_token != null && it.user_token == memberInfoBean?.token) {
                    checkNum = checkNum + 1
                }
            }
        }
        if (!result.self.isNullOrEmpty()) {
            tempSelfList.addAll(result.self!!)
        }
//      self不包含自己，创建自己的数据，
        if (checkNum == 0) {
            // This value is also taken from result.list's size, not self's. A list of 5 with an
            // empty self gives 6.
            val trailRankBeanSingle = TrailRankBean(
                "0",
                memberInfoBean?.token,
                memberInfoBean?.nickname, "0", 0,
                memberInfoBean?.avatar,
                (1 + (result.list?.size ?: 0)), 0, "", "", "",
                "", "", "", 0,
                true, memberInfoBean?.auth_type
            )

            tempSelfList.add(trailRankBeanSingle)
        }

        // Both lists are new ArrayLists, so result's own collections are left unchanged.
        return TrailRankResBean(tempList, tempSelfList)
    }
    /*
    * 榜单处理
    * 有结果时候
    * Part1:  如果list里有本人，就不加自己的数据进去
    * Part2:如果list里没有本人，就加自己的进去，self同理
    * */

    fun getInitResData(result: TrailRankResBean?): TrailRankResBean {
        // Same steps as getinitData: null result gives two single-entry lists, otherwise list and
        // self are each scanned for the user's token.
        var checkNum = 0
        val memberInfoBean = UserManager.getInstance().memberInfoBean
        //如果为null，首次初始化
       if(result==null){
            val trailRankBean =
                TrailRankBean(
                    "0", memberInfoBean?.token, memberInfoBean?.nickname, "0", 0, memberInfoBean?.avatar, 1, 0, "", "", "",
                    "", "", "", 0, true, memberInfoBean?.auth_type
                )
            val list = ArrayList<TrailRankBean>()
            list.add(trailRankBean)
            val trailRankBean1 = TrailRankBean(
                "0", memberInfoBean?.token, memberInfoBean?.nickname, "0", 0, memberInfoBean?.avatar, 1, 0, "", "", "",
                "", "", "", 0, true, memberInfoBean?.auth_type
            )
            val list1 = ArrayList<TrailRankBean>()
            list1.add(trailRankBean1)
            return TrailRankResBean(list, list1)
        }
//      如果不为null:list是否包含自己，否，则将自己添加到list,包含自己的数据无改变
        val tempList = ArrayList<TrailRankBean>()
        // A token match in a non-null entry counts; a null memberInfoBean means nothing matches.
        result.list?.forEach {
            if (it != null) {
                if (it.user_token != null && it.user_token == memberInfoBean?.token) {
                    checkNum = checkNum + 1
                }
            }
        }
        if (!result.list.isNullOrEmpty()) {
            tempList.addAll(result.list!!)
        }
//      list不包含自己，创建自己的数据，
        if (checkNum == 0) {
            val trailRankBeanSingle = TrailRankBean(
                "0", memberInfoBean?.token, memberInfoBean?.nickname, "0", 0, memberInfoBean?.avatar,
                (result.list?.size?.plus(1) ?: 1), 0, "", "", "",
                "", "", "", 0, true, memberInfoBean?.auth_type
            )
            // Appended after the copied entries with position value list size plus one, e.g. 3
            // entries give 4.
            tempList.add(trailRankBeanSingle)
        }
//       self是否包含自己
        checkNum = 0
        // Starts from zero again, so self is judged only on its own entries.
        val tempSelfList = ArrayList<TrailRankBean>()
        result.self?.forEach {
            if (it != null) {
                if (it.user_token != null && it.user_token == memberInfoBean?.token) {
                    checkNum = checkNum + 1
                }
            }
        }
        if (!result.self.isNullOrEmpty()) {
            tempSelfList.addAll(result.self!!)
        }
//      self不包含自己，创建自己的数据，
        if (checkNum == 0) {
            // As in list, this is 1 plus result.list's size, even though it goes into self.
            val trailRankBeanSingle = TrailRankBean(
                "0", memberInfoBean?.token, memberInfoBean?.nickname, "0", 0,
                memberInfoBean?.avatar,
                (1 + (result.list?.size ?: 0)), 0, "", "", "",
                "", "", "", 0, true, memberInfoBean?.auth_type
            )
            tempSelfList.add(trailRankBeanSingle)
        }
        // Returns new lists; the input result is not modified.
        return TrailRankResBean(tempList, tempSelfList)
    }
}
