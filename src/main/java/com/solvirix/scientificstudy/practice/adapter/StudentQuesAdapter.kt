/*
 * Shows a list of questions in a RecyclerView, inflating one r_student_ques row for each
 * QueDetailRes, with QueDetailRes.DIFF_CALLBACK passed to the base list adapter. Each row's holder
 * fills in the index, type, HTML title, creator line, optional image, optional media list and a
 * nested answer list. What appears depends on the stored user's role and on adapter-wide flags
 * (isShowPreviewButton, isShowMedia, showResult, queViewType), which are read at bind time. Clicks
 * on the action text, the whole row or the image go to a single listener, together with the row's
 * position.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RStudentQuesBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import com.solvirix.scientificstudy.practice.StuQueAnsAdapter
import com.solvirix.scientificstudy.question.model.QueDetailRes

class StudentQuesAdapter(
    requireContext: Context,
    val queViewType: Int
) : BaseListAdapter<QueDetailRes, StudentQuesAdapter.MyViewHolder>(QueDetailRes.DIFF_CALLBACK) {
    /**
     * Stays null until setOnItemClickListener is called, and onClick drops clicks until then.
     */
    private var listener: OnItemClickListener? = null
    var userPref: UserPreference
    var isShowMedia = false
    var showResult = false
    /**
     * Defaults to true. When it is false, rows hide the action text and the divider line and show
     * the topic instead.
     */
    private var isShowPreviewButton = true

    init {
        // The preference instance is fetched once here. Holders later read the role and the school
        // subdomain from it.
        userPref = UserPreference.getInstance(requireContext)
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: QueDetailRes) {
        viewHolder.bindViewHolder(item)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_student_ques
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun getItemData(position: Int): QueDetailRes? {
        return getItem(position)
    }

    /**
     * Rebinds every row, so each new answer adapter gets the updated flag through
     * attachAnswerAdapter.
     */
    fun showResult(showResult: Boolean) {
        this.showResult = showResult
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old layout until they are
     * rebound. Calling it before data arrives avoids mixed rows.
     */
    fun showPreviewButton(showPreviewButton: Boolean) {
        this.isShowPreviewButton = showPreviewButton
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View) : BaseViewHolder<QueDetailRes>(itemView), View.OnClickListener {
        var binding: RStudentQuesBinding? = null
        private var mediaManager: MediaManager? = null
        /**
         * Read once when the holder is created, so a holder keeps the role it saw at creation even
         * if the stored user data changes.
         */
        val roleTitle = userPref.userData.roleTitle


        init {
            binding = DataBindingUtil.bind(itemView)
        }

        @SuppressLint("SetTextI18n")
        override fun bindViewHolder(item: QueDetailRes) {
            // absoluteAdapterPosition is zero-based, so the first row shows "1.".
            binding?.txtQueIndex?.text = "${absoluteAdapterPosition + 1}."
            binding!!.txtQuesType.text = item.quesType
            // Only these three exact, case-sensitive type strings hide the result block. Any other
            // value, including null, shows it.
            binding!!.linResult.visibility = when (item.quesType) {
                "Descriptive" -> View.GONE
                "Fill in the blanks" -> View.GONE
                "Short Answer" -> View.GONE
                else -> View.VISIBLE
            }

            // Only queViewType 3 clamps the title to two lines with an ellipsis. Every holder in
            // one adapter shares queViewType, so recycled rows stay consistent.
            if (queViewType == 3) {
                binding!!.txtQueTitle.maxLines = 2
                binding!!.txtQueTitle.ellipsize = TextUtils.TruncateAt.END
            }
            // From API 24 the mode-taking overload is used, and older devices use the
            // single-argument form. Both turn the title's markup into styled text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.txtQueTitle.text =
                    Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding!!.txtQueTitle.text = Html.fromHtml(item.title)
            }

            binding?.txtCreatedByDetail?.text =
                "Created By " + item.createdByName + " on " + Utility.GetFormattedDateDMY(
                    item.createdOnString,
                    "dd-MMM-yyyy",
                    "dd/MM"
                )

            // With preview on, Teacher and Admin always see "Report" and the points. Parent sees
            // "Try" until some answer is marked answered. Other roles leave the action and
            // created-by text as they were.
            if (isShowPreviewButton) {
                if (roleTitle == "Teacher" || roleTitle == "Admin") {
                    binding!!.txtAction.visibility = View.VISIBLE
                    binding!!.txtAction.text = "Report"
                    binding?.txtCreatedBy?.text =
                        " Points - " + item.mark + ", " + item.createdOnString
                } else if (roleTitle == "Parent"){
                    // Requires a non-null answer list with non-null entries, because the !!
                    // operators throw otherwise. For example, answers flagged [false, true] make
                    // isAttempted true, which shows "Report" and the points.
                    val isAttempted = item.answer!!.any { t -> t!!.isAnswered }
                    binding!!.txtAction.visibility = View.VISIBLE
                    binding!!.txtAction.text = if (isAttempted) "Report" else "Try"
                    binding?.txtCreatedBy?.text = if (!isAttempted)
                    {
                        " " + item.createdOnString
                    }
                    else{
                        " Points - " + item.mark + ", " + item.createdOnString
                    }
                }
            } else {

                // With preview off, the action is hidden, points appear only after an attempt, and
                // the topic line is filled in.
                binding!!.txtAction.visibility = View.GONE
                val isAttempted = item.answer!!.any { t -> t!!.isAnswered }
                binding?.txtCreatedBy?.text = if (!isAttempted)
                {
                    " " + item.createdOnString
                }
                else{
                    " Points - " + item.mark + ", " + item.createdOnString
                }

                // A null or empty topic hides the topic view.
                if (item.topicTitle != null && item.topicTitle!!.length > 0) {
                    binding!!.txtTopic.visibility = View.VISIBLE
                    binding!!.txtTopic.text = "Topic - " + item.topicTitle
                } else {
                    binding!!.txtTopic.visibility = View.GONE
                }
                binding!!.line.visibility=View.GONE
            }

            // Listeners and the image are refreshed on every bind. setImage then recolours the
            // action background.
            attachClickListener()
            attachImage(item)
            setImage(binding)

            // A fresh list is built on each bind. The media RecyclerView is only given an adapter
            // when isShowMedia is true.
            val materialMediaList = java.util.ArrayList<MaterialMediaModel>();
            if (isShowMedia) {
                // isNullOrEmpty already covers null, so a null or empty path adds no entry. The
                // audio entry uses code 7 and a full URL built from the school subdomain.
                if (item.audioPath != null && !item.audioPath.isNullOrEmpty()) {
                    materialMediaList.add(
                        MaterialMediaModel(
                            0,
                            7,
                            Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + item.audioPath,
                            true,
                            0
                        )
                    )
                }

                // The video link is added as stored, with code 2, and no prefix is applied.
                if (item.videoLink != null && !item.videoLink.isNullOrEmpty())
                    materialMediaList.add(MaterialMediaModel(0, 2, item.videoLink!!, true, 0))

                // getMediaManagerInstance creates a MediaManager only once per holder, so the same
                // instance is reused across rebinds of that holder.
                mediaManager = getMediaManagerInstance()
                val adapter =
                    MaterialMediaAdapter(itemView.context, materialMediaList, mediaManager)
                adapter.setMaterialType(1)
                adapter.setOnItemClickListener(object : MaterialMediaAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, view: View?) {

                    }
                })
                binding!!.rvMedia.layoutManager = LinearLayoutManager(itemView.context)
                binding!!.rvMedia.adapter = adapter
            }


            // questionType 6 hides the answer list. Any other type gets a new StuQueAnsAdapter on
            // every bind.
            if (item.questionType != 6) {
                attachAnswerAdapter(item, queViewType)
            } else {
                binding!!.rvAnswer.visibility = View.GONE
            }
        }

        private fun getMediaManagerInstance(): MediaManager? {
            if (mediaManager == null) mediaManager = MediaManager(itemView.context)

            return mediaManager
        }

        /**
         * Sets the action background colour to blue28 when the drawable is a ShapeDrawable,
         * GradientDrawable or ColorDrawable. Any other drawable type is left unchanged. The !! on
         * the context throws if the binding is null.
         */
        private fun setImage(binding: RStudentQuesBinding?) {
            val background = binding?.txtAction?.background
            val color =
                ContextCompat.getColor(binding?.txtAction?.context!!, R.color.blue28)

            if (background is ShapeDrawable) {
                // cast to 'ShapeDrawable'
                val shapeDrawable: ShapeDrawable = background
                val paint: Paint = shapeDrawable.paint
                paint.color = color
            } else if (background is GradientDrawable) {
                // cast to 'GradientDrawable'
                val gradientDrawable: GradientDrawable = background
                gradientDrawable.setColor(color);
            } else if (background is ColorDrawable) {
                val colorDrawable: ColorDrawable = background
                colorDrawable.color = color;
            }
        }

        private fun attachClickListener() {
            binding!!.txtAction.setOnClickListener(this)
            binding!!.mainRow.setOnClickListener(this)
            binding!!.imgQue.setOnClickListener(this)
        }

        /**
         * absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
         * removed, and that value is passed on unchanged.
         */
        override fun onClick(v: View) {
            if (listener != null)
                listener!!.onItemClick(absoluteAdapterPosition, v)
        }

        private fun attachAnswerAdapter(item: QueDetailRes, queViewType: Int) {
            val context = itemView.context
            // The flag is copied before the adapter is attached, so the answer rows are first
            // bound with the current showResult value.
            val adapter = StuQueAnsAdapter(context, item.answer, queViewType)
            adapter.setShowResult(showResult)
            binding!!.rvAnswer.visibility = View.VISIBLE
            binding!!.rvAnswer.layoutManager = LinearLayoutManager(context)
            binding!!.rvAnswer.adapter = adapter
        }

        private fun attachImage(item: QueDetailRes) {
            // toString() is checked for emptiness, so a non-null but empty path hides the image
            // the same way a null path does.
            if (item.imagePath != null && item.imagePath.toString()
                    .isNotEmpty()
            ) {

                binding!!.imgQue.visibility = View.VISIBLE
                // Uses the same HTTPS + subdomain + SUBDOMAIN prefix as audio paths, with the
                // stored relative image path appended.
                val imgUrl =
                    Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + item.imagePath
                val requestOptions = RequestOptions()

                // The placeholder shows while loading, and RoundedCorners(20) rounds the loaded
                // bitmap with a 20-pixel radius.
                requestOptions.placeholder(R.drawable.ic_launcher_background)
                    .transform(
                    RoundedCorners(20)
                )
                Glide.with(itemView.context)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(binding!!.imgQue)
            } else {
                // Hiding the view on recycled rows stops a previous question's image from showing
                // through.
                binding!!.imgQue.visibility = View.GONE
            }
        }
    }
}
