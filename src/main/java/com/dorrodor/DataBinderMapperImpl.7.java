package com.dorrodor;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.FragmentSelectBindingImpl;
import com.dorrodor.databinding.FragmentTimebandCopyToBindingImpl;
import com.dorrodor.databinding.FragmentTimerProfileCommonDetailBindingImpl;
import com.dorrodor.databinding.FragmentTimerProfileFunctionsBindingImpl;
import com.dorrodor.databinding.FragmentTimerProfileSpecialDaysBindingImpl;
import com.dorrodor.databinding.FragmentTimerProfileTimebandsBindingImpl;
import com.dorrodor.databinding.FunctionalitySlotBindingImpl;
import com.dorrodor.databinding.FunctionalitySlotBindingLandImpl;
import com.dorrodor.databinding.GalleryDetailBindingImpl;
import com.dorrodor.databinding.GalleryFragmentBindingImpl;
import com.dorrodor.databinding.GraphFragmentBindingImpl;
import com.dorrodor.databinding.HeaderAutocompleteBindingImpl;
import com.dorrodor.databinding.HeaderAutocompletedBindingImpl;
import com.dorrodor.databinding.HeaderBindingImpl;
import com.dorrodor.databinding.HeaderButtonBindingImpl;
import com.dorrodor.databinding.HeaderDatetimeBindingImpl;
import com.dorrodor.databinding.HeaderInputBindingImpl;
import com.dorrodor.databinding.HeaderNumberSpinnerBindingImpl;
import com.dorrodor.databinding.HeaderSearchResultBindingImpl;
import com.dorrodor.databinding.HeaderSelectBindingImpl;
import com.dorrodor.databinding.HeaderSliderBindingImpl;
import com.dorrodor.databinding.HeaderSpinnerBindingImpl;
import com.dorrodor.databinding.HeaderSpinnerDialogBindingImpl;
import com.dorrodor.databinding.HeaderSwitchBindingImpl;
import com.dorrodor.databinding.HeaderTextViewBindingImpl;
import com.dorrodor.databinding.HeaderVatNumberBindingImpl;
import com.dorrodor.databinding.HomeAddEventItemBindingImpl;
import com.dorrodor.databinding.HomeAssistantHeaderListBindingImpl;
import com.dorrodor.databinding.HomeAssistantItemBindingImpl;
import com.dorrodor.databinding.HomeAssistantSettingsFragmentBindingImpl;
import com.dorrodor.databinding.HomeCalendarItemViewBindingImpl;
import com.dorrodor.databinding.HomeCalendarItemViewBindingLandImpl;
import com.dorrodor.databinding.HomeCalendarItemViewBindingSw600dpImpl;
import com.dorrodor.databinding.HomeCalendarItemViewBindingSw720dpImpl;
import com.dorrodor.databinding.HomeInstallerFragmentBindingImpl;
import com.dorrodor.databinding.HomeInstallerFragmentBindingLandImpl;
import com.dorrodor.databinding.HomeInstallerFragmentBindingSw600dpImpl;
import com.dorrodor.databinding.HomeInstallerFragmentBindingSw720dpImpl;
import com.dorrodor.databinding.ImportDataOrganizationFragmentBindingImpl;
import com.dorrodor.databinding.InsertPasswordFragmentBindingImpl;
import com.dorrodor.databinding.InstallAccessPointsBoxBindingImpl;
import com.dorrodor.databinding.InstallForEnduserFragmentBindingImpl;
import com.dorrodor.databinding.InstallFragmentBindingImpl;
import com.dorrodor.databinding.InstallerCardBindingImpl;
import com.dorrodor.databinding.InstallerPendingCardBindingImpl;
import com.dorrodor.databinding.InterventionDetailsFragmentBindingImpl;
import com.dorrodor.databinding.InterventionsHistoryFragmentBindingImpl;
import com.dorrodor.databinding.InterventionsHistoryItemBindingImpl;
import com.dorrodor.databinding.ItemsDashboardInstallerFragmentBindingImpl;
import com.dorrodor.databinding.LayoutWeekXAxisItemBindingImpl;
import com.dorrodor.databinding.LayoutXAxisItemBindingImpl;
import com.dorrodor.databinding.LegalErrorFragmentBindingImpl;
import com.dorrodor.databinding.LegalFragmentBindingImpl;
import com.dorrodor.databinding.ListDialogBindingImpl;
import com.dorrodor.databinding.LoadingActivityBindingImpl;
import com.dorrodor.databinding.LocationCourseItemBindingImpl;
import com.dorrodor.databinding.LocationCoursesFragmentBindingImpl;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout ids run consecutively from 251 to 300, one per layout handled in this method. A
   * layout with several resource variants (functionality_slot, home_calendar_item_view,
   * home_installer_fragment) still has a single id, and the tag picks the variant.
   */
  private static final int LAYOUT_FRAGMENTSELECT = 251;

  private static final int LAYOUT_FRAGMENTTIMEBANDCOPYTO = 252;

  private static final int LAYOUT_FRAGMENTTIMERPROFILECOMMONDETAIL = 253;

  private static final int LAYOUT_FRAGMENTTIMERPROFILEFUNCTIONS = 254;

  private static final int LAYOUT_FRAGMENTTIMERPROFILESPECIALDAYS = 255;

  private static final int LAYOUT_FRAGMENTTIMERPROFILETIMEBANDS = 256;

  private static final int LAYOUT_FUNCTIONALITYSLOT = 257;

  private static final int LAYOUT_GALLERYDETAIL = 258;

  private static final int LAYOUT_GALLERYFRAGMENT = 259;

  private static final int LAYOUT_GRAPHFRAGMENT = 260;

  private static final int LAYOUT_HEADER = 261;

  private static final int LAYOUT_HEADERAUTOCOMPLETE = 262;

  private static final int LAYOUT_HEADERAUTOCOMPLETED = 263;

  private static final int LAYOUT_HEADERBUTTON = 264;

  private static final int LAYOUT_HEADERDATETIME = 265;

  private static final int LAYOUT_HEADERINPUT = 266;

  private static final int LAYOUT_HEADERNUMBERSPINNER = 267;

  private static final int LAYOUT_HEADERSEARCHRESULT = 268;

  private static final int LAYOUT_HEADERSELECT = 269;

  private static final int LAYOUT_HEADERSLIDER = 270;

  private static final int LAYOUT_HEADERSPINNER = 271;

  private static final int LAYOUT_HEADERSPINNERDIALOG = 272;

  private static final int LAYOUT_HEADERSWITCH = 273;

  private static final int LAYOUT_HEADERTEXTVIEW = 274;

  private static final int LAYOUT_HEADERVATNUMBER = 275;

  private static final int LAYOUT_HOMEADDEVENTITEM = 276;

  private static final int LAYOUT_HOMEASSISTANTHEADERLIST = 277;

  private static final int LAYOUT_HOMEASSISTANTITEM = 278;

  private static final int LAYOUT_HOMEASSISTANTSETTINGSFRAGMENT = 279;

  private static final int LAYOUT_HOMECALENDARITEMVIEW = 280;

  private static final int LAYOUT_HOMEINSTALLERFRAGMENT = 281;

  private static final int LAYOUT_IMPORTDATAORGANIZATIONFRAGMENT = 282;

  private static final int LAYOUT_INSERTPASSWORDFRAGMENT = 283;

  private static final int LAYOUT_INSTALLACCESSPOINTSBOX = 284;

  private static final int LAYOUT_INSTALLFORENDUSERFRAGMENT = 285;

  private static final int LAYOUT_INSTALLFRAGMENT = 286;

  private static final int LAYOUT_INSTALLERCARD = 287;

  private static final int LAYOUT_INSTALLERPENDINGCARD = 288;

  private static final int LAYOUT_INTERVENTIONDETAILSFRAGMENT = 289;

  private static final int LAYOUT_INTERVENTIONSHISTORYFRAGMENT = 290;

  private static final int LAYOUT_INTERVENTIONSHISTORYITEM = 291;

  private static final int LAYOUT_ITEMSDASHBOARDINSTALLERFRAGMENT = 292;

  private static final int LAYOUT_LAYOUTWEEKXAXISITEM = 293;

  private static final int LAYOUT_LAYOUTXAXISITEM = 294;

  private static final int LAYOUT_LEGALERRORFRAGMENT = 295;

  private static final int LAYOUT_LEGALFRAGMENT = 296;

  private static final int LAYOUT_LISTDIALOG = 297;

  private static final int LAYOUT_LOADINGACTIVITY = 298;

  private static final int LAYOUT_LOCATIONCOURSEITEM = 299;

  /**
   * 300 is the highest id this method handles. A constant added above it needs its own case below,
   * or its id reaches the null return.
   */
  private static final int LAYOUT_LOCATIONCOURSESFRAGMENT = 300;

  /**
   * Builds the binding object for a view inflated from one of the layouts with ids 251–300.
   * component and view go unchanged to whichever binding constructor is chosen. Returns null for
   * any other id. Throws IllegalArgumentException when the id is known but the tag names no
   * variant of that layout.
   */
  @SuppressWarnings("unchecked")
private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case maps one layout id to the binding class chosen by the view's tag. Case values must
    // stay unique, since two constants with the same value cannot both be case labels.
    switch(internalId) {
      case  LAYOUT_FRAGMENTSELECT: {
        // The tag must equal the whole literal, including the folder prefix and the "_0" suffix.
        // Calling equals on the literal also handles a null tag: it returns false, control reaches
        // the throw, and the message reports "Received: null".
        if ("layout/fragment_select_0".equals(tag)) {
          return new FragmentSelectBindingImpl(component, view);
        }
        // A known id with a tag that matches no variant is treated as an error, not as an unknown
        // layout. It throws here and never reaches the null return.
        throw new IllegalArgumentException("The tag for fragment_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEBANDCOPYTO: {
        if ("layout/fragment_timeband_copy_to_0".equals(tag)) {
          return new FragmentTimebandCopyToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeband_copy_to is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMERPROFILECOMMONDETAIL: {
        if ("layout/fragment_timer_profile_common_detail_0".equals(tag)) {
          return new FragmentTimerProfileCommonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timer_profile_common_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMERPROFILEFUNCTIONS: {
        if ("layout/fragment_timer_profile_functions_0".equals(tag)) {
          return new FragmentTimerProfileFunctionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timer_profile_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMERPROFILESPECIALDAYS: {
        if ("layout/fragment_timer_profile_special_days_0".equals(tag)) {
          return new FragmentTimerProfileSpecialDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timer_profile_special_days is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMERPROFILETIMEBANDS: {
        if ("layout/fragment_timer_profile_timebands_0".equals(tag)) {
          return new FragmentTimerProfileTimebandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timer_profile_timebands is invalid. Received: " + tag);
      }
      // functionality_slot has a landscape variant with its own binding class. The "layout-land/"
      // tag selects it, and the plain "layout/" tag selects the default.
      case  LAYOUT_FUNCTIONALITYSLOT: {
        if ("layout-land/functionality_slot_0".equals(tag)) {
          return new FunctionalitySlotBindingLandImpl(component, view);
        }
        if ("layout/functionality_slot_0".equals(tag)) {
          return new FunctionalitySlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for functionality_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYDETAIL: {
        if ("layout/gallery_detail_0".equals(tag)) {
          return new GalleryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYFRAGMENT: {
        if ("layout/gallery_fragment_0".equals(tag)) {
          return new GalleryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GRAPHFRAGMENT: {
        if ("layout/graph_fragment_0".equals(tag)) {
          return new GraphFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for graph_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER: {
        if ("layout/header_0".equals(tag)) {
          return new HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERAUTOCOMPLETE: {
        if ("layout/header_autocomplete_0".equals(tag)) {
          return new HeaderAutocompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_autocomplete is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERAUTOCOMPLETED: {
        if ("layout/header_autocompleted_0".equals(tag)) {
          return new HeaderAutocompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_autocompleted is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERBUTTON: {
        if ("layout/header_button_0".equals(tag)) {
          return new HeaderButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_button is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDATETIME: {
        if ("layout/header_datetime_0".equals(tag)) {
          return new HeaderDatetimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERINPUT: {
        if ("layout/header_input_0".equals(tag)) {
          return new HeaderInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_input is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNUMBERSPINNER: {
        if ("layout/header_number_spinner_0".equals(tag)) {
          return new HeaderNumberSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_number_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSEARCHRESULT: {
        if ("layout/header_search_result_0".equals(tag)) {
          return new HeaderSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSELECT: {
        if ("layout/header_select_0".equals(tag)) {
          return new HeaderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_select is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSLIDER: {
        if ("layout/header_slider_0".equals(tag)) {
          return new HeaderSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSPINNER: {
        if ("layout/header_spinner_0".equals(tag)) {
          return new HeaderSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSPINNERDIALOG: {
        if ("layout/header_spinner_dialog_0".equals(tag)) {
          return new HeaderSpinnerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_spinner_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSWITCH: {
        if ("layout/header_switch_0".equals(tag)) {
          return new HeaderSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTEXTVIEW: {
        if ("layout/header_text_view_0".equals(tag)) {
          return new HeaderTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERVATNUMBER: {
        if ("layout/header_vat_number_0".equals(tag)) {
          return new HeaderVatNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_vat_number is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEADDEVENTITEM: {
        if ("layout/home_add_event_item_0".equals(tag)) {
          return new HomeAddEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_add_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEASSISTANTHEADERLIST: {
        if ("layout/home_assistant_header_list_0".equals(tag)) {
          return new HomeAssistantHeaderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_assistant_header_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEASSISTANTITEM: {
        if ("layout/home_assistant_item_0".equals(tag)) {
          return new HomeAssistantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_assistant_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEASSISTANTSETTINGSFRAGMENT: {
        if ("layout/home_assistant_settings_fragment_0".equals(tag)) {
          return new HomeAssistantSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_assistant_settings_fragment is invalid. Received: " + tag);
      }
      // home_calendar_item_view has four variants: default, land, sw600dp and sw720dp. The folder
      // prefix in the tag names the resource folder the view was inflated from, and each folder
      // has its own binding class. Each check compares the whole tag string, and the four tags
      // differ, so the order of the checks does not change the result. A tag for any other folder,
      // such as a combined "layout-sw600dp-land/" prefix, matches none of them and throws.
      case  LAYOUT_HOMECALENDARITEMVIEW: {
        if ("layout-land/home_calendar_item_view_0".equals(tag)) {
          return new HomeCalendarItemViewBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/home_calendar_item_view_0".equals(tag)) {
          return new HomeCalendarItemViewBindingSw600dpImpl(component, view);
        }
        if ("layout/home_calendar_item_view_0".equals(tag)) {
          return new HomeCalendarItemViewBindingImpl(component, view);
        }
        if ("layout-sw720dp/home_calendar_item_view_0".equals(tag)) {
          return new HomeCalendarItemViewBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_calendar_item_view is invalid. Received: " + tag);
      }
      // This layout has the same four variants as home_calendar_item_view, checked in a different
      // order. Because each tag is compared whole, the order gives no variant priority. If a new
      // qualified folder is added for this layout, it needs a matching branch here, or binding
      // that variant throws.
      case  LAYOUT_HOMEINSTALLERFRAGMENT: {
        if ("layout/home_installer_fragment_0".equals(tag)) {
          return new HomeInstallerFragmentBindingImpl(component, view);
        }
        if ("layout-land/home_installer_fragment_0".equals(tag)) {
          return new HomeInstallerFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw720dp/home_installer_fragment_0".equals(tag)) {
          return new HomeInstallerFragmentBindingSw720dpImpl(component, view);
        }
        if ("layout-sw600dp/home_installer_fragment_0".equals(tag)) {
          return new HomeInstallerFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_installer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPORTDATAORGANIZATIONFRAGMENT: {
        if ("layout/import_data_organization_fragment_0".equals(tag)) {
          return new ImportDataOrganizationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_data_organization_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSERTPASSWORDFRAGMENT: {
        if ("layout/insert_password_fragment_0".equals(tag)) {
          return new InsertPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLACCESSPOINTSBOX: {
        if ("layout/install_access_points_box_0".equals(tag)) {
          return new InstallAccessPointsBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for install_access_points_box is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLFORENDUSERFRAGMENT: {
        if ("layout/install_for_enduser_fragment_0".equals(tag)) {
          return new InstallForEnduserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for install_for_enduser_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLFRAGMENT: {
        if ("layout/install_fragment_0".equals(tag)) {
          return new InstallFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for install_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLERCARD: {
        if ("layout/installer_card_0".equals(tag)) {
          return new InstallerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLERPENDINGCARD: {
        if ("layout/installer_pending_card_0".equals(tag)) {
          return new InstallerPendingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installer_pending_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERVENTIONDETAILSFRAGMENT: {
        if ("layout/intervention_details_fragment_0".equals(tag)) {
          return new InterventionDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intervention_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERVENTIONSHISTORYFRAGMENT: {
        if ("layout/interventions_history_fragment_0".equals(tag)) {
          return new InterventionsHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interventions_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERVENTIONSHISTORYITEM: {
        if ("layout/interventions_history_item_0".equals(tag)) {
          return new InterventionsHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interventions_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSDASHBOARDINSTALLERFRAGMENT: {
        if ("layout/items_dashboard_installer_fragment_0".equals(tag)) {
          return new ItemsDashboardInstallerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_dashboard_installer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEEKXAXISITEM: {
        if ("layout/layout_week_x_axis_item_0".equals(tag)) {
          return new LayoutWeekXAxisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_week_x_axis_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTXAXISITEM: {
        if ("layout/layout_x_axis_item_0".equals(tag)) {
          return new LayoutXAxisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_x_axis_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGALERRORFRAGMENT: {
        if ("layout/legal_error_fragment_0".equals(tag)) {
          return new LegalErrorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legal_error_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGALFRAGMENT: {
        if ("layout/legal_fragment_0".equals(tag)) {
          return new LegalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legal_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDIALOG: {
        if ("layout/list_dialog_0".equals(tag)) {
          return new ListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGACTIVITY: {
        if ("layout/loading_activity_0".equals(tag)) {
          return new LoadingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONCOURSEITEM: {
        if ("layout/location_course_item_0".equals(tag)) {
          return new LocationCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONCOURSESFRAGMENT: {
        if ("layout/location_courses_fragment_0".equals(tag)) {
          return new LocationCoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_courses_fragment is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 251–300 falls through the switch and returns null instead of
    // throwing. So null here means the id is not one of these fifty layouts. A bad tag for a known
    // id always throws instead.
    return null;
  }

}
