package com.dy.brush.track.api

/**
 * Toggles the like state of the entry at [index] and adjusts its like count.
 */
class MainZanClickUpdate(private val index: Int) : (TrackState) -> TrackState{
    override fun invoke(state: TrackState): TrackState {
        // get throws IndexOutOfBoundsException on a bad index, unlike getOrNull in
        // AllZanClickUpdate.
        val allTrailRankResBean =
            state.mainTrailRankResBean?.list?.get(index)
        val list = state.mainTrailRankResBean?.list?.toMutableList()
        // indexOf picks the first entry equal to bean.
        allTrailRankResBean?.let {bean ->
            list?.set(list.indexOf(bean), bean.copy(isZanUser = if(bean.isZanUser == 1) 0 else 1, zan = if(bean.isZanUser == 1) bean.zan -1 else bean.zan + 1))
        }

        return state.copy(mainTrailRankResBean = state.mainTrailRankResBean?.copy(list = list))
    }

}
