/*
 * Holds the sections in a list owned by the fragment and hands that same list to a new
 * TemplateTwoTextAdapter each time the view is built. The add button appends to the list and tells
 * the adapter about the one inserted row.
 */
package com.solvirix.scientificstudy.material.template.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentTemplateTwoBinding
import com.solvirix.scientificstudy.material.template.adapter.TemplateTwoTextAdapter
import com.solvirix.scientificstudy.material.template.model.TemplateTextModel

/**
 * Template two: a list of titled text sections. It starts with three sections and "Add section"
 * appends one more at the end.
 */
class TemplateTwoFragment : Fragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentTemplateTwoBinding
    private val sectionList = ArrayList<TemplateTextModel>()
    private lateinit var textAdapter: TemplateTwoTextAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_two, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is a field, so it outlives a rebuilt view; this guard keeps the three defaults
        // from being added a second time.
        if (sectionList.isEmpty()) {
            listOf("Introduction", "Explanation", "Summary").forEach { sectionList.add(section(it)) }
        }
        textAdapter = TemplateTwoTextAdapter(requireContext(), sectionList)
        binding.rvTemplateText.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTemplateText.adapter = textAdapter
        binding.txtAddSection.setOnClickListener {
            // Sections are named by position: after the three defaults, the first one added is
            // "Section 4".
            sectionList.add(section("Section " + (sectionList.size + 1)))
            // Only the new last row is announced, and then the list scrolls to it.
            textAdapter.notifyItemInserted(sectionList.size - 1)
            binding.rvTemplateText.scrollToPosition(sectionList.size - 1)
        }
    }

    private fun section(title: String): TemplateTextModel {
        val model = TemplateTextModel()
        model.title = title
        return model
    }
}
