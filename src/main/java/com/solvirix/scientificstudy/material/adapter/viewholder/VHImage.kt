/*
 * Binds one image row. It resolves where the image lives, loads it with Glide into a rounded
 * thumbnail, and opens a zoom screen with a shared-element transition when the thumbnail is
 * tapped. Uploaded items are addressed on the school's subdomain, built from the stored user
 * preference; other items load mediaUrl as it is. The resolved path is captured for the tap
 * handler, and scanForActivity unwraps the context to find the Activity that the transition
 * requires.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Chat.activity.ImageZoomActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RMaterialImageBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

class VHImage(itemView: View?, val listener: MaterialMediaAdapter.OnItemClickListener?, val type: Int) : RecyclerView.ViewHolder(itemView!!) {
    var binding: RMaterialImageBinding? = null

    init {
        binding = RMaterialImageBinding.bind(this.itemView)
    }

    fun bind(model: MaterialMediaModel) {
        var path: String? = null
        path = model.mediaUrl
        // Uploaded items hold a relative path. The full URL joins HTTPS, the school's subDomain,
        // SUBDOMAIN, a slash and mediaUrl, in that order.
        if (model.isUploaded) {
            val preference: UserPreference = UserPreference.getInstance(itemView.context)
            val domainName: String = preference.getSchoolData().subDomain
            path = Constants.HTTPS + domainName + Constants.SUBDOMAIN + "/" + model.mediaUrl
        }
        // DATA caches the fetched source bytes on disk. The placeholder shows until loading
        // finishes, and corners are rounded with a radius of 20 pixels.
        Glide.with(itemView.context).load(path)
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_launcher_background)
                    .transform(
                        RoundedCorners(
                            20
                        )
                    )
            ).into(binding?.imgQuestion!!)
        // Type 1 hides the delete button
        binding!!.imgDeleteImage.visibility =
            if (type == 1) View.GONE else View.VISIBLE

        // An immutable copy of path, captured by the click listener below.
        val finalPath = path
        binding?.imgQuestion!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View): Unit {
                // A scene transition needs an Activity. If none is found in the context chain,
                // options is null and the tap does nothing.
                val options = scanForActivity(itemView.context)?.let {
                    ActivityOptionsCompat
                        .makeSceneTransitionAnimation(
                            it,
                            binding?.imgQuestion!!,
                            ViewCompat.getTransitionName(binding?.imgQuestion!!).toString()
                        )
                }
                if (options != null) {
                    itemView.context.startActivity(
                        Intent(itemView.context, ImageZoomActivity::class.java).apply {
                            // Passes the resolved URL under the "IMAGE" extra, so the zoom screen
                            // gets the same address that Glide loaded.
                            putExtra("IMAGE", finalPath)
                        }, options.toBundle()
                    )
                }
            }
        })

        binding!!.imgDeleteImage.setOnClickListener {
            listener!!.onItemClick(absoluteAdapterPosition, it)
        }

    }

    /**
     * Recursively unwraps ContextWrapper base contexts until an Activity is reached. It returns
     * null for a null context or for a chain that ends in something that is neither a wrapper nor
     * an Activity.
     */
    private fun scanForActivity(cont: Context?): Activity? {
        return if (cont == null)
            null
        else if (cont is Activity)
            cont
        else if (cont is ContextWrapper)
            scanForActivity((cont as ContextWrapper).getBaseContext())
        else
            null
    }
}
