/*
 * Binds a list of MyLibCommonModel items to r_my_library rows, each showing an icon and a title
 * with its counts. onBindViewHolder picks the icon by matching the item's title against fixed
 * strings and falls back to the first entry of arrayOfIcon. The first row spells out "Total" and
 * "My", while later rows show the two counts in bare brackets. Clicks go through the nested
 * OnItemClickListener set by setOnItemClickListener, passing the holder's position and the clicked
 * view.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RMyLibraryBinding
import com.solvirix.scientificstudy.library.model.MyLibCommonModel
import java.util.ArrayList

class MyLibraryAdapter(
    private val context: Context,
    private val articleListModels: ArrayList<MyLibCommonModel>,
) : RecyclerView.Adapter<MyLibraryAdapter.MyViewHolder>() {
    /**
     * Only index 0 is read in this adapter, as the fallback icon for titles no branch matches.
     */
    val arrayOfIcon = arrayOf(
        R.drawable.ic_library_create,
        R.drawable.ic_library_share,
        R.drawable.ic_library_like,
        R.drawable.ic_library_direct_download,
        R.drawable.ic_library_bookmark,
        R.drawable.ic_library__question_mark,
        R.drawable.ic_library_book,
        R.drawable.ic_library_notebook,
        R.drawable.ic_library_have_read,
        R.drawable.ic_library_materials,
        R.drawable.ic_library_helpful,
        R.drawable.ic_library_assing_later,
    )

    /**
     * Stays null until setOnItemClickListener is called, and while null, clicks do nothing.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * The non-null assertion throws if a null view is passed, and onCreateViewHolder always passes
     * an inflated view.
     */
    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RMyLibraryBinding?

        init {
            // The bind calls below use safe calls, so a null binding leaves the row's image and
            // text untouched.
            binding = DataBindingUtil.bind<RMyLibraryBinding>(this.itemView)
        }

        override fun onClick(v: View) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
            // bound to an item.
            listener?.onItemClick(absoluteAdapterPosition, v)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {


        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.r_my_library, parent, false)
        )

    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = articleListModels[position]

        // Titles must match exactly, so for example "Quiz" goes to the else branch and gets
        // ic_library_create.
        when (model.title) {
            "Question" -> {
                holder.binding?.imgView?.setImageResource(R.drawable.ic_library__question_mark)

            }
            "Helpful For Students" -> {
                holder.binding?.imgView?.setImageResource(R.drawable.ic_library_helpful)

            }
            "Topic" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_topic_round)

            }
            "Material" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_library_materials)

            }
            "To Read" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_library_reading)

            }
            "Have Read" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_library_have_read)

            }
            "Assign Later" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_library_assing_later)

            }
            "Favorite" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_library_like)

            }
            "Folder" -> {

                holder.binding?.imgView?.setImageResource(R.drawable.ic_folder)

            }
            else->{
                holder.binding?.imgView?.setImageResource(arrayOfIcon[0])

            }
        }
        // A first item titled "Folder" with total 12 and my 3 reads "Folder (Total: 12, My: 3)",
        // and the same item further down reads "Folder (12, 3)".
        if (position == 0) {
            holder.binding?.txtTitleName?.text = model.title + " (Total: " + model.total + ", My: " + model.my + ")"

        }else{
            holder.binding?.txtTitleName?.text = model.title + " (" + model.total + ", " + model.my + ")"

        }

    }

    override fun getItemCount(): Int {
        return articleListModels.size
    }

    /**
     * Passing null clears the listener, which turns clicks into no-ops.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
