/*
 * Shows the user's saved credit cards in a pull-to-refresh list: tapping a card opens an edit
 * dialog, swiping one asks before deleting it, and a button starts adding a card through a mobile
 * payment web flow. CreditCardsPresenter does the loading, deleting and URL fetching, and reports
 * back through the CreditCardsContract.View callbacks, such as showCreditCards, the delete results
 * and onAddCreditCardUrlRetrieved. The presenter must exist before onCreateView, and the adapter
 * is built in onCreate. Adding a card runs presenter.addCreditCard, then
 * onAddCreditCardUrlRetrieved, then MobilePaymentActivity through paymentResultLauncher, and ends
 * in onMobilePaymentCompleted or onMobilePaymentFailed on this fragment. After a delete, an edit
 * or a finished payment the list is loaded again.
 */
package com.dorrodor.settings.view.creditcards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLColors
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.R
import com.dorrodor.business.model.CreditCard
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.CreditCardsFragmentBinding
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.mobilepayment.MobilePaymentActivity
import com.dorrodor.mobilepayment.MobilePaymentFragment.ResultOperationWebView
import com.dorrodor.mobilepayment.OpenWith
import com.dorrodor.settings.CreditCardsContract
import com.dorrodor.settings.adapter.CreditCardsAdapter
import com.dorrodor.settings.adapter.SwipeToDeleteCallbackRightToLeft
import com.dorrodor.settings.listener.EditCreditCardListener
import com.dorrodor.settings.presenter.CreditCardsPresenter
import com.dorrodor.utils.AvailableFeaturesChecker

class CreditCardsFragment : SCGenericFragment(),
    CreditCardsContract.View,
    MobilePaymentActivity.OnMobilePaymentEventListener {

    /**
     * Comes from setPresenter (used by newInstance), or onCreate creates it when it is still
     * unset; onCreateView reads it, so it must be set by then.
     */
    private lateinit var presenter: CreditCardsPresenter
    private lateinit var adapter: CreditCardsAdapter
    /**
     * Only non-null between onCreateView and onDestroyView, which is why the later lifecycle
     * methods and callbacks reach the views through safe calls.
     */
    private var binding: CreditCardsFragmentBinding? = null
    /**
     * Remembers the last refreshing state passed to the swipe layout, so repeated identical calls
     * from the presenter skip the view update.
     */
    private var lastIsRefreshing: Boolean = false
    /**
     * Makes the automatic add flow for an empty list run at most once for each fragment instance,
     * even though the list is loaded many times.
     */
    private var alreadyOpenAddNewCreditCard: Boolean = false

    // ActivityResultLauncher mobile payment
    private val paymentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                MobilePaymentActivity.managePaymentResult(
                    result.resultCode == Activity.RESULT_OK,
                    result.data,
                    this
                )
            }
        )
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreditCardsFragmentBinding.inflate(layoutInflater, container, false)

        // Relies on presenter already being set by newInstance or onCreate.
        binding!!.presenter = presenter

        binding!!.recyclerView.layoutManager = LinearLayoutManager(container?.context)
        binding!!.recyclerView.adapter = adapter
        // The presenter gets the same adapter instance that the RecyclerView shows.
        presenter.setAdapter(adapter, requireContext())

        val swipeToDeleteCallback: SwipeToDeleteCallbackRightToLeft =
            object : SwipeToDeleteCallbackRightToLeft() {
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    i: Int
                ) {
                    // The card is taken from the row's position at swipe time, before any dialog
                    // button is pressed.
                    val swipedCreditCard = adapter.getItem(viewHolder.absoluteAdapterPosition)
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle(JWLocalizer.get(R.string.generic_warning, activity))
                    // Without a cancel path, the user has to press Yes or No, and both buttons
                    // refresh the swiped row in the adapter.
                    builder.setCancelable(false)
                    builder.setMessage(
                        JWLocalizer.get(
                            R.string.creditCards_delete_message,
                            activity
                        )
                    )

                    val positiveButtonText: String =
                        JWLocalizer.get(R.string.generic_yes, activity)
                    builder.setPositiveButton(positiveButtonText) { dialogInterface, which ->
                        showProgressDialog()
                        // The card is read when the swipe happened, so a list reload while the
                        // dialog is open does not change which card is deleted.
                        presenter.deleteCreditCard(swipedCreditCard)
                        dialogInterface.dismiss()
                        // Redraws the swiped row while the delete request runs; the real list
                        // arrives later through onCreditCardSuccessfullyDeleted, which reloads it.
                        adapter.notifyDataSetChanged()
                    }

                    val negativeButtonText: String =
                        JWLocalizer.get(R.string.generic_no, activity)
                    // Declining puts the swiped row back in place, because the swipe gesture moved
                    // it off screen.
                    builder.setNegativeButton(
                        negativeButtonText
                    ) { dialogInterface, which ->
                        adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                        dialogInterface.dismiss()
                        adapter.notifyDataSetChanged()
                    }
                    builder.create().show()
                }
            }
        // Check if we can add or delete credit cards or not

        if (presenter.isReadOnly == false) {
            // Swipe-to-delete is attached only when isReadOnly is false, so read-only users see no
            // swipe gesture.
            val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
        }

        binding!!.swipeRefreshLayout.setColorSchemeColors(WLColors.Type.primary.get())
        // Pulling down reloads the cards through the presenter, which later ends the spinner
        // through setSwipeRefreshing.
        binding!!.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { presenter.loadCreditCards() })

        binding!!.addCreditCardFab.setOnClickListener {
            onAddCreditCart()
        }

        presenter.loadCreditCards()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if notification banner should be hidden or not
        if (AvailableFeaturesChecker.isInstallerMode) {
            // Falls back to an empty role text when there is no user or no current role.
            val currentRoleText = settings.user?.getCurrentRole()?.getLocalizedDescription(requireContext()) ?: ""
            val fullCurrentRoleText: String = JWLocalizer.get(
                R.string.common_label_currentRoleData,
                context, mapOf("currentRole" to currentRoleText)
            )
            binding?.notificationCurrentRole?.currentRoleTextView?.text =
                BusinessUtils.formatString(
                    fullCurrentRoleText,
                    currentRoleText
                )
        } else {
            // The role banner appears only in installer mode.
            binding?.notificationCurrentRole?.currentRoleContainer?.visibility = View.GONE
        }
        enableSwipeRefresh(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a presenter already given by newInstance, and creates one only when the fragment
        // was built another way.
        if (!this::presenter.isInitialized) {
            presenter = CreditCardsPresenter(this)
        }
        // Tapping a card opens the edit dialog, and its listener reloads the list after an edit;
        // when the presenter is read-only, nothing happens on tap.
        adapter = CreditCardsAdapter { creditCard ->
            val editCreditCardListener =
                EditCreditCardListener {
                    adapter.notifyDataSetChanged()
                    presenter.loadCreditCards()
                }
            if (presenter.isReadOnly == false) {
                EditCreditCardFragment.newInstance(creditCard, editCreditCardListener)
                    .show(childFragmentManager, EditCreditCardFragment::class.simpleName)
            }
        }
        // We do not use menu options here
        setHasOptionsMenu(false)
    }

    private fun enableSwipeRefresh(enable: Boolean) {
        binding?.swipeRefreshLayout?.isEnabled = enable
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.swipeRefreshLayout?.setOnRefreshListener(null)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadCreditCards()
    }

    override fun setSwipeRefreshing(isRefreshing: Boolean) {
        // For example, true then true sets the layout once, and a later false clears it.
        if (lastIsRefreshing != isRefreshing) {
            binding?.swipeRefreshLayout?.isRefreshing = isRefreshing
            lastIsRefreshing = isRefreshing
        }
    }

    override fun onCreditCardSuccessfullyDeleted(creditCard: CreditCard) {
        // Closes the progress dialog opened when the user confirmed the delete.
        hideProgressDialog()
        presenter.loadCreditCards()
    }

    override fun onFailedDeletingCreditCard(creditCard: CreditCard, error: Throwable?) {
        hideProgressDialog()
        // An active recurring payment gets its own message
        val showSpecificError =
            (error as? ResponseException)?.jwErrorCode == ErrorCode.RECURRING_PAYMENT_ACTIVE
        val errorMessageId =
            if (showSpecificError) {
                R.string.common_creditCards_DELETE_DEFAULT_CARD_RECURRING_ACTIVE
            } else R.string.creditCards_deleteErrorGeneric

        showOkAlertDialog(
            errorMessageId,
            R.string.generic_error
        )
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_BUSINESS_creditCards_title)
    }

    private fun onAddCreditCart() {
        presenter.addCreditCard()
    }

    fun setPresenter(presenter: CreditCardsPresenter) {
        this.presenter = presenter
    }

    override fun onAddCreditCardUrlRetrieved(url: String) {
        // Hides the progress dialog before the payment screen opens.
        hideProgressDialog()
        val openWith = OpenWith(OpenWith.Type.CREDIT_CARD, url)
        // Mobile Payment fragment launch - credit card registration process
        MobilePaymentActivity.startForResult(
            this,
            openWith,
            true,
            CreditCardsActivity::class.java,
            paymentResultLauncher
        )
    }

    override fun onMobilePaymentCompleted(objectId: String?, type: OpenWith.Type?) {
        // A new card should now be listed, so the list is loaded again.
        presenter.loadCreditCards()
    }

    override fun onMobilePaymentFailed(
        objectId: String?,
        type: OpenWith.Type,
        resultOperationWebView: ResultOperationWebView?
    ) {
        when (resultOperationWebView) {
            // Canceling, a timeout or a missing result shows no error.
            null, ResultOperationWebView.CANCELED, ResultOperationWebView.TIMEOUT -> {}
            else -> {
                hideProgressDialog()
                showOkAlertDialog(
                    R.string.error_generic_message,
                    R.string.generic_error
                )
            }
        }

    }

    override fun onAddCreditCardUrlFailed() {
        // The add-card URL could not be fetched, so the progress dialog is hidden and a generic
        // error shown.
        hideProgressDialog()
        showOkAlertDialog(
            R.string.error_generic_message,
            R.string.generic_error
        )
    }

    override fun showCreditCards(creditCards: MutableList<CreditCard>) {
        // The adapter is filled first, so the list is current even when the add flow opens next.
        adapter.set(creditCards)
        // Check if we have at least one credit card, if
        // not, open the "Add credit card" right now
        // for a better UX
        if (creditCards.isEmpty() && !alreadyOpenAddNewCreditCard) {
            alreadyOpenAddNewCreditCard = true
            onAddCreditCart()
        }
    }

    companion object {

        // Factory
        fun newInstance(): CreditCardsFragment {
            return CreditCardsFragment().apply {
                // Setting the presenter here, before onCreate runs, lets onCreate keep it rather
                // than create a second one.
                setPresenter(CreditCardsPresenter(this))
            }
        }
    }
}
