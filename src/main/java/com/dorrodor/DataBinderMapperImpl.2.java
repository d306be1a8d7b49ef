package com.dorrodor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.databinding.AccessPointActiveIndexItemBindingImpl;
import com.dorrodor.databinding.AccessPointActiveIndexItemWithLabelBindingImpl;
import com.dorrodor.databinding.AccessPointActuatingDialogBindingImpl;
import com.dorrodor.databinding.AccessPointAddComponentBindingImpl;
import com.dorrodor.databinding.AccessPointAddComponentBindingLandImpl;
import com.dorrodor.databinding.AccessPointAvailableFirmwareCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointAvailableFirmwareHistoryCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointAvailableFirmwaresFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointAvailableFirmwaresHistoryFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointButtonWizardCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointCameraActivityBindingImpl;
import com.dorrodor.databinding.AccessPointCardViewHorizontalBindingImpl;
import com.dorrodor.databinding.AccessPointCardViewHorizontalInstallerBindingImpl;
import com.dorrodor.databinding.AccessPointCardViewHorizontalSelectionBindingImpl;
import com.dorrodor.databinding.AccessPointCommandButtonBindingImpl;
import com.dorrodor.databinding.AccessPointCommandButtonNotExpandedBindingImpl;
import com.dorrodor.databinding.AccessPointCommandRtxButtonBindingImpl;
import com.dorrodor.databinding.AccessPointCommandRtxButtonNotExpandedBindingImpl;
import com.dorrodor.databinding.AccessPointCommandsFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointComponentBindingImpl;
import com.dorrodor.databinding.AccessPointComponentViewBindingImpl;
import com.dorrodor.databinding.AccessPointComponentViewBindingLandImpl;
import com.dorrodor.databinding.AccessPointComponentsAndDetailsLayoutBindingImpl;
import com.dorrodor.databinding.AccessPointComponentsBindingImpl;
import com.dorrodor.databinding.AccessPointComponentsReplacedFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationDetailsFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationParameterCardItemBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationsArchiveAdvencedFiltersFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationsArchiveCardItemBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationsArchiveCardItemCompactBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationsArchiveFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationsArchiveHeaderBindingImpl;
import com.dorrodor.databinding.AccessPointConfigurationsArchiveHeaderCompactBindingImpl;
import com.dorrodor.databinding.AccessPointCreateConfigurationFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsConnectionButtonsBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsEndUserActivityBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsEnduserStatusBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerCyclesBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerCyclesBindingLandImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerCyclesBindingSw600dpImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerCyclesBindingSw720dpImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerFragmentBindingLandImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerFragmentBindingSw600dpImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerFragmentBindingSw720dpImpl;
import com.dorrodor.databinding.AccessPointDetailsInstallerStatusBindingImpl;
import com.dorrodor.databinding.AccessPointDownloadInstallerBindingImpl;
import com.dorrodor.databinding.AccessPointForAssignViewBindingImpl;
import com.dorrodor.databinding.AccessPointForDeviceAssignViewBindingImpl;
import com.dorrodor.databinding.AccessPointForManageViewBindingImpl;
import com.dorrodor.databinding.AccessPointGalleryPreviewBindingImpl;
import com.dorrodor.databinding.AccessPointHistoryParameterItemCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointImageWizardCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointImageWizardCardViewFullBindingImpl;
import com.dorrodor.databinding.AccessPointImportConfigurationFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointInMaintenanceWaitingFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointInfoActivityBindingImpl;

/**
 * Resolves a root view to its binding class from an integer id plus the string tag the view
 * carries. A layout with several resource folders needs one case that handles every folder's tag.
 * Each folder has its own binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id and a view tag to the matching data-binding implementation.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
    // Ids are a closed range, 1 through 50 here. Any other value skips every case and reaches the
    // null return below. Java rejects duplicate case labels, so a new layout needs an unused
    // number.
    switch(internalId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException. A null tag therefore reaches the throw below and reports
        // "Received: null".
        if ("layout/access_point_active_index_item_0".equals(tag)) {
          // Every matching call builds a new binding object. Nothing here caches or reuses an
          // earlier instance for the same view.
          return new AccessPointActiveIndexItemBindingImpl(component, view);
        }
        // A known id with an unknown tag is an error, not a fallback. The exception names the
        // layout and echoes the received tag. This is unlike an unknown id, which returns null.
        throw new IllegalArgumentException("The tag for access_point_active_index_item is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/access_point_active_index_item_with_label_0".equals(tag)) {
          return new AccessPointActiveIndexItemWithLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_active_index_item_with_label is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/access_point_actuating_dialog_0".equals(tag)) {
          return new AccessPointActuatingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_actuating_dialog is invalid. Received: " + tag);
      }
      // A case with more than one tag lists the default folder first. An input matching neither
      // the default nor a qualified tag still throws rather than defaulting.
      case 4: {
        if ("layout/access_point_add_component_0".equals(tag)) {
          return new AccessPointAddComponentBindingImpl(component, view);
        }
        // The match is exact and case-sensitive on the whole string, including the folder prefix
        // and the trailing "_0". A landscape copy of this layout gets the Land class only when its
        // tag starts with "layout-land/". Any other folder name falls through to the throw, even
        // for the same layout file.
        if ("layout-land/access_point_add_component_0".equals(tag)) {
          return new AccessPointAddComponentBindingLandImpl(component, view);
        }
        // Reached when the tag is neither the default nor the landscape form, or when it is null.
        throw new IllegalArgumentException("The tag for access_point_add_component is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/access_point_available_firmware_card_view_0".equals(tag)) {
          return new AccessPointAvailableFirmwareCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_available_firmware_card_view is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/access_point_available_firmware_history_card_view_0".equals(tag)) {
          return new AccessPointAvailableFirmwareHistoryCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_available_firmware_history_card_view is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/access_point_available_firmwares_fragment_0".equals(tag)) {
          return new AccessPointAvailableFirmwaresFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_available_firmwares_fragment is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/access_point_available_firmwares_history_fragment_0".equals(tag)) {
          return new AccessPointAvailableFirmwaresHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_available_firmwares_history_fragment is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/access_point_button_wizard_card_view_0".equals(tag)) {
          return new AccessPointButtonWizardCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_button_wizard_card_view is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/access_point_camera_activity_0".equals(tag)) {
          return new AccessPointCameraActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_camera_activity is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/access_point_card_view_horizontal_0".equals(tag)) {
          return new AccessPointCardViewHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_card_view_horizontal is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/access_point_card_view_horizontal_installer_0".equals(tag)) {
          return new AccessPointCardViewHorizontalInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_card_view_horizontal_installer is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/access_point_card_view_horizontal_selection_0".equals(tag)) {
          return new AccessPointCardViewHorizontalSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_card_view_horizontal_selection is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/access_point_command_button_0".equals(tag)) {
          return new AccessPointCommandButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_command_button is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/access_point_command_button_not_expanded_0".equals(tag)) {
          return new AccessPointCommandButtonNotExpandedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_command_button_not_expanded is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/access_point_command_rtx_button_0".equals(tag)) {
          return new AccessPointCommandRtxButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_command_rtx_button is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/access_point_command_rtx_button_not_expanded_0".equals(tag)) {
          return new AccessPointCommandRtxButtonNotExpandedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_command_rtx_button_not_expanded is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/access_point_commands_fragment_0".equals(tag)) {
          return new AccessPointCommandsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_commands_fragment is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/access_point_component_0".equals(tag)) {
          return new AccessPointComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_component is invalid. Received: " + tag);
      }
      // An id maps to a layout name, not to a single class. The tag picks the class among that
      // layout's folders.
      case 20: {
        if ("layout/access_point_component_view_0".equals(tag)) {
          return new AccessPointComponentViewBindingImpl(component, view);
        }
        // The second layout in this range with a landscape variant. Its default and land tags must
        // map to distinct classes, because each class reads the views of one folder's file.
        if ("layout-land/access_point_component_view_0".equals(tag)) {
          return new AccessPointComponentViewBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_component_view is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/access_point_components_0".equals(tag)) {
          return new AccessPointComponentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_components is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/access_point_components_and_details_layout_0".equals(tag)) {
          return new AccessPointComponentsAndDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_components_and_details_layout is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/access_point_components_replaced_fragment_0".equals(tag)) {
          return new AccessPointComponentsReplacedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_components_replaced_fragment is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/access_point_configuration_details_fragment_0".equals(tag)) {
          return new AccessPointConfigurationDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configuration_details_fragment is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/access_point_configuration_parameter_card_item_0".equals(tag)) {
          return new AccessPointConfigurationParameterCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configuration_parameter_card_item is invalid. Received: " + tag);
      }
      case 26: {
        // The literal, the class name and the message all carry the same spelling. A rename of the
        // layout file must change all three together, or a correctly tagged view will throw here.
        if ("layout/access_point_configurations_archive_advenced_filters_fragment_0".equals(tag)) {
          return new AccessPointConfigurationsArchiveAdvencedFiltersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configurations_archive_advenced_filters_fragment is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/access_point_configurations_archive_card_item_0".equals(tag)) {
          return new AccessPointConfigurationsArchiveCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configurations_archive_card_item is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/access_point_configurations_archive_card_item_compact_0".equals(tag)) {
          return new AccessPointConfigurationsArchiveCardItemCompactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configurations_archive_card_item_compact is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/access_point_configurations_archive_fragment_0".equals(tag)) {
          return new AccessPointConfigurationsArchiveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configurations_archive_fragment is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/access_point_configurations_archive_header_0".equals(tag)) {
          return new AccessPointConfigurationsArchiveHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configurations_archive_header is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/access_point_configurations_archive_header_compact_0".equals(tag)) {
          return new AccessPointConfigurationsArchiveHeaderCompactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_configurations_archive_header_compact is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/access_point_create_configuration_fragment_0".equals(tag)) {
          return new AccessPointCreateConfigurationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_create_configuration_fragment is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/access_point_details_connection_buttons_0".equals(tag)) {
          return new AccessPointDetailsConnectionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_details_connection_buttons is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/access_point_details_end_user_activity_0".equals(tag)) {
          return new AccessPointDetailsEndUserActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_details_end_user_activity is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/access_point_details_enduser_status_0".equals(tag)) {
          return new AccessPointDetailsEnduserStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_details_enduser_status is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/access_point_details_fragment_0".equals(tag)) {
          return new AccessPointDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_details_fragment is invalid. Received: " + tag);
      }
      // Four tags share this one id: default, sw720dp, land and sw600dp. Exactly one can match a
      // given string, so the order of the checks does not change the result.
      case 37: {
        if ("layout/access_point_details_installer_cycles_0".equals(tag)) {
          return new AccessPointDetailsInstallerCyclesBindingImpl(component, view);
        }
        // The sw720dp check comes before land and sw600dp here but last in the next case. Since
        // matches are exact, that ordering difference has no effect. Reordering either block is
        // harmless.
        if ("layout-sw720dp/access_point_details_installer_cycles_0".equals(tag)) {
          return new AccessPointDetailsInstallerCyclesBindingSw720dpImpl(component, view);
        }
        if ("layout-land/access_point_details_installer_cycles_0".equals(tag)) {
          return new AccessPointDetailsInstallerCyclesBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/access_point_details_installer_cycles_0".equals(tag)) {
          return new AccessPointDetailsInstallerCyclesBindingSw600dpImpl(component, view);
        }
        // Any folder qualifier not listed above throws, including a combined one such as a land
        // folder with a width qualifier. A new resource folder for this layout needs its own
        // branch and binding class.
        throw new IllegalArgumentException("The tag for access_point_details_installer_cycles is invalid. Received: " + tag);
      }
      // Same four folders as the case above, each with its own binding class. These two cases are
      // the only ones in this range with width-qualified variants.
      case 38: {
        if ("layout/access_point_details_installer_fragment_0".equals(tag)) {
          return new AccessPointDetailsInstallerFragmentBindingImpl(component, view);
        }
        if ("layout-land/access_point_details_installer_fragment_0".equals(tag)) {
          return new AccessPointDetailsInstallerFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/access_point_details_installer_fragment_0".equals(tag)) {
          return new AccessPointDetailsInstallerFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/access_point_details_installer_fragment_0".equals(tag)) {
          return new AccessPointDetailsInstallerFragmentBindingSw720dpImpl(component, view);
        }
        // Reached for an unlisted folder or a null tag, as in the other cases.
        throw new IllegalArgumentException("The tag for access_point_details_installer_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/access_point_details_installer_status_0".equals(tag)) {
          return new AccessPointDetailsInstallerStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_details_installer_status is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/access_point_download_installer_0".equals(tag)) {
          return new AccessPointDownloadInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_download_installer is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/access_point_for_assign_view_0".equals(tag)) {
          return new AccessPointForAssignViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_for_assign_view is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/access_point_for_device_assign_view_0".equals(tag)) {
          return new AccessPointForDeviceAssignViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_for_device_assign_view is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/access_point_for_manage_view_0".equals(tag)) {
          return new AccessPointForManageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_for_manage_view is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/access_point_gallery_preview_0".equals(tag)) {
          return new AccessPointGalleryPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_gallery_preview is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/access_point_history_parameter_item_card_view_0".equals(tag)) {
          return new AccessPointHistoryParameterItemCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_history_parameter_item_card_view is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/access_point_image_wizard_card_view_0".equals(tag)) {
          return new AccessPointImageWizardCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_image_wizard_card_view is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/access_point_image_wizard_card_view_full_0".equals(tag)) {
          return new AccessPointImageWizardCardViewFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_image_wizard_card_view_full is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/access_point_import_configuration_fragment_0".equals(tag)) {
          return new AccessPointImportConfigurationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_import_configuration_fragment is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/access_point_in_maintenance_waiting_fragment_0".equals(tag)) {
          return new AccessPointInMaintenanceWaitingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_in_maintenance_waiting_fragment is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/access_point_info_activity_0".equals(tag)) {
          return new AccessPointInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_point_info_activity is invalid. Received: " + tag);
      }
    }
    // Null signals that this id is outside the range this method handles. A caller can treat that
    // as "try elsewhere". A recognised id with a bad tag never reaches this line, because its case
    // always returns or throws.
    return null;
  }

}
