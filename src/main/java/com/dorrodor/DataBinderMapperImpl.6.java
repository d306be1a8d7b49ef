package com.dorrodor;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.CounterBusinessServiceBindingImpl;
import com.dorrodor.databinding.CountersViewBindingImpl;
import com.dorrodor.databinding.CountersViewBindingLandImpl;
import com.dorrodor.databinding.CourseFragmentBindingImpl;
import com.dorrodor.databinding.CreditCardsFragmentBindingImpl;
import com.dorrodor.databinding.CreditCardsItemBindingImpl;
import com.dorrodor.databinding.CustomSearchResultsCardItemBindingImpl;
import com.dorrodor.databinding.DashboardFragmentBindingImpl;
import com.dorrodor.databinding.DashboardUnknownDeviceBindingImpl;
import com.dorrodor.databinding.DelegatedInstallerViewBindingImpl;
import com.dorrodor.databinding.DesyncInstallerFragmentBindingImpl;
import com.dorrodor.databinding.DeviceAvailableFirmwaresHistoryFragmentBindingImpl;
import com.dorrodor.databinding.DeviceForAssignViewBindingImpl;
import com.dorrodor.databinding.DeviceForEnduserViewBindingImpl;
import com.dorrodor.databinding.DialogAcceptPendingInstallerBindingImpl;
import com.dorrodor.databinding.DialogAccessPointMandatoryUpdateBindingImpl;
import com.dorrodor.databinding.DialogAddAccessPointBindingImpl;
import com.dorrodor.databinding.DialogArchiveTimerProfileBindingImpl;
import com.dorrodor.databinding.DialogBindingImpl;
import com.dorrodor.databinding.DialogCloneTimerProfileBindingImpl;
import com.dorrodor.databinding.DialogEditCreditCardBindingImpl;
import com.dorrodor.databinding.DialogMandatoryUpdateBindingImpl;
import com.dorrodor.databinding.DialogNewPasswordBindingImpl;
import com.dorrodor.databinding.DialogSupportEmailBindingImpl;
import com.dorrodor.databinding.DialogWalletLogItemBindingImpl;
import com.dorrodor.databinding.DocumentCardBindingImpl;
import com.dorrodor.databinding.DocumentLayoutBindingImpl;
import com.dorrodor.databinding.EditItemAccessPointFragmentBindingImpl;
import com.dorrodor.databinding.EditItemAccessPointFragmentFormBindingImpl;
import com.dorrodor.databinding.EditItemDeviceFragmentBindingImpl;
import com.dorrodor.databinding.EditItemModelFragmentBindingImpl;
import com.dorrodor.databinding.EditItemSiteFragmentBindingImpl;
import com.dorrodor.databinding.EditItemWarrantyFragmentBindingImpl;
import com.dorrodor.databinding.EditUserFragmentBindingImpl;
import com.dorrodor.databinding.EditWarrantyComponentsBindingImpl;
import com.dorrodor.databinding.EditWarrantyDocumentBindingImpl;
import com.dorrodor.databinding.EmailBindingImpl;
import com.dorrodor.databinding.EmptyCollectionBindingImpl;
import com.dorrodor.databinding.EmptyCollectionBindingLandImpl;
import com.dorrodor.databinding.EmptyCollectionBindingSw600dpImpl;
import com.dorrodor.databinding.EmptyListHolderBindingImpl;
import com.dorrodor.databinding.EnduserInstallationNavigationBindingImpl;
import com.dorrodor.databinding.EnterEmailFragmentBindingImpl;
import com.dorrodor.databinding.EventDetailsFragmentBindingImpl;
import com.dorrodor.databinding.EventScheduleFragmentBindingImpl;
import com.dorrodor.databinding.FirstAccountSetupActivityBindingImpl;
import com.dorrodor.databinding.FolderGroupItemBindingImpl;
import com.dorrodor.databinding.FolderGroupListBindingImpl;
import com.dorrodor.databinding.FolderGroupRootItemBindingImpl;
import com.dorrodor.databinding.ForgotPasswordFragmentBindingImpl;
import com.dorrodor.databinding.FormBoxBindingImpl;
import com.dorrodor.databinding.FragmentAccessPointSetFunctionsBindingImpl;
import com.dorrodor.databinding.FragmentProgramSpecialDayBindingImpl;

/**
 * Maps a layout id and view tag to the binding class for that layout. This part of the class
 * covers the ids 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout ids 201 to 250 to their generated binding implementations,
   * validating each layout tag and returning null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through to the next one, and
    // a case never reaches the final return. An id in the range 201 to 250 therefore never yields
    // null. A tag that doesn't match throws instead.
    switch(internalId) {
          case  201: {
            // The constant is the receiver of equals, so a null tag gives false instead of a
            // NullPointerException. A null tag then reaches the throw, and the message reads
            // "Received: null".
            if ("layout/counter_business_service_0".equals(tag)) {
              return new CounterBusinessServiceBindingImpl(component, view);
            }
            // The throw means the id was recognised but the view's tag belongs to a different
            // layout or variant. This is kept apart from the null return, which means the id
            // itself is outside this method's range. Binding a view with the wrong class would
            // read the wrong child views.
            throw new IllegalArgumentException("The tag for counter_business_service is invalid. Received: " + tag);
          }
          case  202: {
            // One id here covers two resource variants of the same layout, and each variant gets
            // its own binding class. The tags are compared for exact equality, so the order of
            // these checks does not change which class is built. A tag from any other folder for
            // this layout still throws.
            if ("layout-land/counters_view_0".equals(tag)) {
              return new CountersViewBindingLandImpl(component, view);
            }
            if ("layout/counters_view_0".equals(tag)) {
              return new CountersViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for counters_view is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/course_fragment_0".equals(tag)) {
              return new CourseFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for course_fragment is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/credit_cards_fragment_0".equals(tag)) {
              return new CreditCardsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for credit_cards_fragment is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/credit_cards_item_0".equals(tag)) {
              return new CreditCardsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for credit_cards_item is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/custom_search_results_card_item_0".equals(tag)) {
              return new CustomSearchResultsCardItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_search_results_card_item is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/dashboard_fragment_0".equals(tag)) {
              return new DashboardFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/dashboard_unknown_device_0".equals(tag)) {
              return new DashboardUnknownDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dashboard_unknown_device is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/delegated_installer_view_0".equals(tag)) {
              return new DelegatedInstallerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for delegated_installer_view is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/desync_installer_fragment_0".equals(tag)) {
              return new DesyncInstallerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for desync_installer_fragment is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/device_available_firmwares_history_fragment_0".equals(tag)) {
              return new DeviceAvailableFirmwaresHistoryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_available_firmwares_history_fragment is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/device_for_assign_view_0".equals(tag)) {
              return new DeviceForAssignViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_for_assign_view is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/device_for_enduser_view_0".equals(tag)) {
              return new DeviceForEnduserViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_for_enduser_view is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/dialog_0".equals(tag)) {
              return new DialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/dialog_accept_pending_installer_0".equals(tag)) {
              return new DialogAcceptPendingInstallerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_accept_pending_installer is invalid. Received: " + tag);
          }
          case  216: {
            if ("layout/dialog_access_point_mandatory_update_0".equals(tag)) {
              return new DialogAccessPointMandatoryUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_access_point_mandatory_update is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/dialog_add_access_point_0".equals(tag)) {
              return new DialogAddAccessPointBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_add_access_point is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/dialog_archive_timer_profile_0".equals(tag)) {
              return new DialogArchiveTimerProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_archive_timer_profile is invalid. Received: " + tag);
          }
          case  219: {
            if ("layout/dialog_clone_timer_profile_0".equals(tag)) {
              return new DialogCloneTimerProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_clone_timer_profile is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/dialog_edit_credit_card_0".equals(tag)) {
              return new DialogEditCreditCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_edit_credit_card is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/dialog_mandatory_update_0".equals(tag)) {
              return new DialogMandatoryUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_mandatory_update is invalid. Received: " + tag);
          }
          case  222: {
            // Each id selects exactly one layout name. The tag check makes sure the view was
            // inflated from that layout before its binding is built.
            if ("layout/dialog_new_password_0".equals(tag)) {
              return new DialogNewPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_new_password is invalid. Received: " + tag);
          }
          case  223: {
            if ("layout/dialog_support_email_0".equals(tag)) {
              return new DialogSupportEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_support_email is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/dialog_wallet_log_item_0".equals(tag)) {
              // The match is exact, not a prefix test. So "layout/dialog_0" selects only this
              // binding, and the other dialog_ layouts in the following cases can never land here.
              return new DialogWalletLogItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_wallet_log_item is invalid. Received: " + tag);
          }
          case  225: {
            if ("layout/document_card_0".equals(tag)) {
              return new DocumentCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for document_card is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/document_layout_0".equals(tag)) {
              return new DocumentLayoutBindingImpl(component, view);
            }
            // This form layout has its own id and binding, separate from the fragment layout in
            // the case above. The two tags differ only by the "_form" part, so exact matching
            // keeps them apart.
            throw new IllegalArgumentException("The tag for document_layout is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/edit_item_access_point_fragment_0".equals(tag)) {
              return new EditItemAccessPointFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_item_access_point_fragment is invalid. Received: " + tag);
          }
          // The tag must match the full string, including the folder prefix and the trailing
          // suffix. A view tagged "layout/email" without the suffix is rejected.
          case  228: {
            // This layout has three variants: the default, sw600dp and landscape. Each one maps to
            // a separate binding class. If another qualified copy of this layout is added, it
            // needs its own branch here. Without one, views inflated from it fail with the
            // exception below.
            if ("layout/edit_item_access_point_fragment_form_0".equals(tag)) {
              return new EditItemAccessPointFragmentFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_item_access_point_fragment_form is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/edit_item_device_fragment_0".equals(tag)) {
              return new EditItemDeviceFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_item_device_fragment is invalid. Received: " + tag);
          }
          case  230: {
            if ("layout/edit_item_model_fragment_0".equals(tag)) {
              // This is the upper bound of the range. An id just past it is not caught by any case
              // and returns null below.
              return new EditItemModelFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_item_model_fragment is invalid. Received: " + tag);
          }
          case  231: {
            if ("layout/edit_item_site_fragment_0".equals(tag)) {
              return new EditItemSiteFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_item_site_fragment is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/edit_item_warranty_fragment_0".equals(tag)) {
              return new EditItemWarrantyFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_item_warranty_fragment is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/edit_user_fragment_0".equals(tag)) {
              return new EditUserFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_user_fragment is invalid. Received: " + tag);
          }
          case  234: {
            if ("layout/edit_warranty_components_0".equals(tag)) {
              return new EditWarrantyComponentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_warranty_components is invalid. Received: " + tag);
          }
          case  235: {
            if ("layout/edit_warranty_document_0".equals(tag)) {
              return new EditWarrantyDocumentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_warranty_document is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/email_0".equals(tag)) {
              return new EmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for email is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/empty_collection_0".equals(tag)) {
              return new EmptyCollectionBindingImpl(component, view);
            }
            if ("layout-sw600dp/empty_collection_0".equals(tag)) {
              return new EmptyCollectionBindingSw600dpImpl(component, view);
            }
            if ("layout-land/empty_collection_0".equals(tag)) {
              return new EmptyCollectionBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_collection is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/empty_list_holder_0".equals(tag)) {
              return new EmptyListHolderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_list_holder is invalid. Received: " + tag);
          }
          case  239: {
            if ("layout/enduser_installation_navigation_0".equals(tag)) {
              return new EnduserInstallationNavigationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for enduser_installation_navigation is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/enter_email_fragment_0".equals(tag)) {
              return new EnterEmailFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for enter_email_fragment is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/event_details_fragment_0".equals(tag)) {
              return new EventDetailsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for event_details_fragment is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/event_schedule_fragment_0".equals(tag)) {
              return new EventScheduleFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for event_schedule_fragment is invalid. Received: " + tag);
          }
          case  243: {
            if ("layout/first_account_setup_activity_0".equals(tag)) {
              return new FirstAccountSetupActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for first_account_setup_activity is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/folder_group_item_0".equals(tag)) {
              return new FolderGroupItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for folder_group_item is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/folder_group_list_0".equals(tag)) {
              return new FolderGroupListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for folder_group_list is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/folder_group_root_item_0".equals(tag)) {
              return new FolderGroupRootItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for folder_group_root_item is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/forgot_password_fragment_0".equals(tag)) {
              return new ForgotPasswordFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/form_box_0".equals(tag)) {
              return new FormBoxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for form_box is invalid. Received: " + tag);
          }
          case  249: {
            if ("layout/fragment_access_point_set_functions_0".equals(tag)) {
              return new FragmentAccessPointSetFunctionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_access_point_set_functions is invalid. Received: " + tag);
          }
          case  250: {
            if ("layout/fragment_program_special_day_0".equals(tag)) {
              return new FragmentProgramSpecialDayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_program_special_day is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 201 to 250, because every case above returns or throws. Null
    // tells the caller that this method does not handle the id. It does not mean that the tag was
    // invalid.
    return null;
  }
}
