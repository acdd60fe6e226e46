/*
 * Gives EpoxyController one builder function per item type: each creates a fresh instance of the
 * matching Model_ class, runs the caller's lambda on it through that item's ModelBuilder
 * interface, and adds the result to the controller. Inside buildModels a caller can write, for
 * example, trackRecordItem { ... } instead of building and adding the model by hand. Every
 * function follows the same three steps, so adding an item type means adding one more function of
 * this shape.
 */
package com.dy.brush.track.items

import com.airbnb.epoxy.EpoxyController

/**
 * function top-level extension method for TrackChartViewItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackChartViewItem(modelInitializer:
                                                            TrackChartViewItemModelBuilder.() -> Unit) {
  // apply returns the model after the lambda has run, so addTo receives it fully configured;
  // anything the model needs before it is added, such as its id, must be set inside the lambda.
  TrackChartViewItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackMainMapItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackMainMapItem(modelInitializer:
                                                            TrackMainMapItemModelBuilder.() -> Unit) {
  TrackMainMapItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackMainTopItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackMainTopItem(modelInitializer: TrackMainTopItemModelBuilder.() ->
                                            Unit) {
  TrackMainTopItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRankItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRankItem(modelInitializer: TrackRankItemModelBuilder.() -> Unit) {
  // A new model is made on each call, so calling this twice in one build adds two separate models.
  TrackRankItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRankMeItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRankMeItem(modelInitializer: TrackRankMeItemModelBuilder.() ->
                                                        Unit) {
  TrackRankMeItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRankTitleItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRankTitleItem(modelInitializer:
                                                        TrackRankTitleItemModelBuilder.() -> Unit) {
  TrackRankTitleItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRecordDaySumEmptyItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRecordDaySumEmptyItem(modelInitializer:
                                                      TrackRecordDaySumEmptyItemModelBuilder.() -> Unit) {
  TrackRecordDaySumEmptyItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRecordDaySumItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRecordDaySumItem(modelInitializer:
                                                 TrackRecordDaySumItemModelBuilder.() -> Unit) {
  TrackRecordDaySumItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRecordEmptyItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRecordEmptyItem(modelInitializer:
                                                TrackRecordEmptyItemModelBuilder.() -> Unit) {
  // The lambda runs on the builder interface, so only the setters that interface declares are
  // reachable inside it.
  TrackRecordEmptyItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRecordItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRecordItem(modelInitializer:
                                           TrackRecordItemModelBuilder.() -> Unit) {
  TrackRecordItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRecordSumItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRecordSumItem(modelInitializer:
                                              TrackRecordSumItemModelBuilder.() -> Unit) {
  TrackRecordSumItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * function top-level extension method for TrackRecordTitleItem.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun EpoxyController.trackRecordTitleItem(modelInitializer:
                                                TrackRecordTitleItemModelBuilder.() -> Unit) {
  // Models are added in call order, so the order of these calls in buildModels is the order of the
  // rows.
  TrackRecordTitleItemModel_().apply { modelInitializer() }.addTo(this)
}
