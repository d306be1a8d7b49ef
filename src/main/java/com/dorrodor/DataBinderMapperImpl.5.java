package com.dorrodor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.AssignPriorityTechEnduserFragmentBindingImpl;
import com.dorrodor.databinding.AssignPriorityTechFromEnduserItemViewBindingImpl;
import com.dorrodor.databinding.AssignPriorityTechFromEnduserItemViewBindingSw600dpImpl;
import com.dorrodor.databinding.AssignPriorityTechFromInstallerItemViewBindingImpl;
import com.dorrodor.databinding.AssignedPriorityTechHeaderBindingImpl;
import com.dorrodor.databinding.AssignedPriorityTechItemViewBindingImpl;
import com.dorrodor.databinding.AuthorizedCountriesFragmentBindingImpl;
import com.dorrodor.databinding.AutoResultsDialogFragmentBindingImpl;
import com.dorrodor.databinding.AutomationSystemActivityBindingImpl;
import com.dorrodor.databinding.AutomationSystemActivityBindingSw600dpImpl;
import com.dorrodor.databinding.AutomationSystemDeviceCardBindingImpl;
import com.dorrodor.databinding.AutomationSystemDeviceInfoBindingImpl;
import com.dorrodor.databinding.AutomationSystemItemDetailsFragmentBindingImpl;
import com.dorrodor.databinding.AutomationSystemItemsListBindingImpl;
import com.dorrodor.databinding.AutomationSystemMapFragmentBindingImpl;
import com.dorrodor.databinding.AutomationSystemMapItemFragmentBindingImpl;
import com.dorrodor.databinding.AutomationSystemPreviewBindingImpl;
import com.dorrodor.databinding.AutomationSystemSiteCardBindingImpl;
import com.dorrodor.databinding.AutomationSystemSiteInfoBindingImpl;
import com.dorrodor.databinding.AutomationSystemSwipeItemsListBindingImpl;
import com.dorrodor.databinding.AutomationSystemsCounterBindingImpl;
import com.dorrodor.databinding.AutomationSystemsCounterBindingLandImpl;
import com.dorrodor.databinding.AutomationSystemsFilterAdvancedBindingImpl;
import com.dorrodor.databinding.AutomationSystemsFilterBindingImpl;
import com.dorrodor.databinding.AutomationSystemsFilterBindingLandImpl;
import com.dorrodor.databinding.AutomationSystemsFilterBindingSw600dpImpl;
import com.dorrodor.databinding.BaseAssignHeaderBindingImpl;
import com.dorrodor.databinding.BaseAssignHeaderBindingLandImpl;
import com.dorrodor.databinding.BleAccessPointInfoPreviewBindingImpl;
import com.dorrodor.databinding.BleDeviceInfoPreviewBindingImpl;
import com.dorrodor.databinding.BleDeviceNetworkInfoPreviewBindingImpl;
import com.dorrodor.databinding.BoardReplacementFragmentBindingImpl;
import com.dorrodor.databinding.BusinessFormatPriceBindingImpl;
import com.dorrodor.databinding.BusinessModelInstallerAssignItemToEnduserFragmentBindingImpl;
import com.dorrodor.databinding.BusinessServiceCommonCardBindingImpl;
import com.dorrodor.databinding.BusinessServiceFooterCardBindingImpl;
import com.dorrodor.databinding.BusinessServiceFooterWithButtonCardBindingImpl;
import com.dorrodor.databinding.BusinessServicesCommonFragmentBindingImpl;
import com.dorrodor.databinding.BusinessServicesCommonFragmentBindingLandImpl;
import com.dorrodor.databinding.CalendarMainViewBindingImpl;
import com.dorrodor.databinding.CalloutMarkerAccessPointBindingImpl;
import com.dorrodor.databinding.CalloutMarkerSiteBindingImpl;
import com.dorrodor.databinding.CameraWebviewPlayerBindingImpl;
import com.dorrodor.databinding.CartFragmentBindingImpl;
import com.dorrodor.databinding.CartFragmentFooterBindingImpl;
import com.dorrodor.databinding.CartFragmentHeaderListBindingImpl;
import com.dorrodor.databinding.CartFragmentHeaderListBindingLandImpl;
import com.dorrodor.databinding.CartItemBindingImpl;
import com.dorrodor.databinding.CartItemBindingLandImpl;
import com.dorrodor.databinding.ClientCardHeaderBindingImpl;
import com.dorrodor.databinding.ClientCardItemBindingImpl;
import com.dorrodor.databinding.ClientInfoBindingImpl;
import com.dorrodor.databinding.CompleteAddressDialogFragmentBindingImpl;
import com.dorrodor.databinding.CompleteAddressDialogFragmentBindingLandImpl;
import com.dorrodor.databinding.ConfigureAccessPointForEnduserFragmentBindingImpl;
import com.dorrodor.databinding.ConfigureAccessPointFragmentBindingImpl;
import com.dorrodor.databinding.CongratulationsFragmentBindingImpl;
import com.dorrodor.databinding.ContactFragmentBindingImpl;
import com.dorrodor.databinding.ContactItemBindingImpl;
import com.dorrodor.databinding.ContactsListBindingImpl;

/**
 * Maps a layout id and the root view's tag to the binding class for that layout. This method
 * covers local ids 151..200. Each id stands for one layout name, and the tag picks which folder
 * variant of that layout the view was built from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for local layout ids 151..200; returns null for ids outside that range.
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
            Object tag) {
        // For an id in range the result is never null. It is either a binding whose class matches
        // the tag, or an IllegalArgumentException. Only the default branch returns null.
        switch (localizedLayoutId) {

            // This is the lowest id handled here. Anything below 151 falls through to the default
            // and returns null, even when its tag would match a case in this switch.
            case 151:
                // The constant goes first in equals, so a null tag does not throw
                // NullPointerException at this point. It fails every comparison and reaches the
                // throw, whose message then reads "Received: null". Matching is exact and
                // case-sensitive. The folder prefix and the "_0" suffix must both be present.
                if ("layout/assign_priority_tech_enduser_fragment_0".equals(tag)) {
                    return new AssignPriorityTechEnduserFragmentBindingImpl(component, view);
                }
                // A tag that names another layout, or no known folder for this one, means the view
                // does not come from the layout this id stands for. Throwing keeps a binding of
                // the wrong class from being built on it. It also keeps the mismatch from being
                // reported as null, which would look like an id outside this range.
                throw new IllegalArgumentException("The tag for assign_priority_tech_enduser_fragment is invalid. Received: " + tag);

            case 152:
                if ("layout/assign_priority_tech_from_enduser_item_view_0".equals(tag)) {
                    return new AssignPriorityTechFromEnduserItemViewBindingImpl(component, view);
                }
                // Layouts with a layout-sw600dp variant (smallest width of at least 600dp) get a
                // separate binding class. The tag records which file was inflated, so the class
                // chosen fits that file's views. If a new qualified variant of any layout here
                // gets no branch of its own, inflating it ends in the throw below rather than
                // falling back to the plain class.
                if ("layout-sw600dp/assign_priority_tech_from_enduser_item_view_0".equals(tag)) {
                    return new AssignPriorityTechFromEnduserItemViewBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for assign_priority_tech_from_enduser_item_view is invalid. Received: " + tag);

            case 153:
                if ("layout/assign_priority_tech_from_installer_item_view_0".equals(tag)) {
                    return new AssignPriorityTechFromInstallerItemViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for assign_priority_tech_from_installer_item_view is invalid. Received: " + tag);

            case 154:
                if ("layout/assigned_priority_tech_header_0".equals(tag)) {
                    return new AssignedPriorityTechHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for assigned_priority_tech_header is invalid. Received: " + tag);

            case 155:
                if ("layout/assigned_priority_tech_item_view_0".equals(tag)) {
                    return new AssignedPriorityTechItemViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for assigned_priority_tech_item_view is invalid. Received: " + tag);

            case 156:
                if ("layout/authorized_countries_fragment_0".equals(tag)) {
                    return new AuthorizedCountriesFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for authorized_countries_fragment is invalid. Received: " + tag);

            case 157:
                if ("layout/auto_results_dialog_fragment_0".equals(tag)) {
                    return new AutoResultsDialogFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for auto_results_dialog_fragment is invalid. Received: " + tag);

            case 158:
                if ("layout/automation_system_activity_0".equals(tag)) {
                    return new AutomationSystemActivityBindingImpl(component, view);
                }
                // Same rule as 152: the sw600dp file of this layout has its own class. Its tag
                // must carry the "layout-sw600dp/" prefix for this branch to be taken.
                if ("layout-sw600dp/automation_system_activity_0".equals(tag)) {
                    return new AutomationSystemActivityBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_activity is invalid. Received: " + tag);

            case 159:
                if ("layout/automation_system_device_card_0".equals(tag)) {
                    return new AutomationSystemDeviceCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_device_card is invalid. Received: " + tag);

            case 160:
                if ("layout/automation_system_device_info_0".equals(tag)) {
                    return new AutomationSystemDeviceInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_device_info is invalid. Received: " + tag);

            case 161:
                if ("layout/automation_system_item_details_fragment_0".equals(tag)) {
                    return new AutomationSystemItemDetailsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_item_details_fragment is invalid. Received: " + tag);

            case 162:
                if ("layout/automation_system_items_list_0".equals(tag)) {
                    return new AutomationSystemItemsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_items_list is invalid. Received: " + tag);

            case 163:
                if ("layout/automation_system_map_fragment_0".equals(tag)) {
                    return new AutomationSystemMapFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_map_fragment is invalid. Received: " + tag);

            case 164:
                if ("layout/automation_system_map_item_fragment_0".equals(tag)) {
                    return new AutomationSystemMapItemFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_map_item_fragment is invalid. Received: " + tag);

            case 165:
                if ("layout/automation_system_preview_0".equals(tag)) {
                    return new AutomationSystemPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_preview is invalid. Received: " + tag);

            case 166:
                if ("layout/automation_system_site_card_0".equals(tag)) {
                    return new AutomationSystemSiteCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_site_card is invalid. Received: " + tag);

            case 167:
                if ("layout/automation_system_site_info_0".equals(tag)) {
                    return new AutomationSystemSiteInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_site_info is invalid. Received: " + tag);

            case 168:
                if ("layout/automation_system_swipe_items_list_0".equals(tag)) {
                    return new AutomationSystemSwipeItemsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_system_swipe_items_list is invalid. Received: " + tag);

            case 169:
                if ("layout/automation_systems_counter_0".equals(tag)) {
                    return new AutomationSystemsCounterBindingImpl(component, view);
                }
                // A layout-land variant (landscape orientation) is told apart only by the
                // "layout-land/" prefix of its tag. With that prefix it gets the Land class. With
                // plain "layout/" it gets the default class.
                if ("layout-land/automation_systems_counter_0".equals(tag)) {
                    return new AutomationSystemsCounterBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_systems_counter is invalid. Received: " + tag);

            case 170:
                // This layout has three variants, checked sw600dp, then land, then plain. Every
                // tag is a distinct exact string, so at most one branch can match and the order
                // does not change the result. The same holds wherever the land check comes before
                // the plain one, as in 172 and 189. A device that is both wide and landscape still
                // produces a single tag, from whichever folder the resource system chose.
                if ("layout-sw600dp/automation_systems_filter_0".equals(tag)) {
                    return new AutomationSystemsFilterBindingSw600dpImpl(component, view);
                }
                if ("layout-land/automation_systems_filter_0".equals(tag)) {
                    return new AutomationSystemsFilterBindingLandImpl(component, view);
                }
                if ("layout/automation_systems_filter_0".equals(tag)) {
                    return new AutomationSystemsFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_systems_filter is invalid. Received: " + tag);

            case 171:
                if ("layout/automation_systems_filter_advanced_0".equals(tag)) {
                    return new AutomationSystemsFilterAdvancedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for automation_systems_filter_advanced is invalid. Received: " + tag);

            case 172:
                // The variant order here differs from case 158, but that has no effect. Only the
                // exact tag decides the class.
                if ("layout-land/base_assign_header_0".equals(tag)) {
                    return new BaseAssignHeaderBindingLandImpl(component, view);
                }
                if ("layout/base_assign_header_0".equals(tag)) {
                    return new BaseAssignHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_assign_header is invalid. Received: " + tag);

            case 173:
                if ("layout/ble_access_point_info_preview_0".equals(tag)) {
                    return new BleAccessPointInfoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ble_access_point_info_preview is invalid. Received: " + tag);

            case 174:
                if ("layout/ble_device_info_preview_0".equals(tag)) {
                    return new BleDeviceInfoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ble_device_info_preview is invalid. Received: " + tag);

            case 175:
                if ("layout/ble_device_network_info_preview_0".equals(tag)) {
                    return new BleDeviceNetworkInfoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ble_device_network_info_preview is invalid. Received: " + tag);

            case 176:
                if ("layout/board_replacement_fragment_0".equals(tag)) {
                    return new BoardReplacementFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for board_replacement_fragment is invalid. Received: " + tag);

            case 177:
                if ("layout/business_format_price_0".equals(tag)) {
                    return new BusinessFormatPriceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for business_format_price is invalid. Received: " + tag);

            case 178:
                if ("layout/business_model_installer_assign_item_to_enduser_fragment_0".equals(tag)) {
                    return new BusinessModelInstallerAssignItemToEnduserFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for business_model_installer_assign_item_to_enduser_fragment is invalid. Received: " + tag);

            case 179:
                if ("layout/business_service_common_card_0".equals(tag)) {
                    return new BusinessServiceCommonCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for business_service_common_card is invalid. Received: " + tag);

            case 180:
                if ("layout/business_service_footer_card_0".equals(tag)) {
                    return new BusinessServiceFooterCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for business_service_footer_card is invalid. Received: " + tag);

            case 181:
                if ("layout/business_service_footer_with_button_card_0".equals(tag)) {
                    return new BusinessServiceFooterWithButtonCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for business_service_footer_with_button_card is invalid. Received: " + tag);

            case 182:
                if ("layout/business_services_common_fragment_0".equals(tag)) {
                    return new BusinessServicesCommonFragmentBindingImpl(component, view);
                }
                if ("layout-land/business_services_common_fragment_0".equals(tag)) {
                    return new BusinessServicesCommonFragmentBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for business_services_common_fragment is invalid. Received: " + tag);

            case 183:
                if ("layout/calendar_main_view_0".equals(tag)) {
                    return new CalendarMainViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_main_view is invalid. Received: " + tag);

            case 184:
                if ("layout/callout_marker_access_point_0".equals(tag)) {
                    return new CalloutMarkerAccessPointBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for callout_marker_access_point is invalid. Received: " + tag);

            case 185:
                if ("layout/callout_marker_site_0".equals(tag)) {
                    return new CalloutMarkerSiteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for callout_marker_site is invalid. Received: " + tag);

            case 186:
                if ("layout/camera_webview_player_0".equals(tag)) {
                    return new CameraWebviewPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for camera_webview_player is invalid. Received: " + tag);

            case 187:
                if ("layout/cart_fragment_0".equals(tag)) {
                    return new CartFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cart_fragment is invalid. Received: " + tag);

            case 188:
                if ("layout/cart_fragment_footer_0".equals(tag)) {
                    return new CartFragmentFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cart_fragment_footer is invalid. Received: " + tag);

            case 189:
                if ("layout-land/cart_fragment_header_list_0".equals(tag)) {
                    return new CartFragmentHeaderListBindingLandImpl(component, view);
                }
                if ("layout/cart_fragment_header_list_0".equals(tag)) {
                    return new CartFragmentHeaderListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cart_fragment_header_list is invalid. Received: " + tag);

            // Both variants of cart_item are accepted. A tag from any other qualified folder, such
            // as sw600dp, is rejected even though the layout name matches.
            case 190:
                if ("layout/cart_item_0".equals(tag)) {
                    return new CartItemBindingImpl(component, view);
                }
                if ("layout-land/cart_item_0".equals(tag)) {
                    return new CartItemBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cart_item is invalid. Received: " + tag);

            case 191:
                if ("layout/client_card_header_0".equals(tag)) {
                    return new ClientCardHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for client_card_header is invalid. Received: " + tag);

            case 192:
                if ("layout/client_card_item_0".equals(tag)) {
                    return new ClientCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for client_card_item is invalid. Received: " + tag);

            case 193:
                if ("layout/client_info_0".equals(tag)) {
                    return new ClientInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for client_info is invalid. Received: " + tag);

            case 194:
                if ("layout/complete_address_dialog_fragment_0".equals(tag)) {
                    return new CompleteAddressDialogFragmentBindingImpl(component, view);
                }
                if ("layout-land/complete_address_dialog_fragment_0".equals(tag)) {
                    return new CompleteAddressDialogFragmentBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for complete_address_dialog_fragment is invalid. Received: " + tag);

            case 195:
                if ("layout/configure_access_point_for_enduser_fragment_0".equals(tag)) {
                    return new ConfigureAccessPointForEnduserFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for configure_access_point_for_enduser_fragment is invalid. Received: " + tag);

            case 196:
                if ("layout/configure_access_point_fragment_0".equals(tag)) {
                    return new ConfigureAccessPointFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for configure_access_point_fragment is invalid. Received: " + tag);

            case 197:
                if ("layout/congratulations_fragment_0".equals(tag)) {
                    return new CongratulationsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for congratulations_fragment is invalid. Received: " + tag);

            case 198:
                if ("layout/contact_fragment_0".equals(tag)) {
                    return new ContactFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);

            case 199:
                if ("layout/contact_item_0".equals(tag)) {
                    return new ContactItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);

            // This is the highest id handled here. An id of 201 or more reaches the default and
            // returns null, whatever its tag.
            case 200:
                if ("layout/contacts_list_0".equals(tag)) {
                    return new ContactsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contacts_list is invalid. Received: " + tag);

            // Out-of-range ids return null without the tag being looked at. A null result
            // therefore only means the id is outside 151..200, never that the tag was wrong.
            default:
                return null;
        }
    }
}
