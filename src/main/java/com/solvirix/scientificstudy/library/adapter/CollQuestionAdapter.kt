/*
 * Shows question entries in a diff-backed list, inflating r_coll_ques for every row regardless of
 * view type. Each row shows the question type, the title rendered from HTML, and an image that
 * Glide loads from the helper's base URL joined with the item's imagePath. Taps on a row's mainRow
 * are reported to the optional listener with the holder's absolute adapter position.
 */
package com.solvirix.scientificstudy.library.adapter

import android.os.Build
import android.text.Html
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.RCollQuesBinding
import com.solvirix.scientificstudy.question.model.QueDetailRes

class CollQuestionAdapter: BaseListAdapter<QueDetailRes, CollQuestionAdapter.MyViewHolder>(QueDetailRes.DIFF_CALLBACK) {
    private var listener: OnItemClickListener? = null
    private var selectedPos = 0



    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_coll_ques
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: QueDetailRes) {
        viewHolder.bindViewHolder(item)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class MyViewHolder(itemView: View?) : BaseViewHolder<QueDetailRes>(itemView!!),
        View.OnClickListener {
        /**
         * Binds the already inflated row view; the cast assumes r_coll_ques generates
         * RCollQuesBinding.
         */
        var binding: RCollQuesBinding = DataBindingUtil.bind<ViewDataBinding>(itemView!!)!! as RCollQuesBinding

        override fun onClick(v: View) {
            if (this@CollQuestionAdapter.listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: QueDetailRes) {

            binding.txtTitle.text = item.quesType.toString()
            // The two-argument fromHtml exists only from API 24 (N), so older devices use the
            // single-argument form.
            binding.txtTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    item.title,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(item.title)
            }

            // The same placeholder drawable is shown while loading and on failure, so an empty or
            // bad imagePath still leaves the image slot filled.
            Glide.with(context).load(Helper.imageBaseUrl(binding.root.context) + item.imagePath)
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                .apply(RequestOptions.errorOf(R.drawable.ic_placeholder))
                .into(binding.imgCollection)

            // A fresh listener is set on every bind so a recycled row reports its current
            // position, and taps are ignored until setOnItemClickListener has supplied a listener.
            binding.mainRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (listener != null) {
                        listener!!.onItemClick(absoluteAdapterPosition, view)
                    }
                }
            })


        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
