package com.dorrodor.firstsetup.view

import androidx.fragment.app.FragmentManager
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.legals.LegalDocumentType
import com.dorrodor.legals.view.LegalFragment

/**
 * Makes the legal screens: the terms of service, the privacy policy, the help pages and the legal
 * update a notification points at, as a pushed fragment or as a dialog.
 */
object LegalFragmentsProvider {

    private const val TAG = "LegalFragment"

    fun getTermsOfServiceFragment(): SCGenericFragment = LegalFragment.newInstance(LegalDocumentType.TOS)

    fun getPrivacyPolicyFragment(): SCGenericFragment = LegalFragment.newInstance(LegalDocumentType.PP)

    fun getHelpFragment(url: String): SCGenericFragment = LegalFragment.newInstance(LegalDocumentType.HELP, url = url)

    fun getTermsOfServiceDialog(fragmentManager: FragmentManager, popup: Boolean): SCGenericFragment =
        show(LegalFragment.newInstance(LegalDocumentType.TOS, popup), fragmentManager)

    fun getPrivacyPolicyDialog(fragmentManager: FragmentManager, popup: Boolean): SCGenericFragment =
        show(LegalFragment.newInstance(LegalDocumentType.PP, popup), fragmentManager)

    fun getLegalsFragmentDialog(fragmentManager: FragmentManager, popup: Boolean, url: String): SCGenericFragment =
        show(LegalFragment.newInstance(LegalDocumentType.LEGALS, popup, url, true), fragmentManager)

    private fun show(fragment: SCGenericFragment, fragmentManager: FragmentManager): SCGenericFragment {
        fragment.show(fragmentManager, TAG)
        return fragment
    }
}
