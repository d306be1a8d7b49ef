package com.dorrodor.digitalservices.view.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.WalletHistoryItem
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.DialogWalletLogItemBinding
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

/**
 * Read-only detail card for one wallet history entry, closed by a single close button.
 */
class WalletHistoryItemDialogFragment : SCDialogFragment() {
    companion object {
        /**
         * Use this factory: it is the only place viewModel is assigned, and it is not put in
         * arguments, so an instance made any other way has no view model and closes when its view
         * is built.
         */
        fun newInstance(item: WalletHistoryItem): WalletHistoryItemDialogFragment {
            val frag = WalletHistoryItemDialogFragment()
            frag.viewModel = WalletHistoryItemCardViewModel(item)
            return frag
        }
    }

    private lateinit var viewModel: WalletHistoryItemCardViewModel
    private var binding: DialogWalletLogItemBinding? = null

    /**
     * Tablet is checked first, so it gets 0.7 even when the installer-smartphone check would also
     * match.
     */
    override val screenSizeRationW: Float get() {
        return if (AvailableFeaturesChecker.isTablet()) {
            0.7f
        } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95f
        } else {
            1.0f
        }
    }

    override val screenSizeRationH: Float get() {
        return 0.8f
    }

    override val title: String get() =
        JWLocalizer.get(R.string.common_label_LOG_DETAILS, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)
        binding = DialogWalletLogItemBinding.inflate(inflater, container, false)

        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            dismiss()
            return binding!!.root
        }

        binding?.viewModel = viewModel

        val btnClose = JWLocalizer.get(R.string.generic_close, activity)
        addNegativeButton(btnClose) { dismiss() }

        // Just assigned above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }
}
