/*
 * Shows the contents of one folder as a vertical list, starting from the FolderGroup passed in
 * through the fragment arguments. The adapter is built lazily from that argument, so it lives as
 * long as the fragment, while the view binding lives only between onCreateView and onDestroyView.
 * The fragment registers itself as listener on the view model and adapter in onResume and clears
 * them in onDestroy. A tap on an item is passed to the hosting DocumentsActivity.
 */
package com.dorrodor.document.view.folders_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.FolderGroupListBinding
import com.dorrodor.document.DocumentsActivity
import com.dorrodor.document.view.FolderDocumentViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class FolderDocumentFragment :
    SCGenericFragment(),
    ListAdapterListener<FolderGroup>,
    (List<FolderGroup>) -> Unit {

    companion object {
        private const val ITEM = "item"

        /**
         * The FolderGroup is stored as a Serializable bundle entry, which the adapter later reads
         * back under the same key.
         */
        fun getInstance(item: FolderGroup): FolderDocumentFragment =
            FolderDocumentFragment().apply {
                arguments = bundleOf(
                    ITEM to item
                )
            }
    }

    private var binding: FolderGroupListBinding? = null
    /**
     * The first access needs the arguments set by getInstance, or requireArguments throws.
     */
    private val adapter: FolderGroupAdapter by lazy {
        FolderGroupAdapter(requireArguments().getSerializable(ITEM) as FolderGroup, this, false)
    }

    private val viewModel: FolderDocumentViewModel by lazy {
        FolderDocumentViewModel(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FolderGroupListBinding.inflate(inflater, container, false)
        binding?.let {
            it.viewModel = viewModel

            it.recyclerView.apply {
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(activity)

                // The qualified this is needed because inside apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@FolderDocumentFragment.adapter
            }

            return it.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held while the fragment
        // itself stays alive.
        binding = null
    }

    override fun setTitle() {}

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but the listeners are cleared only in onDestroy.
        viewModel.setListener(this)
        adapter.setListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.setListener(null)
        adapter.setListener(null)
    }

    fun openFolder(folder: FolderGroup) = adapter.setNewItem(folder)

    /**
     * If the host is not a DocumentsActivity, the tap is ignored.
     */
    override fun openDetails(item: FolderGroup) {
        val activity = activity
        if (activity is DocumentsActivity) {
            activity.openFolder(item)
        }
    }

    override fun invoke(folders: List<FolderGroup>) {

    }

    fun unselect() = adapter.unselect()
}
