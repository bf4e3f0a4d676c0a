/*
 * Binds a list of teacher overview entries into RecyclerView rows, each showing the teacher's
 * name, a sentence counting their materials and questions, and up to two initials. The adapter
 * keeps the list it is given and reads it by position. Each holder binds its inflated row once and
 * reports clicks to the listener registered through setOnItemClickListener.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RLibOverviewBinding
import com.solvirix.scientificstudy.library.model.OverviewTeacherDetail

class LibOverViewAdapter(context: Context, articleListModels: ArrayList<OverviewTeacherDetail>) :
    RecyclerView.Adapter<LibOverViewAdapter.MyViewHolder>() {

    private val articleListModels: ArrayList<OverviewTeacherDetail>

    private val selectedPos = RecyclerView.NO_POSITION
    private val context: Context

    private var listener: OnItemClickListener? = null


    init {
        this.context = context
        this.articleListModels = articleListModels

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_lib_overview, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val articleListModel = articleListModels[position]
        val recordDetail = articleListModel.teacherName
        holder.binding!!.txtTeacherName.text = recordDetail
        val subItem =  articleListModel.itemGroup
        if(subItem != null && subItem.isNotEmpty()){
            // Takes the first group whose name equals "Material" exactly; any later group with the
            // same name is ignored.
            val materialCount = subItem.firstOrNull { it.itemName == "Material" }
            val questionCount = subItem.firstOrNull { it.itemName == "Question" }
            // A missing group counts as 0, but a matching group whose itemCount is null throws.
            val countMaterial = if (materialCount != null) materialCount.itemCount!! else 0
            val countQuestion = if (questionCount != null) questionCount.itemCount!! else 0
            holder.binding!!.txtDetail.text = "has contributed $countMaterial learning materials and $countQuestion questions"
        } else {
            // Rows are recycled, so without clearing, the text would keep a previous teacher's
            // summary.
            holder.binding!!.txtDetail.text = ""
        }

        recordDetail?.let {
            var userNameInitial = ""
            // Takes the first letter of the first two space-separated tokens, so "mary ann smith"
            // gives "MA"; "ann  lee" with a double space splits into "ann", "", "lee" and gives
            // only "A".
            for ((index, char) in recordDetail.split(" ").withIndex()) {
                if ((index == 0 || index == 1) && char.isNotEmpty()) {
                    userNameInitial += char.substring(0, 1).uppercase()
                }
            }
            holder.binding!!.firstLetter.text = userNameInitial

        }



    }

    override fun getItemCount(): Int {
        return articleListModels.size
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!),
        View.OnClickListener {
        var binding: RLibOverviewBinding? = null

        init {
            //region init
            //view binding
            binding = DataBindingUtil.bind<RLibOverviewBinding>(itemView!!)
            // Fails construction when bind returns null; every later binding!! relies on this
            // check.
            check(binding != null) { "Assertion failed" }
            //endregion
        }

        override fun onClick(v: View) {
            // Passes the holder's absolute adapter position and the clicked view; with no listener
            // set, the click is dropped.
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }
    }


}
