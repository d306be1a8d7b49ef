package com.dorrodor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.AccessPointInfoFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointInfoInstallerBindingImpl;
import com.dorrodor.databinding.AccessPointLabelWizardCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointLoaderWizardCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorAdvancedPageBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorAdvancedPageV2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorBasicPageBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorBasicPageV2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorBus2EasyPageBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorDoubleMotorsViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorEmptyViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorInputsOutputsItemViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorInputsOutputsItemViewV2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorInputsOutputsPageBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorInputsOutputsViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorLedViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorLedViewV2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorPage2V2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorPage3V2BindingImpl;
import com.dorrodor.databinding.AccessPointMonitorPageBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorSingleMotorViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorVoltageViewBindingImpl;
import com.dorrodor.databinding.AccessPointMonitorVoltagesViewBindingImpl;
import com.dorrodor.databinding.AccessPointMyDetailsEndUserActivityBindingImpl;
import com.dorrodor.databinding.AccessPointNotificationCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointNotificationsFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointParametersHistoryFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointPendingItemsFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointPendingItemsSectionBindingImpl;
import com.dorrodor.databinding.AccessPointPendingObjectItemBindingImpl;
import com.dorrodor.databinding.AccessPointPendingObjectShowAllItemBindingImpl;
import com.dorrodor.databinding.AccessPointPopoverActivityBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldDateViewBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldDocumentsViewBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldDocumentsViewItemBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldNumberUnitBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldPicturesViewBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldPicturesViewItemBindingImpl;
import com.dorrodor.databinding.AccessPointPostInstallationFieldTextViewBindingImpl;
import com.dorrodor.databinding.AccessPointRtxCommandButtonBindingImpl;
import com.dorrodor.databinding.AccessPointRtxEnduserFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointRtxInstallerFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointRtxItemBindingImpl;
import com.dorrodor.databinding.AccessPointRtxItemBindingLandImpl;
import com.dorrodor.databinding.AccessPointRtxListHeaderBindingImpl;
import com.dorrodor.databinding.AccessPointScheduleFirmwaresUpdateFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterActivityBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterBooleanCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterBus2EasyItemBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterBus2asyAndIntercomsCardViewBindingImpl;

/**
 * Maps a layout id, plus the tag found on an inflated root view, to the binding class for that
 * layout. In this range each id accepts exactly one tag, except the rtx item layout, which has a
 * portrait and a landscape variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Checks the view tag against the expected layout name and returns the matching
   * binding for layout ids 51 to 100, or null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case below either returns a binding or throws. The final return is therefore reached
    // only for an id outside 51 to 100.
    switch (layoutId) {
          case 51: {
            // The tag has the form "layout/<layout name>_0". Because equals is called on the
            // literal, a null tag fails the match and reaches the throw below instead of raising a
            // NullPointerException. Every case follows this pattern.
            if ("layout/access_point_info_fragment_0".equals(tag)) {
              return new AccessPointInfoFragmentBindingImpl(component, view);
            }
            // A mismatched tag means the view was not inflated from the layout this id names.
            // Binding it anyway would wire fields to the wrong views, so the mismatch is reported
            // with the tag received, which reads "null" when the view had no tag.
            throw new IllegalArgumentException("The tag for access_point_info_fragment is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/access_point_info_installer_0".equals(tag)) {
              return new AccessPointInfoInstallerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_info_installer is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/access_point_label_wizard_card_view_0".equals(tag)) {
              return new AccessPointLabelWizardCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_label_wizard_card_view is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/access_point_loader_wizard_card_view_0".equals(tag)) {
              return new AccessPointLoaderWizardCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_loader_wizard_card_view is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/access_point_monitor_advanced_page_0".equals(tag)) {
              return new AccessPointMonitorAdvancedPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_advanced_page is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/access_point_monitor_advanced_page_v2_0".equals(tag)) {
              return new AccessPointMonitorAdvancedPageV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_advanced_page_v2 is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/access_point_monitor_area_with_recycler_view_v2_0".equals(tag)) {
              return new AccessPointMonitorAreaWithRecyclerViewV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_area_with_recycler_view_v2 is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/access_point_monitor_basic_page_0".equals(tag)) {
              return new AccessPointMonitorBasicPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_basic_page is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/access_point_monitor_basic_page_v2_0".equals(tag)) {
              return new AccessPointMonitorBasicPageV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_basic_page_v2 is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/access_point_monitor_bus_2_easy_page_0".equals(tag)) {
              return new AccessPointMonitorBus2EasyPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_bus_2_easy_page is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/access_point_monitor_double_motors_view_0".equals(tag)) {
              return new AccessPointMonitorDoubleMotorsViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_double_motors_view is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/access_point_monitor_empty_view_0".equals(tag)) {
              return new AccessPointMonitorEmptyViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_empty_view is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/access_point_monitor_inputs_outputs_item_view_0".equals(tag)) {
              return new AccessPointMonitorInputsOutputsItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_inputs_outputs_item_view is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/access_point_monitor_inputs_outputs_item_view_v2_0".equals(tag)) {
              return new AccessPointMonitorInputsOutputsItemViewV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_inputs_outputs_item_view_v2 is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/access_point_monitor_inputs_outputs_page_0".equals(tag)) {
              return new AccessPointMonitorInputsOutputsPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_inputs_outputs_page is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/access_point_monitor_inputs_outputs_view_0".equals(tag)) {
              return new AccessPointMonitorInputsOutputsViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_inputs_outputs_view is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/access_point_monitor_led_view_0".equals(tag)) {
              return new AccessPointMonitorLedViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_led_view is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/access_point_monitor_led_view_v2_0".equals(tag)) {
              return new AccessPointMonitorLedViewV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_led_view_v2 is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/access_point_monitor_page_0".equals(tag)) {
              return new AccessPointMonitorPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_page is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/access_point_monitor_page_2_v2_0".equals(tag)) {
              return new AccessPointMonitorPage2V2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_page_2_v2 is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/access_point_monitor_page_3_v2_0".equals(tag)) {
              return new AccessPointMonitorPage3V2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_page_3_v2 is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/access_point_monitor_single_motor_view_0".equals(tag)) {
              return new AccessPointMonitorSingleMotorViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_single_motor_view is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/access_point_monitor_voltage_view_0".equals(tag)) {
              return new AccessPointMonitorVoltageViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_voltage_view is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/access_point_monitor_voltages_view_0".equals(tag)) {
              return new AccessPointMonitorVoltagesViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_monitor_voltages_view is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/access_point_my_details_end_user_activity_0".equals(tag)) {
              return new AccessPointMyDetailsEndUserActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_my_details_end_user_activity is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/access_point_notification_card_view_0".equals(tag)) {
              return new AccessPointNotificationCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_notification_card_view is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/access_point_notifications_fragment_0".equals(tag)) {
              return new AccessPointNotificationsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_notifications_fragment is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/access_point_parameters_history_fragment_0".equals(tag)) {
              return new AccessPointParametersHistoryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_parameters_history_fragment is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/access_point_pending_items_fragment_0".equals(tag)) {
              return new AccessPointPendingItemsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_pending_items_fragment is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/access_point_pending_items_section_0".equals(tag)) {
              return new AccessPointPendingItemsSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_pending_items_section is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/access_point_pending_object_item_0".equals(tag)) {
              return new AccessPointPendingObjectItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_pending_object_item is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/access_point_pending_object_show_all_item_0".equals(tag)) {
              return new AccessPointPendingObjectShowAllItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_pending_object_show_all_item is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/access_point_popover_activity_0".equals(tag)) {
              return new AccessPointPopoverActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_popover_activity is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/access_point_post_installation_field_date_view_0".equals(tag)) {
              return new AccessPointPostInstallationFieldDateViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_date_view is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/access_point_post_installation_field_documents_view_0".equals(tag)) {
              return new AccessPointPostInstallationFieldDocumentsViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_documents_view is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/access_point_post_installation_field_documents_view_item_0".equals(tag)) {
              return new AccessPointPostInstallationFieldDocumentsViewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_documents_view_item is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/access_point_post_installation_field_number_unit_0".equals(tag)) {
              return new AccessPointPostInstallationFieldNumberUnitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_number_unit is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/access_point_post_installation_field_pictures_view_0".equals(tag)) {
              return new AccessPointPostInstallationFieldPicturesViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_pictures_view is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/access_point_post_installation_field_pictures_view_item_0".equals(tag)) {
              return new AccessPointPostInstallationFieldPicturesViewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_pictures_view_item is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/access_point_post_installation_field_text_view_0".equals(tag)) {
              return new AccessPointPostInstallationFieldTextViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_post_installation_field_text_view is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/access_point_rtx_command_button_0".equals(tag)) {
              return new AccessPointRtxCommandButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_rtx_command_button is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/access_point_rtx_enduser_fragment_0".equals(tag)) {
              return new AccessPointRtxEnduserFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_rtx_enduser_fragment is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/access_point_rtx_installer_fragment_0".equals(tag)) {
              return new AccessPointRtxInstallerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_rtx_installer_fragment is invalid. Received: " + tag);
          }
          case 94: {
            // The resource folder in the tag picks the class. A view inflated from the default
            // layout folder gets AccessPointRtxItemBindingImpl, and one from layout-land gets
            // AccessPointRtxItemBindingLandImpl. The two strings never both match, so the order of
            // these checks does not matter.
            if ("layout/access_point_rtx_item_0".equals(tag)) {
              return new AccessPointRtxItemBindingImpl(component, view);
            }
            if ("layout-land/access_point_rtx_item_0".equals(tag)) {
              return new AccessPointRtxItemBindingLandImpl(component, view);
            }
            // Any other folder variant of this layout ends here. Adding a new qualified copy of
            // the layout therefore needs its own branch above, or inflating it will throw.
            throw new IllegalArgumentException("The tag for access_point_rtx_item is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/access_point_rtx_list_header_0".equals(tag)) {
              return new AccessPointRtxListHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_rtx_list_header is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/access_point_schedule_firmwares_update_fragment_0".equals(tag)) {
              return new AccessPointScheduleFirmwaresUpdateFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_schedule_firmwares_update_fragment is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/access_point_setup_parameter_activity_0".equals(tag)) {
              return new AccessPointSetupParameterActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_activity is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/access_point_setup_parameter_boolean_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterBooleanCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_boolean_card_view is invalid. Received: " + tag);
          }
          // The ids in this range follow the layout names in sorted order. That is why
          // bus2asy_and_intercoms (99) comes before bus_2_easy_item (100): '2' sorts before '_'.
          case 99: {
            if ("layout/access_point_setup_parameter_bus2asy_and_intercoms_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterBus2asyAndIntercomsCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_bus2asy_and_intercoms_card_view is invalid. Received: " + tag);
          }
          case 100: {
            if ("layout/access_point_setup_parameter_bus_2_easy_item_0".equals(tag)) {
              return new AccessPointSetupParameterBus2EasyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_bus_2_easy_item is invalid. Received: " + tag);
          }
    }
    // Null here means the id is not handled by this method. That is distinct from the exception
    // thrown for a known id carrying the wrong tag.
    return null;
  }
}
