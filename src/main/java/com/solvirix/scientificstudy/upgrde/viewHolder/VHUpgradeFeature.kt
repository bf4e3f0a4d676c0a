/*
 * Fills one upgrade banner row in a RecyclerView from an UpgradeBannerData item. The constructor
 * attaches the generated data-binding object to the already-inflated row and looks up the
 * UserPreference instance once. bind() then loads the banner image with Glide, writes the title
 * and paragraph into text views, and picks the row background from the item's color name.
 */
package com.solvirix.scientificstudy.upgrde.viewHolder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Login.model.helpArtical.UpgradeBannerData
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RUpgradeFeatureBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.ThemeDataModel

class VHUpgradeFeature(
    itemView: View,
    val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    var binding: RUpgradeFeatureBinding? = null
    var userPref: UserPreference

    init {
        // DataBindingUtil.bind attaches RUpgradeFeatureBinding to the existing row view; bind()
        // dereferences it with !!, so the row must be inflated from that binding's layout.
        binding = DataBindingUtil.bind<RUpgradeFeatureBinding?>(itemView)
        userPref = UserPreference.getInstance(itemView.context)
    }

    @SuppressLint("SetTextI18n")
    fun bind(queDetailRes: UpgradeBannerData?) {

        // Glide applies 20-pixel rounded corners after decoding and shows the launcher background
        // drawable while the image loads.
        val transforms = RequestOptions()
            .placeholder(R.drawable.ic_launcher_background)
            .transform(RoundedCorners(20))

        // Because of the safe call, a null item still reaches Glide, as a null model, instead of
        // throwing here.
        Glide.with(itemView.context)
            .load(queDetailRes?.imagePath)
            .apply(transforms)
            .into(binding!!.imgBanner)
        binding!!.txtBannerTitle.text = queDetailRes?.title

        // Calling toString on a nullable value gives the text "null" when paragraph or the whole
        // item is null, whereas the title line above just leaves its view empty.
        binding!!.txtBannerMessage.text = queDetailRes?.paragraph.toString()

        // Banner background follows the color name sent with the data; unknown names fall back to green
        if (queDetailRes != null) {
            // Matching ignores case, so "Yellow" or "BLUE" also match; yellow maps to the orange
            // color resource. With a null item no branch runs, so a recycled row keeps whatever
            // background it had before.
            when {
                queDetailRes.color.equals("yellow", ignoreCase = true) -> {
                    binding!!.linMain.setBackgroundColor(ContextCompat.getColor(
                        binding!!.root.context, R.color.upgrade_orange))
                }
                queDetailRes.color.equals("blue", ignoreCase = true) -> {
                    binding!!.linMain.setBackgroundColor(ContextCompat.getColor(
                        binding!!.root.context, R.color.upgrade_blue))
                }
                queDetailRes.color.equals("green", ignoreCase = true) -> {
                    binding!!.linMain.setBackgroundColor(ContextCompat.getColor(
                        binding!!.root.context, R.color.upgrade_green))
                }
                else -> {
                    binding!!.linMain.setBackgroundColor(ContextCompat.getColor(
                        binding!!.root.context, R.color.upgrade_green))
                }
            }
        }

    }

    private fun createGradient(fromJson: ThemeDataModel) : GradientDrawable {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.WHITE, Color.WHITE,
                Color.parseColor("#" + fromJson.colorCodeHexa)))
        gd.cornerRadius = 0f
        return gd
    }
}
