package com.solvirix.scientificstudy.material.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentMaterialTypeBinding
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Material type picker. Each card posts a QuestionTypeEvent with the type AddMaterialActivity
 * understands (learning material 5, image 3, video 4, link 7, discussion 1) and closes the sheet.
 */
class BSMaterialType : BottomSheetDialogFragment() {

    lateinit var binding: FragmentMaterialTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_material_type, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These codes match LibFolderFragment.materialType: learning material 5, image 3, video 4,
        // link 7, discussion 1. A change to one needs the same change in the other.
        binding.cardLearningMaterial.setOnClickListener { callMaterialTypeEvent(5) }
        binding.cardShareImage.setOnClickListener { callMaterialTypeEvent(3) }
        binding.cardShareVideo.setOnClickListener { callMaterialTypeEvent(4) }
        binding.cardShareLink.setOnClickListener { callMaterialTypeEvent(7) }
        binding.cardStartDiscussion.setOnClickListener { callMaterialTypeEvent(1) }
    }

    private fun callMaterialTypeEvent(type: Int) {
        // Posted before dismissing, so the host receives the type while it is still started.
        EventBus.getDefault().post(QuestionTypeEvent(type))
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance() = BSMaterialType()
    }
}
