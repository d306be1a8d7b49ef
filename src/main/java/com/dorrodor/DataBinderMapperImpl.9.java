package com.dorrodor;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.OrganizationInfoFragmentBindingImpl;
import com.dorrodor.databinding.OrganizationInstallerSettingsFragmentBindingImpl;
import com.dorrodor.databinding.OrganizationRequestViewBindingImpl;
import com.dorrodor.databinding.OrganizationRequestsFragmentBindingImpl;
import com.dorrodor.databinding.OrganizationRequestsPagerFragmentBindingImpl;
import com.dorrodor.databinding.PairDeviceActivityBindingImpl;
import com.dorrodor.databinding.PairDeviceFragmentBindingImpl;
import com.dorrodor.databinding.PairNeededFragmentBindingImpl;
import com.dorrodor.databinding.PairUserFragmentBindingImpl;
import com.dorrodor.databinding.PdfBindingImpl;
import com.dorrodor.databinding.PendingAssignmentItemBindingImpl;
import com.dorrodor.databinding.PermissionsSeekBarBindingImpl;
import com.dorrodor.databinding.PictureLogoFragmentBindingImpl;
import com.dorrodor.databinding.PlaceCardViewBindingImpl;
import com.dorrodor.databinding.PlaceDetailsFragmentBindingImpl;
import com.dorrodor.databinding.PlacesFragmentBindingImpl;
import com.dorrodor.databinding.PublicKeyAccessPointDialogBindingImpl;
import com.dorrodor.databinding.PublicKeyActionDialogBindingImpl;
import com.dorrodor.databinding.PublicKeyItemBindingImpl;
import com.dorrodor.databinding.PublicKeysFragmentBindingImpl;
import com.dorrodor.databinding.RemoveInstallerDialogBindingImpl;
import com.dorrodor.databinding.RtxAutomationSearchResultBindingImpl;
import com.dorrodor.databinding.RtxAutomationsListHeaderBindingImpl;
import com.dorrodor.databinding.RtxFormFragmentBindingImpl;
import com.dorrodor.databinding.RtxItemBindingImpl;
import com.dorrodor.databinding.ScProductSingleVariantItemBindingImpl;
import com.dorrodor.databinding.ScProductVariantItemBindingImpl;
import com.dorrodor.databinding.ScProductVariantItemBindingLandImpl;
import com.dorrodor.databinding.ScanQrCodeFragmentBindingImpl;
import com.dorrodor.databinding.ScanQrCodeFragmentBindingLandImpl;
import com.dorrodor.databinding.ScanSimplyIdFragmentBindingImpl;
import com.dorrodor.databinding.ScanSimplyIdFragmentBindingLandImpl;
import com.dorrodor.databinding.SearchDialogFragmentBindingImpl;
import com.dorrodor.databinding.SearchMultipleInstallersFragmentBindingImpl;
import com.dorrodor.databinding.SearchResultsCardItemBindingImpl;
import com.dorrodor.databinding.SearchRtxContainerFragmentBindingImpl;
import com.dorrodor.databinding.SearchTimerProfileCardItemBindingImpl;
import com.dorrodor.databinding.SectionHeaderBindingImpl;
import com.dorrodor.databinding.SelectAccessPointAccessRightAssignFragmentBindingImpl;
import com.dorrodor.databinding.SelectAccessPointAccessRightManageFragmentBindingImpl;
import com.dorrodor.databinding.SelectAccessPointCardViewBindingImpl;
import com.dorrodor.databinding.SelectAccessPointCardViewBindingLandImpl;
import com.dorrodor.databinding.SelectDeviceFragmentBindingImpl;
import com.dorrodor.databinding.SelectDeviceViewBindingImpl;
import com.dorrodor.databinding.SelectInstallerViewBindingImpl;
import com.dorrodor.databinding.SelectItemAccessRightAssignFragmentBindingImpl;
import com.dorrodor.databinding.SelectItemAccessRightManageFragmentBindingImpl;
import com.dorrodor.databinding.SelectItemBindingImpl;
import com.dorrodor.databinding.SelectMobileAccessRightAssignFragmentBindingImpl;
import com.dorrodor.databinding.SelectOrganizationAndRoleFragmentBindingImpl;
import com.dorrodor.databinding.SendPendingItemsProgressFragmentBindingImpl;
import com.dorrodor.databinding.SessionItemViewBindingImpl;
import com.dorrodor.databinding.SettingItemCardBindingImpl;
import com.dorrodor.databinding.SettingsSplitViewBindingImpl;
import com.dorrodor.databinding.SettingsSplitViewBindingW600dpImpl;

/**
 * This class turns a layout id plus the tag found on an inflated view into the matching generated
 * binding. This block covers ids 351 to 400. A new binding is created on every successful call,
 * and nothing is cached here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps the layout ids 351 to 400 to their binding implementations, checking
   * the layout tag for each one.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each case pairs one id with one layout name. An id never falls through to the next case,
    // because every case block either returns or throws. If an id in 351 to 400 is renumbered or a
    // layout is added, the case number, the tag string and the binding class must all change
    // together. Otherwise, a view whose tag names a different layout throws here.
    switch (localizedLayoutId) {
      case 351: {
        // The constant string is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. It then reaches the throw below, and the message reads "Received:
        // null". The match is exact and case-sensitive, including the folder prefix and the "_0"
        // suffix.
        if ("layout/organization_info_fragment_0".equals(tag)) {
          // The component and view pass unchanged to the binding class constructor. This method
          // does not check either one for null.
          return new OrganizationInfoFragmentBindingImpl(component, view);
        }
        // This is reached when the id is known but the tag names another layout, another folder
        // variant, or is null. The message keeps the received tag so the mismatch can be seen.
        throw new IllegalArgumentException("The tag for organization_info_fragment is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/organization_installer_settings_fragment_0".equals(tag)) {
          return new OrganizationInstallerSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_installer_settings_fragment is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/organization_request_view_0".equals(tag)) {
          return new OrganizationRequestViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_request_view is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/organization_requests_fragment_0".equals(tag)) {
          return new OrganizationRequestsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_requests_fragment is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/organization_requests_pager_fragment_0".equals(tag)) {
          return new OrganizationRequestsPagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_requests_pager_fragment is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/pair_device_activity_0".equals(tag)) {
          return new PairDeviceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pair_device_activity is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/pair_device_fragment_0".equals(tag)) {
          return new PairDeviceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pair_device_fragment is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/pair_needed_fragment_0".equals(tag)) {
          return new PairNeededFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pair_needed_fragment is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/pair_user_fragment_0".equals(tag)) {
          return new PairUserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pair_user_fragment is invalid. Received: " + tag);
      }
      case 360: {
        // The layout name is the single word "pdf". The tag follows the same "layout/<name>_0"
        // form as every other case.
        if ("layout/pdf_0".equals(tag)) {
          return new PdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/pending_assignment_item_0".equals(tag)) {
          return new PendingAssignmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_assignment_item is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/permissions_seek_bar_0".equals(tag)) {
          return new PermissionsSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_seek_bar is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/picture_logo_fragment_0".equals(tag)) {
          return new PictureLogoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_logo_fragment is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/place_card_view_0".equals(tag)) {
          return new PlaceCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for place_card_view is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/place_details_fragment_0".equals(tag)) {
          return new PlaceDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for place_details_fragment is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/places_fragment_0".equals(tag)) {
          return new PlacesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for places_fragment is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/public_key_access_point_dialog_0".equals(tag)) {
          return new PublicKeyAccessPointDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_key_access_point_dialog is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/public_key_action_dialog_0".equals(tag)) {
          return new PublicKeyActionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_key_action_dialog is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/public_key_item_0".equals(tag)) {
          return new PublicKeyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_key_item is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/public_keys_fragment_0".equals(tag)) {
          return new PublicKeysFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_keys_fragment is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/remove_installer_dialog_0".equals(tag)) {
          return new RemoveInstallerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_installer_dialog is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/rtx_automation_search_result_0".equals(tag)) {
          return new RtxAutomationSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtx_automation_search_result is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/rtx_automations_list_header_0".equals(tag)) {
          return new RtxAutomationsListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtx_automations_list_header is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/rtx_form_fragment_0".equals(tag)) {
          return new RtxFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtx_form_fragment is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/rtx_item_0".equals(tag)) {
          return new RtxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtx_item is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/sc_product_single_variant_item_0".equals(tag)) {
          return new ScProductSingleVariantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_product_single_variant_item is invalid. Received: " + tag);
      }
      case 377: {
        // This id has two layout files that share one id, and the tag's folder prefix decides
        // which binding class is built. "layout-land/..." gets the Land class and "layout/..."
        // gets the default class. The two strings can never both match, so the order of these
        // checks does not change the result. If a further qualified folder is added for this
        // layout, its tag matches neither branch and throws until it gets its own branch.
        if ("layout-land/sc_product_variant_item_0".equals(tag)) {
          return new ScProductVariantItemBindingLandImpl(component, view);
        }
        if ("layout/sc_product_variant_item_0".equals(tag)) {
          return new ScProductVariantItemBindingImpl(component, view);
        }
        // Neither of the two accepted tags matched. This happens if the tag is for this layout
        // from a folder other than the plain or landscape one.
        throw new IllegalArgumentException("The tag for sc_product_variant_item is invalid. Received: " + tag);
      }
      case 378: {
        // This id has the same landscape and default pair as the one above. Each of the two tags
        // maps to its own binding class, and any other tag throws.
        if ("layout-land/scan_qr_code_fragment_0".equals(tag)) {
          return new ScanQrCodeFragmentBindingLandImpl(component, view);
        }
        if ("layout/scan_qr_code_fragment_0".equals(tag)) {
          return new ScanQrCodeFragmentBindingImpl(component, view);
        }
        // Neither variant tag matched. A tag naming another layout is rejected here even if that
        // layout is valid for a different id.
        throw new IllegalArgumentException("The tag for scan_qr_code_fragment is invalid. Received: " + tag);
      }
      case 379: {
        // This id has the same landscape and default pair. A tag from another qualified folder for
        // this layout is rejected, not mapped to the default class.
        if ("layout-land/scan_simply_id_fragment_0".equals(tag)) {
          return new ScanSimplyIdFragmentBindingLandImpl(component, view);
        }
        if ("layout/scan_simply_id_fragment_0".equals(tag)) {
          return new ScanSimplyIdFragmentBindingImpl(component, view);
        }
        // Neither variant tag matched, so the view is not bound as scan_simply_id_fragment.
        throw new IllegalArgumentException("The tag for scan_simply_id_fragment is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/search_dialog_fragment_0".equals(tag)) {
          return new SearchDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_dialog_fragment is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/search_multiple_installers_fragment_0".equals(tag)) {
          return new SearchMultipleInstallersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_multiple_installers_fragment is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/search_results_card_item_0".equals(tag)) {
          return new SearchResultsCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_card_item is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/search_rtx_container_fragment_0".equals(tag)) {
          return new SearchRtxContainerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_rtx_container_fragment is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/search_timer_profile_card_item_0".equals(tag)) {
          return new SearchTimerProfileCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_timer_profile_card_item is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/section_header_0".equals(tag)) {
          return new SectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
      }
      case 386: {
        // This tag and the manage variant under the next id differ only by the word before
        // "_fragment". An id that is swapped between the two throws on every inflation.
        if ("layout/select_access_point_access_right_assign_fragment_0".equals(tag)) {
          return new SelectAccessPointAccessRightAssignFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_access_point_access_right_assign_fragment is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/select_access_point_access_right_manage_fragment_0".equals(tag)) {
          return new SelectAccessPointAccessRightManageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_access_point_access_right_manage_fragment is invalid. Received: " + tag);
      }
      case 388: {
        // This id has the same landscape and default pair. The Land class is returned only for the
        // "layout-land/" tag, and the default class only for the plain "layout/" tag.
        if ("layout-land/select_access_point_card_view_0".equals(tag)) {
          return new SelectAccessPointCardViewBindingLandImpl(component, view);
        }
        if ("layout/select_access_point_card_view_0".equals(tag)) {
          return new SelectAccessPointCardViewBindingImpl(component, view);
        }
        // Neither the plain nor the landscape tag matched for select_access_point_card_view, so no
        // binding is returned.
        throw new IllegalArgumentException("The tag for select_access_point_card_view is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/select_device_fragment_0".equals(tag)) {
          return new SelectDeviceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_device_fragment is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/select_device_view_0".equals(tag)) {
          return new SelectDeviceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_device_view is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/select_installer_view_0".equals(tag)) {
          return new SelectInstallerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_installer_view is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/select_item_0".equals(tag)) {
          return new SelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_item is invalid. Received: " + tag);
      }
      case 393: {
        // This is the same assign and manage pairing as for access points. Each id accepts only
        // its own tag.
        if ("layout/select_item_access_right_assign_fragment_0".equals(tag)) {
          return new SelectItemAccessRightAssignFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_item_access_right_assign_fragment is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/select_item_access_right_manage_fragment_0".equals(tag)) {
          return new SelectItemAccessRightManageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_item_access_right_manage_fragment is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/select_mobile_access_right_assign_fragment_0".equals(tag)) {
          return new SelectMobileAccessRightAssignFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_mobile_access_right_assign_fragment is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/select_organization_and_role_fragment_0".equals(tag)) {
          return new SelectOrganizationAndRoleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_organization_and_role_fragment is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/send_pending_items_progress_fragment_0".equals(tag)) {
          return new SendPendingItemsProgressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_pending_items_progress_fragment is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/session_item_view_0".equals(tag)) {
          return new SessionItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_view is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/setting_item_card_0".equals(tag)) {
          return new SettingItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_item_card is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/settings_split_view_0".equals(tag)) {
          return new SettingsSplitViewBindingImpl(component, view);
        }
        // The wider-screen variant is checked after the default one here, unlike the land cases
        // above. Both are exact matches on different strings, so the order has no effect. The
        // w600dp binding class is returned only for a tag with exactly this prefix.
        if ("layout-w600dp/settings_split_view_0".equals(tag)) {
          return new SettingsSplitViewBindingW600dpImpl(component, view);
        }
        // Neither the default tag nor the wider-screen tag matched, so the view cannot be bound as
        // settings_split_view.
        throw new IllegalArgumentException("The tag for settings_split_view is invalid. Received: " + tag);
      }
    }
    // Only an id outside 351 to 400 gets here, and it yields null rather than an exception. A null
    // result means the id is not in this block. A wrong tag for an id inside the block always
    // throws instead.
    return null;
  }

}
