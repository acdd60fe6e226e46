/*
 * Fetches the video category list for the current user's token and lays out each category as a
 * square rounded tile in two alternating columns. onViewCreated computes the tile size and margin
 * before the first load, and refresh reruns the same load, which first empties both columns.
 * Tapping a tile stores its category in IntentBean.videoCategory and opens VideoListActivity. The
 * Api call requires the host activity to be a BaseActivity.
 */
package com.dy.brush.ui.phase3.community

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.bean.IntentBean
import com.dy.brush.bean.VideoHeadCategory
import com.dy.brush.databinding.FragmentTeachBinding
import com.dy.brush.ui.video.VideoListActivity
import com.dy.brush.util.UserManager
import com.dy.brush.variable.Config
import com.dy.brush.widget.ArcLayout
import com.dy.dylib.base.BaseActivity
import com.dy.dylib.util.SystemUtil

public class TeachFragment : Fragment() {

    lateinit var binding: FragmentTeachBinding
    /**
     * Tile margin in pixels, applied to all four sides of each tile.
     */
    var margin = 0
    var width = 0

    companion object {
        fun newInstance(): TeachFragment {
            return TeachFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeachBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        margin = SystemUtil.dp2px(context, 10f)
        // Six margins are subtracted from the screen width and the rest is halved; for example, a
        // 1080 px screen with a 30 px margin gives (1080 - 180) / 2 = 450 px tiles.
        width = (SystemUtil.getScreenDisplay(context).widthPixels - margin.times(6)) / 2
        loadCategories()
    }

    fun refresh() {
        loadCategories()
    }
    private fun loadCategories() {
        // Both columns are emptied before the request, so a refresh replaces the tiles rather than
        // adding a second set.
        binding.teachLeftLl.removeAllViews()
        binding.teachRightLl.removeAllViews()
        val map = Api.newParams()
        map.put("token", UserManager.getInstance().token)
        Api.getVideoCatList(activity as BaseActivity, map, object : Callback<List<VideoHeadCategory?>> {
            override fun onSuccess(list: List<VideoHeadCategory?>?) {
                // A null list leaves the columns empty, since they were cleared above.
                if (list == null)
                    return

                var index = 0
                var isLeft = true
                for (category in list) {
                    val arcLayout = ArcLayout(context)
                    arcLayout.setRoundLayoutRadius(15f)
                    val lp = LinearLayout.LayoutParams(width, width)
                    lp.setMargins(margin, margin, margin, margin)
                    arcLayout.layoutParams = lp
                    val image = ImageView(context)
                    image.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(context!!).load(Config.getImageUrl(category?.cat_default_img)).into(image)
                    arcLayout.addView(image)
                    val textView = TextView(context)
                    // View ids run from 0 in list order, and the category id goes in the tag.
                    textView.id = index++
                    textView.gravity = Gravity.CENTER
                    textView.textSize = 15f
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                    textView.text = category?.cat_name
                    textView.tag = category?.id
                    // The label fills the whole tile, so the centered text sits over the middle of
                    // the image.
                    val flp = FrameLayout.LayoutParams(width, width)
                    textView.layoutParams = flp
                    arcLayout.addView(textView)
                    arcLayout.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The category reaches the next screen through
                            // IntentBean.videoCategory; the Intent carries no extras.
                            IntentBean.videoCategory = category
                            val intent = Intent(context, VideoListActivity::class.java)
                            context!!.startActivity(intent)
                        }
                    })
                    // items alternate between the left and right columns
                    if (isLeft)
                        binding.teachLeftLl.addView(arcLayout)
                    else
                        binding.teachRightLl.addView(arcLayout)
                    // Flipping after each tile puts items 0, 2 and 4 on the left and 1, 3 and 5 on
                    // the right.
                    isLeft = !isLeft
                }
            }
        })
    }
}
