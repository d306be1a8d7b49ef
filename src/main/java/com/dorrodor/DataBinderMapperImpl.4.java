package com.dorrodor;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.AccessPointSetupParameterCommandCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterDateTimeCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterEditNumFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterHoldeCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterManageCustomValueBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterMenuItemRowLevel1BindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterMenuItemRowLevel3BindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterMenuItemRowQuickStartBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterMotorEncodersCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterNumCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterReportCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterStructCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterStructExpandedCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterStructHeaderCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParameterStructItemBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersForEnduserViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersHeaderFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersLevel2FragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersLevel3FragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersLevelFloorFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersQuickStartViewBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBindingImpl;
import com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBindingImpl;
import com.dorrodor.databinding.AccessPointStatusEnduserBindingImpl;
import com.dorrodor.databinding.AccessPointStatusViewBindingImpl;
import com.dorrodor.databinding.AccessPointTimerProfileItemBindingImpl;
import com.dorrodor.databinding.AccessPointTimerProfilesFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointVariableWizardCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointWarrantyInstallerBindingImpl;
import com.dorrodor.databinding.AccessPointWizardFragmentBindingImpl;
import com.dorrodor.databinding.AccessPointWizardSelectCardViewBindingImpl;
import com.dorrodor.databinding.AccessPointsNewFragmentBindingImpl;
import com.dorrodor.databinding.AccessRightNavigationHeaderBindingImpl;
import com.dorrodor.databinding.AccessRightsAutomationViewNavigationFragmentBindingImpl;
import com.dorrodor.databinding.ActiveServicesEnduserAccessRightsFragmentBindingImpl;
import com.dorrodor.databinding.ActiveServicesEnduserEsimHeaderBindingImpl;
import com.dorrodor.databinding.ActiveServicesEnduserFragmentBindingImpl;
import com.dorrodor.databinding.AddAccessPointFromPlaceCardViewBindingImpl;
import com.dorrodor.databinding.AddAutomationSystemFragmentBindingImpl;
import com.dorrodor.databinding.AddInstallerFragmentBindingImpl;
import com.dorrodor.databinding.AddInstallerFragmentFromEnduserBindingImpl;
import com.dorrodor.databinding.AddPlaceCardViewBindingImpl;
import com.dorrodor.databinding.AddPlaceFragmentBindingImpl;
import com.dorrodor.databinding.AddRtxContainerFragmentBindingImpl;
import com.dorrodor.databinding.AddRtxItemViewBindingImpl;
import com.dorrodor.databinding.AddRtxItemViewBindingLandImpl;
import com.dorrodor.databinding.AddRtxRadioFragmentBindingImpl;
import com.dorrodor.databinding.AddRtxRadioFragmentBindingLandImpl;
import com.dorrodor.databinding.AddToCartDialogBindingImpl;
import com.dorrodor.databinding.AddToCartDialogBindingLandImpl;
import com.dorrodor.databinding.AddToCartDialogBindingSw600dpImpl;
import com.dorrodor.databinding.AskInstallerForBuyCardBindingImpl;
import com.dorrodor.databinding.AskInstallerToBuyFragmentBindingImpl;

/**
 * Maps a layout id, together with the tag on the given view, to a binding class. Layouts that
 * exist in several resource folders share one id and are told apart only by the folder prefix of
 * the tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the binding implementation for a layout id in the range 101 to 150,
   * after checking that the layout tag matches the expected value.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case checks the tag before constructing, so an id alone never yields a binding; the
        // view's tag must also name the matching layout. When a layout is added or renamed, its
        // id, its tag literal and its binding class have to change together, because nothing here
        // cross-checks them.
        switch(localizedLayoutId) {
          // Ids run consecutively from 101 with one case per layout and no gaps, so every value
          // from 101 to 150 has a case.
          case  101: {
            // The literal is the receiver of equals, so a null tag fails the match and ends in the
            // exception below instead of a NullPointerException. Every case in this switch uses
            // the same form and depends on it. The trailing "_0" is part of the literal, so a tag
            // that differs only in that suffix does not match.
            if ("layout/access_point_setup_parameter_command_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterCommandCardViewBindingImpl(component, view);
            }
            // The id is known but the tag is not the expected one, so no binding is built. The
            // message carries the received tag so the mismatch can be traced to the view that was
            // passed in.
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_command_card_view is invalid. Received: " + tag);
          }
          case  102: {
            if ("layout/access_point_setup_parameter_date_time_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterDateTimeCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_date_time_card_view is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/access_point_setup_parameter_edit_num_fragment_0".equals(tag)) {
              return new AccessPointSetupParameterEditNumFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_edit_num_fragment is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/access_point_setup_parameter_holde_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterHoldeCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_holde_card_view is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/access_point_setup_parameter_manage_custom_value_0".equals(tag)) {
              return new AccessPointSetupParameterManageCustomValueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_manage_custom_value is invalid. Received: " + tag);
          }
          case  106: {
            if ("layout/access_point_setup_parameter_menu_item_row_level_1_0".equals(tag)) {
              return new AccessPointSetupParameterMenuItemRowLevel1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_menu_item_row_level_1 is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/access_point_setup_parameter_menu_item_row_level_3_0".equals(tag)) {
              return new AccessPointSetupParameterMenuItemRowLevel3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_menu_item_row_level_3 is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/access_point_setup_parameter_menu_item_row_quick_start_0".equals(tag)) {
              return new AccessPointSetupParameterMenuItemRowQuickStartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_menu_item_row_quick_start is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/access_point_setup_parameter_motor_encoders_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterMotorEncodersCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_motor_encoders_card_view is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/access_point_setup_parameter_num_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterNumCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_num_card_view is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/access_point_setup_parameter_report_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterReportCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_report_card_view is invalid. Received: " + tag);
          }
          case  112: {
            if ("layout/access_point_setup_parameter_struct_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterStructCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_struct_card_view is invalid. Received: " + tag);
          }
          case  113: {
            if ("layout/access_point_setup_parameter_struct_expanded_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterStructExpandedCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_struct_expanded_card_view is invalid. Received: " + tag);
          }
          case  114: {
            if ("layout/access_point_setup_parameter_struct_header_card_view_0".equals(tag)) {
              return new AccessPointSetupParameterStructHeaderCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_struct_header_card_view is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/access_point_setup_parameter_struct_item_0".equals(tag)) {
              return new AccessPointSetupParameterStructItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameter_struct_item is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/access_point_setup_parameters_for_enduser_view_0".equals(tag)) {
              return new AccessPointSetupParametersForEnduserViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_for_enduser_view is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/access_point_setup_parameters_fragment_0".equals(tag)) {
              return new AccessPointSetupParametersFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_fragment is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/access_point_setup_parameters_header_fragment_0".equals(tag)) {
              return new AccessPointSetupParametersHeaderFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_header_fragment is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/access_point_setup_parameters_level_2_fragment_0".equals(tag)) {
              return new AccessPointSetupParametersLevel2FragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_level_2_fragment is invalid. Received: " + tag);
          }
          case  120: {
            if ("layout/access_point_setup_parameters_level_3_fragment_0".equals(tag)) {
              return new AccessPointSetupParametersLevel3FragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_level_3_fragment is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/access_point_setup_parameters_level_floor_fragment_0".equals(tag)) {
              return new AccessPointSetupParametersLevelFloorFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_level_floor_fragment is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/access_point_setup_parameters_quick_start_view_0".equals(tag)) {
              return new AccessPointSetupParametersQuickStartViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_quick_start_view is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/access_point_setup_parameters_status_expanded_0".equals(tag)) {
              return new AccessPointSetupParametersStatusExpandedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_status_expanded is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/access_point_setup_parameters_status_not_expanded_0".equals(tag)) {
              return new AccessPointSetupParametersStatusNotExpandedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_setup_parameters_status_not_expanded is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/access_point_status_enduser_0".equals(tag)) {
              return new AccessPointStatusEnduserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_status_enduser is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/access_point_status_view_0".equals(tag)) {
              return new AccessPointStatusViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_status_view is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/access_point_timer_profile_item_0".equals(tag)) {
              return new AccessPointTimerProfileItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_timer_profile_item is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/access_point_timer_profiles_fragment_0".equals(tag)) {
              return new AccessPointTimerProfilesFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_timer_profiles_fragment is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/access_point_variable_wizard_card_view_0".equals(tag)) {
              return new AccessPointVariableWizardCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_variable_wizard_card_view is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/access_point_warranty_installer_0".equals(tag)) {
              return new AccessPointWarrantyInstallerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_warranty_installer is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/access_point_wizard_fragment_0".equals(tag)) {
              return new AccessPointWizardFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_wizard_fragment is invalid. Received: " + tag);
          }
          case  132: {
            if ("layout/access_point_wizard_select_card_view_0".equals(tag)) {
              return new AccessPointWizardSelectCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_point_wizard_select_card_view is invalid. Received: " + tag);
          }
          case  133: {
            if ("layout/access_points_new_fragment_0".equals(tag)) {
              return new AccessPointsNewFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_points_new_fragment is invalid. Received: " + tag);
          }
          case  134: {
            if ("layout/access_right_navigation_header_0".equals(tag)) {
              return new AccessRightNavigationHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_right_navigation_header is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/access_rights_automation_view_navigation_fragment_0".equals(tag)) {
              return new AccessRightsAutomationViewNavigationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for access_rights_automation_view_navigation_fragment is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/active_services_enduser_access_rights_fragment_0".equals(tag)) {
              return new ActiveServicesEnduserAccessRightsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for active_services_enduser_access_rights_fragment is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/active_services_enduser_esim_header_0".equals(tag)) {
              return new ActiveServicesEnduserEsimHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for active_services_enduser_esim_header is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/active_services_enduser_fragment_0".equals(tag)) {
              return new ActiveServicesEnduserFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for active_services_enduser_fragment is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/add_access_point_from_place_card_view_0".equals(tag)) {
              return new AddAccessPointFromPlaceCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_access_point_from_place_card_view is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/add_automation_system_fragment_0".equals(tag)) {
              return new AddAutomationSystemFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_automation_system_fragment is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/add_installer_fragment_0".equals(tag)) {
              return new AddInstallerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_installer_fragment is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/add_installer_fragment_from_enduser_0".equals(tag)) {
              return new AddInstallerFragmentFromEnduserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_installer_fragment_from_enduser is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/add_place_card_view_0".equals(tag)) {
              return new AddPlaceCardViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_place_card_view is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/add_place_fragment_0".equals(tag)) {
              return new AddPlaceFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_place_fragment is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/add_rtx_container_fragment_0".equals(tag)) {
              return new AddRtxContainerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_rtx_container_fragment is invalid. Received: " + tag);
          }
          case  146: {
            if ("layout/add_rtx_item_view_0".equals(tag)) {
              return new AddRtxItemViewBindingImpl(component, view);
            }
            // The folder prefix of the tag selects the variant: "layout/" gets the default binding
            // and "layout-land/" the landscape one. Both tags are exact strings, so at most one
            // branch can match, and the order of these checks does not change the result.
            if ("layout-land/add_rtx_item_view_0".equals(tag)) {
              return new AddRtxItemViewBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_rtx_item_view is invalid. Received: " + tag);
          }
          case  147: {
            // Here the landscape tag is tested before the default one, the reverse of the case
            // above. Because the matches are exact, this order makes no difference to which
            // binding is built.
            if ("layout-land/add_rtx_radio_fragment_0".equals(tag)) {
              return new AddRtxRadioFragmentBindingLandImpl(component, view);
            }
            if ("layout/add_rtx_radio_fragment_0".equals(tag)) {
              return new AddRtxRadioFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for add_rtx_radio_fragment is invalid. Received: " + tag);
          }
          case  148: {
            // Three variants share id 148, one per resource folder: "layout-sw600dp/", "layout/"
            // and "layout-land/". A tag from any other folder has no branch and throws. The same
            // holds for the other ids: a "layout-sw600dp/" tag under id 146 has no matching branch
            // either.
            if ("layout-sw600dp/add_to_cart_dialog_0".equals(tag)) {
              return new AddToCartDialogBindingSw600dpImpl(component, view);
            }
            if ("layout/add_to_cart_dialog_0".equals(tag)) {
              return new AddToCartDialogBindingImpl(component, view);
            }
            if ("layout-land/add_to_cart_dialog_0".equals(tag)) {
              return new AddToCartDialogBindingLandImpl(component, view);
            }
            // Reached when the tag names none of the three folders, and also when the tag is null.
            // String concatenation prints a null tag as "null" in the message.
            throw new IllegalArgumentException("The tag for add_to_cart_dialog is invalid. Received: " + tag);
          }
          case  149: {
            if ("layout/ask_installer_for_buy_card_0".equals(tag)) {
              return new AskInstallerForBuyCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ask_installer_for_buy_card is invalid. Received: " + tag);
          }
          // Last id handled here. An id of 151 or above is not matched by any case and reaches the
          // null return.
          case  150: {
            if ("layout/ask_installer_to_buy_fragment_0".equals(tag)) {
              return new AskInstallerToBuyFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ask_installer_to_buy_fragment is invalid. Received: " + tag);
          }
        }
        // Ids outside 101 to 150 fall out of the switch and get null instead of an exception. A
        // null result therefore means the id is not in this range, while a known id with a wrong
        // tag throws, and callers have to tell these two outcomes apart.
        return null;
    }

}
