/*
 * Shows a list of class sessions as cards in a RecyclerView. For each card it picks which buttons
 * and labels appear from the viewer's role, the signed-in user, the adapter's menuName and whether
 * the class's end time has passed. Rows are drawn from dataSet, which starts as itemList and is
 * replaced by the filter's publishResults. Clicks on the Join or Start button, the notify button,
 * the options icon and the row all go to the one listener set through setOnItemClickListener.
 * isAfterDate joins the class date and end time and compares them with the current minute, and its
 * result drives startOverVisibility and the role branches. Set menuName before rows are bound,
 * because bind reads it on every call.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RBirthdayBinding
import com.solvirix.scientificstudy.databinding.RClassRoomBinding
import com.solvirix.scientificstudy.model.TodayClassesModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * role chooses the button layout in bind, userData decides ownership and the options menu, and
 * itemList is both the first dataSet and the full list that filtering searches.
 */
class OnlineClassesAdapter(private val context: Context, val role: String, val userData: UserModel, val itemList: ArrayList<TodayClassesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * position is absoluteAdapterPosition at click time, and view is the clicked view, so the
     * receiver can tell the buttons, the options icon and the row apart.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, itemData: TodayClassesModel, view: View?)
    }
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Only one listener is kept, so a new call replaces the old one, and null stops all callbacks.
     */
    private var listener: OnItemClickListener? = null

    /**
     * The list on screen right now; getItemCount, onBindViewHolder and getItemData all index into
     * it, so positions refer to the filtered list once a filter has run.
     */
    private var dataSet: ArrayList<TodayClassesModel>? = null


    /**
     * Holder for r_class_room; the data binding is attached once here and reused each time bind
     * runs for a recycled view.
     */
    inner class MyViewHolder(itemView: View?, role: String) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        override fun onClick(v: View) {

        }

        var binding: RClassRoomBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView!!)
        }


        /**
         * Visibilities are set in both branches of each check because a recycled holder still
         * shows the previous item's state.
         */
        fun bind(mode : TodayClassesModel) {
            // Computed once per bind and reused for the options icon, the copy checkbox and the
            // role buttons.
            val tempIsAfterDate = isAfterDate(mode.endTime, mode.startDateString)
            if(!(mode.meetingNote.isNullOrEmpty())){
                binding?.txtDis?.visibility = View.VISIBLE
            }
            else{
                binding?.txtDis?.visibility = View.GONE
            }
            // The options menu is only for admins or the teacher who created the class, and only before it ends
            if ((userData.roleTitle == "Admin" || (userData.roleTitle == "Teacher" && mode.createdByUserId == userData.userId)) && !tempIsAfterDate) {
                // The !! throws if the layout has no imgMore binding.
                binding?.imgMore!!.visibility = View.VISIBLE
                binding?.imgMore!!.setOnClickListener {
                    // The item is read from dataSet at click time, not captured at bind time, so
                    // it matches the row's current position after filtering or other changes.
                    listener?.onItemClick(absoluteAdapterPosition, dataSet!![absoluteAdapterPosition], it)
                }
            }
            else
                binding?.imgMore!!.visibility = View.GONE

            binding?.txtDis?.text = mode.meetingNote
            binding?.txtName?.text = mode.className
            binding?.txtTeacherName?.text = mode.subjectName
            binding?.txtTime?.text = (mode.startTime + " - " + mode.endTime)
            binding?.txtDate?.text = mode.startDateString2
            binding?.txtDiscussion?.visibility = View.INVISIBLE
            binding?.txtTime?.visibility = View.VISIBLE
            // A non-null copyToClass shows the checkbox with its value in the label; the schedule
            // and tomorrow menus hide it again below.
            if (mode.copyToClass != null) {
                binding?.chCopyClass?.visibility = View.VISIBLE
                binding?.chCopyClass?.text = "Start with ${mode.copyToClass}"
            } else {
                binding?.chCopyClass?.visibility = View.GONE
            }
            // In the schedule and tomorrow menus all action views are hidden, whatever the role.
            if ((menuName == "schedule") || ( menuName == "tomorrow")) {
                binding?.chCopyClass?.visibility = View.GONE
                binding?.view2?.visibility = View.GONE
                binding?.linButton?.visibility = View.GONE
            } else {
                when (role) {
                    "Admin" -> {
                        // An admin who created the class gets Start. Other admins get Join only in
                        // the todayClass menu, and get no buttons anywhere else.
                        if ((mode.createdByUserId != null) && (mode.createdByUserId == userData.userId)) {
                            startOverVisibility(tempIsAfterDate, binding)
                            if (!tempIsAfterDate) {
                                binding?.btnJoin?.text = context.getString(R.string.btn_name_start)
                            }
                        } else {
                            if (menuName == "todayClass") {
                                startOverVisibility(tempIsAfterDate, binding)
                                if (!tempIsAfterDate) {
                                    binding?.btnNotify?.visibility = View.GONE
                                    binding?.btnJoin?.text = context.getString(R.string.btn_name_join)
                                }
                            } else {
                                binding?.chCopyClass?.visibility = View.GONE
                                binding?.linButton?.visibility = View.GONE
                                binding?.view2?.visibility = View.GONE
                            }
                        }
                    }
                    "Teacher" -> {
                        // Teachers always get Start and notify before the end time, with no check
                        // on who created the class.
                        startOverVisibility(tempIsAfterDate, binding)
                        if (!tempIsAfterDate) {
                            binding?.btnNotify?.visibility = View.VISIBLE
                            binding?.btnJoin?.text = context.getString(R.string.btn_name_start)
                        }
                    }
                    "Parent" -> {
                        // Parents never see the copy checkbox; they get either Join or the "Class
                        // is over" label.
                        binding?.chCopyClass?.visibility = View.GONE
                        if (tempIsAfterDate) {
                            binding?.linButton?.visibility = View.VISIBLE
                            binding?.btnJoin?.visibility = View.GONE
                            binding?.btnNotify?.visibility = View.GONE
                            binding?.view2?.visibility = View.VISIBLE
                            binding?.txtOver?.visibility = View.VISIBLE
                            binding?.txtOver?.text = "Class is over"
                        }
                        else{
                            binding?.linButton?.visibility = View.VISIBLE
                            binding?.btnNotify?.visibility = View.GONE
                            binding?.txtOver?.visibility = View.GONE
                            binding?.view2?.visibility = View.VISIBLE
                            binding?.btnJoin?.visibility = View.VISIBLE
                            binding?.btnJoin?.text = context.getString(R.string.btn_name_join)
                        }
                    }
                }
            }

            // The flag is written to the matching entry in itemList, found through indexOf, and
            // not to dataSet, so it lands on the full list even while a filter is active.
            binding?.chCopyClass?.setOnCheckedChangeListener { _, isChecked ->
                itemList[itemList.indexOf(mode)].isCopyToClass = isChecked
            }

            binding?.btnJoin?.setOnClickListener {
                listener?.onItemClick(absoluteAdapterPosition, dataSet!![absoluteAdapterPosition], it)
            }
            // Shares the listener with Join; the receiver tells the two apart by the view
            // argument.
            binding?.btnNotify?.setOnClickListener {
                listener?.onItemClick(absoluteAdapterPosition, dataSet!![absoluteAdapterPosition], it)
            }
            // Parents get no row click, only the Join button.
            if (role != "Parent") {
                binding?.mainRow?.setOnClickListener {
                    listener?.onItemClick(absoluteAdapterPosition, dataSet!![absoluteAdapterPosition], it)
                }
            }
        }

    }

    /**
     * Holder for r_birthday: a horizontal list backed by a BirthdayAdapterAdapter that starts with
     * an empty list.
     */
    inner class BirthDayViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {

        override fun onClick(v: View) {
        }

        var binding: RBirthdayBinding? = null

        init {
            try {
                binding = DataBindingUtil.bind(itemView!!)
                assert(binding != null)
                val birthdayAdapter = BirthdayAdapterAdapter(context, arrayListOf())
                for (i in 0..9) {
                    itemList.add(TodayClassesModel())
                }
                binding!!.rvBirthDayCard.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding!!.rvBirthDayCard.adapter = birthdayAdapter

            } finally {

            }
        }


        fun bind() {
        }
    }

    /**
     * dataSet starts as the same list object as itemList, so changes made to itemList show up
     * until the filter assigns a different list.
     */
    init {
        dataSet = itemList
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current dataSet.
     */
    fun getItemData(position: Int): TodayClassesModel {
        return dataSet!![position]
    }

    /**
     * 1 selects the birthday layout and 2 the class card, and onCreateViewHolder and
     * onBindViewHolder branch on these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == -1) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.r_birthday, parent, false)
            BirthDayViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.r_class_room, parent, false)
            MyViewHolder(view, role)
        }

    }

    /**
     * The cast matches the holder type created for the same view type in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType != 1) {
            val viewHolder = holder as MyViewHolder
            val classList = dataSet!![position]
            viewHolder.bind(classList)
        } else {
            val viewHolder = holder as BirthDayViewHolder
            viewHolder.bind()
        }
    }

    override fun getItemCount(): Int {
        return dataSet!!.size
    }

    /**
     * Refers to the full itemList, so each search starts from every item and widening a query
     * brings back rows an earlier query hid.
     */
    private var filterData: ArrayList<TodayClassesModel>? = itemList
    /**
     * bind checks for "schedule", "tomorrow" and "todayClass"; any other value falls through to
     * the role-based buttons, apart from the todayClass-only admin case.
     */
    var menuName = ""
    /**
     * Each read builds a new Filter object that shares this adapter's lists.
     */
    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // performFiltering runs on a worker thread, so dataSet is assigned only in
                // publishResults.
                val filtered = if (charString.isNotEmpty()) {
                    val filterLIst = ArrayList<TodayClassesModel>()
                    //List for store whose are satisfying the filtered
                    val search = charString.lowercase(Locale.ROOT)
                    // Matches without regard to case on className or subjectName; for example
                    // "math" keeps a class named "Mathematics". An empty query passes back the
                    // full list.
                    filterLIst.addAll(
                        filterData!!.filter {
                            (it.className?.lowercase(Locale.ROOT)?.contains(search) == true) ||
                                    (it.subjectName?.lowercase(Locale.ROOT)?.contains(search) == true) ||
                                    (it.className?.lowercase(Locale.ROOT)?.contains(search) == true)
                        }
                    )
                    filterLIst
                } else {
                    filterData
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread after filtering; notifyDataSetChanged rebinds every
                // visible row against the new list.
                dataSet = filterResults.values as ArrayList<TodayClassesModel>
                notifyDataSetChanged()
            }
        }

    /**
     * true means the class is over: Join and notify are hidden and the "Class is over" label is
     * shown. false shows both buttons, and callers then hide notify or set the button text as
     * their case needs.
     */
    fun startOverVisibility(isVisible: Boolean, binding: RClassRoomBinding?) {
        if (isVisible){
            binding?.linButton?.visibility = View.VISIBLE
            binding?.btnJoin?.visibility = View.GONE
            binding?.btnNotify?.visibility = View.GONE
            binding?.view2?.visibility = View.VISIBLE
            binding?.txtOver?.visibility = View.VISIBLE
            binding?.txtOver?.text = "Class is over"
        }
        else{
            binding?.linButton?.visibility = View.VISIBLE
            binding?.view2?.visibility = View.VISIBLE
            binding?.btnJoin?.visibility = View.VISIBLE
            binding?.btnNotify?.visibility = View.VISIBLE
            binding?.txtOver?.visibility = View.GONE
        }
    }

    /**
     * The end time is added to midnight of the start date. For example, "02:30 PM" parses to HOUR
     * 2, MINUTE 30 and AM_PM 1, which gives 02:30, and adding 1 to AM_PM moves it 12 hours to
     * 14:30. Only the final comparison is inside the try, so a null or badly formatted date or end
     * time throws out of bind.
     */
    fun isAfterDate(endTime: String?, startDateString: String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = simpleDateFormat.parse(startDateString)
        val instance = Calendar.getInstance()
        instance.time = date
        val simpleDateFormat2 = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
        val date2 = simpleDateFormat2.parse(endTime)
        val instance2 = Calendar.getInstance()
        instance2.time = date2
        instance.add(Calendar.HOUR, instance2.get(Calendar.HOUR))
        instance.add(Calendar.MINUTE, instance2.get(Calendar.MINUTE))
        instance.add(Calendar.AM_PM, instance2.get(Calendar.AM_PM))
        // Both sides are formatted to the minute, so seconds are dropped. With a 14:30 end, the
        // class is not over at 14:30:45 and is over from 14:31, because after is strict.
        try {
            val simpleDateFormat3 = SimpleDateFormat("dd-MM-yyyy hh:mm aaa", Locale.getDefault())
            val format = simpleDateFormat3.format(instance.time)
            val date3 = simpleDateFormat3.parse(getCurrentDate("dd-MM-yyyy hh:mm aaa"))
            var isClassOver = false
            if (date3.after(simpleDateFormat3.parse(format))) isClassOver = true
            return isClassOver
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Uses the same default locale as isAfterDate, so the am/pm marker it writes can be parsed
     * back there.
     */
    private fun getCurrentDate(pattern: String): String {
        val date = Date()
        val dateFormat =
            SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(date)
    }
}
