package com.dorrodor;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.LocationItemViewBindingImpl;
import com.dorrodor.databinding.LoginFormFragmentBindingImpl;
import com.dorrodor.databinding.LoginFragmentBindingImpl;
import com.dorrodor.databinding.LoginFragmentBindingLandImpl;
import com.dorrodor.databinding.LoginSelectFragmentBindingImpl;
import com.dorrodor.databinding.LoginSelectFragmentBindingLandImpl;
import com.dorrodor.databinding.LoginSelectFragmentBindingSw600dpImpl;
import com.dorrodor.databinding.LoginSelectFragmentBindingSw720dpImpl;
import com.dorrodor.databinding.LogoImageViewBindingImpl;
import com.dorrodor.databinding.MaintenaceReportHistoryFragmentBindingImpl;
import com.dorrodor.databinding.MaintenanceReportDetailParamerCardBindingImpl;
import com.dorrodor.databinding.MaintenanceReportDetailsFragmentBindingImpl;
import com.dorrodor.databinding.MaintenanceReportHistoryCardBindingImpl;
import com.dorrodor.databinding.MarkerBindingImpl;
import com.dorrodor.databinding.MenuActivityBindingImpl;
import com.dorrodor.databinding.MenuActivitySplittedBindingImpl;
import com.dorrodor.databinding.MenuItemChildBindingImpl;
import com.dorrodor.databinding.MenuItemChildRightBindingImpl;
import com.dorrodor.databinding.MenuItemGroupBindingImpl;
import com.dorrodor.databinding.MenuItemGroupRightBindingImpl;
import com.dorrodor.databinding.MenuItemRowBindingImpl;
import com.dorrodor.databinding.MessageItemBindingImpl;
import com.dorrodor.databinding.MessageItemBindingLandImpl;
import com.dorrodor.databinding.MessageViewBindingImpl;
import com.dorrodor.databinding.MobileForAssignViewBindingImpl;
import com.dorrodor.databinding.MobileForManageViewBindingImpl;
import com.dorrodor.databinding.NearbyInstallerOrOrganizationBindingImpl;
import com.dorrodor.databinding.NetworkSetupViewBindingImpl;
import com.dorrodor.databinding.NetworkStatsCardBindingImpl;
import com.dorrodor.databinding.NetworkStatsListBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointCleanDeviceBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointFirmwarePlannedUpdateInstallerBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableEnduserBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointGenericBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointMissingDeviceBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointNotPairedBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointRemovedBindingImpl;
import com.dorrodor.databinding.NotificationAccessPointUnstableConnectionBindingImpl;
import com.dorrodor.databinding.NotificationCurrentRoleBindingImpl;
import com.dorrodor.databinding.NotificationDeviceEsimExpirationBindingImpl;
import com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBindingImpl;
import com.dorrodor.databinding.NotificationFirmwareDownloadBindingImpl;
import com.dorrodor.databinding.NotificationFirmwareDownloadBindingLandImpl;
import com.dorrodor.databinding.NotificationFirmwareDownloadBindingSw600dpImpl;
import com.dorrodor.databinding.NotificationNotPairedWithEndUserBindingImpl;
import com.dorrodor.databinding.NotificationNotPairedWithInstallerBindingImpl;
import com.dorrodor.databinding.NotificationTimerProfileInvalidFunctionsBindingImpl;
import com.dorrodor.databinding.OrderHistoryCardItemBindingImpl;
import com.dorrodor.databinding.OrderHistoryCardSubitemBindingImpl;
import com.dorrodor.databinding.OrderHistoryHeaderBindingImpl;
import com.dorrodor.databinding.OrganizationCardHeaderBindingImpl;
import com.dorrodor.databinding.OrganizationCardItemBindingImpl;

/**
 * Maps layout IDs to their generated binding implementations, checking each view tag
 * along the way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one view whose internal id is in 301 to 350, choosing the
   * implementation class from the view's tag. component and view go unchanged to the chosen
   * constructor, and every matching call returns a new binding, since nothing is cached here. It
   * throws IllegalArgumentException when the id is known but the tag names no accepted variant of
   * that layout.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There are no break statements. Each case block ends in a return or a throw, and that is what
    // keeps a non-matching tag from falling through into the next layout's checks. A new block
    // must end the same way.
    switch(internalId) {
      case  301 : {
        // The literal is the receiver of equals, so a null tag never causes a
        // NullPointerException. It fails every test and ends in the IllegalArgumentException
        // below, reporting "Received: null". Tags are compared as whole strings, including the
        // folder prefix, the layout name and the "_0" suffix, so a tag that differs in any
        // character is rejected.
        if ("layout/location_item_view_0".equals(tag)) {
          return new LocationItemViewBindingImpl(component, view);
        }
        // A known id with an unrecognised tag is a hard failure and never falls back to the base
        // layout. A view tagged for another layout, or for a qualifier folder not listed in this
        // block, stops binding here. The message carries the received tag to show what arrived.
        throw new IllegalArgumentException("The tag for location_item_view is invalid. Received: " + tag);
      }
      case  302 : {
        if ("layout/login_form_fragment_0".equals(tag)) {
          return new LoginFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_form_fragment is invalid. Received: " + tag);
      }
      case  303 : {
        // login_fragment has two variants, and the folder prefix of the tag picks the class:
        // "layout/" gives LoginFragmentBindingImpl and "layout-land/" gives
        // LoginFragmentBindingLandImpl. A new qualifier folder for this layout needs its own test
        // before the throw, or views built from it are rejected.
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        if ("layout-land/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  304 : {
        // Four tags share id 304. Each comparison is exact and the tags are distinct, so at most
        // one test can succeed, and the order of these checks does not change which class is
        // built. For example, a view tagged "layout-sw720dp/login_select_fragment_0" fails the
        // first two tests and gets LoginSelectFragmentBindingSw720dpImpl.
        if ("layout/login_select_fragment_0".equals(tag)) {
          return new LoginSelectFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/login_select_fragment_0".equals(tag)) {
          return new LoginSelectFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/login_select_fragment_0".equals(tag)) {
          return new LoginSelectFragmentBindingSw720dpImpl(component, view);
        }
        if ("layout-land/login_select_fragment_0".equals(tag)) {
          return new LoginSelectFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_select_fragment is invalid. Received: " + tag);
      }
      case  305 : {
        if ("layout/logo_image_view_0".equals(tag)) {
          return new LogoImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logo_image_view is invalid. Received: " + tag);
      }
      case  306 : {
        // The tag must match this layout name exactly as it is spelled here. A tag spelled
        // differently lands in the throw below, even if the rest of it is correct.
        if ("layout/maintenace_report_history_fragment_0".equals(tag)) {
          return new MaintenaceReportHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for maintenace_report_history_fragment is invalid. Received: " + tag);
      }
      case  307 : {
        // As with the other single-variant layouts, only the "layout/" folder is accepted. A
        // landscape or width-qualified tag for this name throws instead of reusing this class.
        if ("layout/maintenance_report_detail_paramer_card_0".equals(tag)) {
          return new MaintenanceReportDetailParamerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_report_detail_paramer_card is invalid. Received: " + tag);
      }
      case  308 : {
        if ("layout/maintenance_report_details_fragment_0".equals(tag)) {
          return new MaintenanceReportDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_report_details_fragment is invalid. Received: " + tag);
      }
      case  309 : {
        if ("layout/maintenance_report_history_card_0".equals(tag)) {
          return new MaintenanceReportHistoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_report_history_card is invalid. Received: " + tag);
      }
      case  310 : {
        if ("layout/marker_0".equals(tag)) {
          return new MarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for marker is invalid. Received: " + tag);
      }
      case  311 : {
        if ("layout/menu_activity_0".equals(tag)) {
          return new MenuActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_activity is invalid. Received: " + tag);
      }
      case  312 : {
        if ("layout/menu_activity_splitted_0".equals(tag)) {
          return new MenuActivitySplittedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_activity_splitted is invalid. Received: " + tag);
      }
      case  313 : {
        if ("layout/menu_item_child_0".equals(tag)) {
          return new MenuItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_child is invalid. Received: " + tag);
      }
      case  314 : {
        if ("layout/menu_item_child_right_0".equals(tag)) {
          return new MenuItemChildRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_child_right is invalid. Received: " + tag);
      }
      case  315 : {
        if ("layout/menu_item_group_0".equals(tag)) {
          return new MenuItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_group is invalid. Received: " + tag);
      }
      case  316 : {
        if ("layout/menu_item_group_right_0".equals(tag)) {
          return new MenuItemGroupRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_group_right is invalid. Received: " + tag);
      }
      case  317 : {
        if ("layout/menu_item_row_0".equals(tag)) {
          return new MenuItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_row is invalid. Received: " + tag);
      }
      case  318 : {
        // Here the landscape variant is tested before the default, the reverse of the
        // login_fragment case. With exact matching this order has no effect on the result.
        if ("layout-land/message_item_0".equals(tag)) {
          return new MessageItemBindingLandImpl(component, view);
        }
        if ("layout/message_item_0".equals(tag)) {
          return new MessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
      }
      case  319 : {
        if ("layout/message_view_0".equals(tag)) {
          return new MessageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_view is invalid. Received: " + tag);
      }
      case  320 : {
        if ("layout/mobile_for_assign_view_0".equals(tag)) {
          return new MobileForAssignViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_for_assign_view is invalid. Received: " + tag);
      }
      case  321 : {
        if ("layout/mobile_for_manage_view_0".equals(tag)) {
          return new MobileForManageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_for_manage_view is invalid. Received: " + tag);
      }
      case  322 : {
        if ("layout/nearby_installer_or_organization_0".equals(tag)) {
          return new NearbyInstallerOrOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_installer_or_organization is invalid. Received: " + tag);
      }
      case  323 : {
        if ("layout/network_setup_view_0".equals(tag)) {
          return new NetworkSetupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_setup_view is invalid. Received: " + tag);
      }
      case  324 : {
        if ("layout/network_stats_card_0".equals(tag)) {
          return new NetworkStatsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_stats_card is invalid. Received: " + tag);
      }
      case  325 : {
        if ("layout/network_stats_list_0".equals(tag)) {
          return new NetworkStatsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_stats_list is invalid. Received: " + tag);
      }
      case  326 : {
        if ("layout/notification_access_point_board_replacement_needed_0".equals(tag)) {
          return new NotificationAccessPointBoardReplacementNeededBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_board_replacement_needed is invalid. Received: " + tag);
      }
      case  327 : {
        if ("layout/notification_access_point_clean_device_0".equals(tag)) {
          return new NotificationAccessPointCleanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_clean_device is invalid. Received: " + tag);
      }
      case  328 : {
        if ("layout/notification_access_point_firmware_planned_update_installer_0".equals(tag)) {
          return new NotificationAccessPointFirmwarePlannedUpdateInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_firmware_planned_update_installer is invalid. Received: " + tag);
      }
      case  329 : {
        if ("layout/notification_access_point_firmware_update_available_0".equals(tag)) {
          return new NotificationAccessPointFirmwareUpdateAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_firmware_update_available is invalid. Received: " + tag);
      }
      case  330 : {
        if ("layout/notification_access_point_firmware_update_available_enduser_0".equals(tag)) {
          return new NotificationAccessPointFirmwareUpdateAvailableEnduserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_firmware_update_available_enduser is invalid. Received: " + tag);
      }
      case  331 : {
        if ("layout/notification_access_point_generic_0".equals(tag)) {
          return new NotificationAccessPointGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_generic is invalid. Received: " + tag);
      }
      case  332 : {
        if ("layout/notification_access_point_has_pending_objects_0".equals(tag)) {
          return new NotificationAccessPointHasPendingObjectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_has_pending_objects is invalid. Received: " + tag);
      }
      case  333 : {
        if ("layout/notification_access_point_in_maintenance_0".equals(tag)) {
          return new NotificationAccessPointInMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_in_maintenance is invalid. Received: " + tag);
      }
      case  334 : {
        if ("layout/notification_access_point_missing_component_pictures_0".equals(tag)) {
          return new NotificationAccessPointMissingComponentPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_missing_component_pictures is invalid. Received: " + tag);
      }
      case  335 : {
        if ("layout/notification_access_point_missing_device_0".equals(tag)) {
          return new NotificationAccessPointMissingDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_missing_device is invalid. Received: " + tag);
      }
      case  336 : {
        if ("layout/notification_access_point_not_paired_0".equals(tag)) {
          return new NotificationAccessPointNotPairedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_not_paired is invalid. Received: " + tag);
      }
      case  337 : {
        if ("layout/notification_access_point_removed_0".equals(tag)) {
          return new NotificationAccessPointRemovedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_removed is invalid. Received: " + tag);
      }
      case  338 : {
        if ("layout/notification_access_point_unstable_connection_0".equals(tag)) {
          return new NotificationAccessPointUnstableConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_access_point_unstable_connection is invalid. Received: " + tag);
      }
      case  339 : {
        if ("layout/notification_current_role_0".equals(tag)) {
          return new NotificationCurrentRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_current_role is invalid. Received: " + tag);
      }
      case  340 : {
        if ("layout/notification_device_esim_expiration_0".equals(tag)) {
          return new NotificationDeviceEsimExpirationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_device_esim_expiration is invalid. Received: " + tag);
      }
      case  341 : {
        if ("layout/notification_device_firmware_update_available_0".equals(tag)) {
          return new NotificationDeviceFirmwareUpdateAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_device_firmware_update_available is invalid. Received: " + tag);
      }
      case  342 : {
        // Id 342 accepts sw600dp, default and land tags, mapping them to three separate classes. A
        // tag from any other folder, such as "layout-sw720dp/", is rejected even though the layout
        // name matches.
        if ("layout-sw600dp/notification_firmware_download_0".equals(tag)) {
          return new NotificationFirmwareDownloadBindingSw600dpImpl(component, view);
        }
        if ("layout/notification_firmware_download_0".equals(tag)) {
          return new NotificationFirmwareDownloadBindingImpl(component, view);
        }
        if ("layout-land/notification_firmware_download_0".equals(tag)) {
          return new NotificationFirmwareDownloadBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_firmware_download is invalid. Received: " + tag);
      }
      case  343 : {
        if ("layout/notification_not_paired_with_end_user_0".equals(tag)) {
          return new NotificationNotPairedWithEndUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_not_paired_with_end_user is invalid. Received: " + tag);
      }
      case  344 : {
        if ("layout/notification_not_paired_with_installer_0".equals(tag)) {
          return new NotificationNotPairedWithInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_not_paired_with_installer is invalid. Received: " + tag);
      }
      case  345 : {
        if ("layout/notification_timer_profile_invalid_functions_0".equals(tag)) {
          return new NotificationTimerProfileInvalidFunctionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_timer_profile_invalid_functions is invalid. Received: " + tag);
      }
      case  346 : {
        if ("layout/order_history_card_item_0".equals(tag)) {
          return new OrderHistoryCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_card_item is invalid. Received: " + tag);
      }
      case  347 : {
        if ("layout/order_history_card_subitem_0".equals(tag)) {
          return new OrderHistoryCardSubitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_card_subitem is invalid. Received: " + tag);
      }
      case  348 : {
        if ("layout/order_history_header_0".equals(tag)) {
          return new OrderHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_header is invalid. Received: " + tag);
      }
      case  349 : {
        if ("layout/organization_card_header_0".equals(tag)) {
          return new OrganizationCardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_card_header is invalid. Received: " + tag);
      }
      case  350 : {
        if ("layout/organization_card_item_0".equals(tag)) {
          return new OrganizationCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_card_item is invalid. Received: " + tag);
      }
    }
    // Any id outside 301 to 350 reaches this line, so null means "not handled by this method".
    // That differs from a known id with a bad tag, which throws above, so a null result has to be
    // checked and does not signal a tag error.
    return null;
  }
}
