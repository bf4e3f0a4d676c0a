package com.solvirix.scientificstudy.Base.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.solvirix.scientificstudy.Base.Model.DropDownModel

/**
 * Spinner adapter over DropDownModel rows; each row shows the model's text in the given layout
 * (whose root is a TextView).
 */
class DropDownAdapter(context: Context?, resource: Int, list: ArrayList<DropDownModel>) :
    ArrayAdapter<DropDownModel>(context!!, resource, list)
