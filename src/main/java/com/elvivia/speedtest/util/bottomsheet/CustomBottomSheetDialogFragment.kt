package com.elvivia.speedtest.util.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentBottomSheetDialogBinding
import com.elvivia.speedtest.util.Constants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with one action and a cancel row. The action's label comes from the argument
 * Constants.PRIMARY_BUTTON_NAME; tapping it calls the listener, then closes the sheet.
 * The listener is taken through the constructor, so it exists only on instances built in code.
 */
class CustomBottomSheetDialogFragment(private val bottomSheetClickListener: BottomSheetClickListener) :
    BottomSheetDialogFragment() {
    private var _binding: FragmentBottomSheetDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    private var primaryButtonName: String? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no such key; the primary row then shows no label.
        primaryButtonName = arguments?.getString(Constants.PRIMARY_BUTTON_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPrimary.text = primaryButtonName

        binding.clPrimary.setOnClickListener {
            bottomSheetClickListener.onPrimaryButtonClick()
            // The listener runs first, then the sheet closes; the cancel row only closes it.
            dismiss()
        }

        binding.clCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }
}
