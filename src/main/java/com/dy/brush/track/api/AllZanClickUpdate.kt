package com.dy.brush.track.api

/**
 * Toggles the like state of the entry at [index] and adjusts its like count.
 */
class AllZanClickUpdate(private val index: Int) : (TrackState) -> TrackState{
    override fun invoke(state: TrackState): TrackState {
        // An out-of-range index gives null, so the list is copied back unchanged.
        val allTrailRankResBean = state.allTrailRankResBean?.list?.getOrNull(index)
        val list = state.allTrailRankResBean?.list?.toMutableList()
        // indexOf picks the first entry equal to bean.
        allTrailRankResBean?.let {bean ->
            list?.set(list.indexOf(bean), bean.copy(isZanUser = if(bean.isZanUser == 1) 0 else 1, zan = if(bean.isZanUser == 1) bean.zan -1 else bean.zan + 1))
        }

        return state.copy(allTrailRankResBean = state.allTrailRankResBean?.copy(list = list))
    }
}
