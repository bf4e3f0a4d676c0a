/*
 * Bottom sheet that shows a fixed palette of ten colours in a five-column grid. onViewCreated
 * builds one LibraryOptionModel per hex string, together with its parsed colour, and passes the
 * list to ThemeColorAdapter. A tap hands the tapped item's titleBgColor to the host activity
 * through QueThemeNavigator.
 */
package com.solvirix.scientificstudy.question.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentThemeColorBinding
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import com.solvirix.scientificstudy.question.QueThemeNavigator
import com.solvirix.scientificstudy.question.adapter.ThemeColorAdapter

/**
 * Background colour sheet of the question theme. The colour tapped goes to the host activity's
 * QueThemeNavigator.onItemClickListener and the sheet closes.
 */
class BSThemeColor : BottomSheetDialogFragment() {

    lateinit var binding: FragmentThemeColorBinding
    /**
     * Built in onViewCreated; the click listener reads the tapped item back from it by position.
     */
    lateinit var themeColorAdapter: ThemeColorAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme_color, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colors = ArrayList<LibraryOptionModel>()
        for (hex in COLORS) {
            // Color.parseColor throws on a malformed string, so every entry of COLORS must stay a
            // valid hex colour.
            colors.add(LibraryOptionModel(hex, 0, Color.parseColor(hex)))
        }
        themeColorAdapter = ThemeColorAdapter(requireContext(), colors)
        themeColorAdapter.setOnItemClickListener(object : ThemeColorAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                (activity as? QueThemeNavigator)?.onItemClickListener(themeColorAdapter.getItem(position).titleBgColor)
                // The sheet closes after every tap; when the host is not a QueThemeNavigator, the
                // tap only closes it.
                dismiss()
            }
        })
        // Five columns lay the ten colours out in two rows.
        binding.rvColor.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvColor.adapter = themeColorAdapter
    }

    companion object {
        /**
         * The order here is the order of the grid.
         */
        private val COLORS = arrayOf(
            "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
            "#00BCD4", "#009688", "#4CAF50", "#FFC107", "#FF5722"
        )

        @JvmStatic
        fun newInstance() = BSThemeColor()
    }
}
