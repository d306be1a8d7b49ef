/*
 * Hosts one documents fragment under the left-menu activity and forwards folder-open requests to
 * it, asking for folder content rather than search results.
 */
package com.dorrodor.document

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.document.view.DocumentsFragment
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.menu.view.SCMenuLeftActivity

class DocumentsActivity : SCMenuLeftActivity() {

    /**
     * Lazy, so onCreate and openFolder reach the same fragment instance.
     */
    private val documentsFragment by lazy {
        DocumentsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushFragment(documentsFragment, R.id.frame_container)
    }

    fun openFolder(item: FolderGroup) {
        documentsFragment.openFolder(item = item, searchParams = null)
    }
}
