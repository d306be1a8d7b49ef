package com.dorrodor;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.SetupEmailFragmentBindingImpl;
import com.dorrodor.databinding.SetupNetworkSaveAndCheckFragmentBindingImpl;
import com.dorrodor.databinding.SetupPasswordFragmentBindingImpl;
import com.dorrodor.databinding.SetupPhoneNumberFragmentBindingImpl;
import com.dorrodor.databinding.SetupPinFragmentBindingImpl;
import com.dorrodor.databinding.SetupServerFragmentBindingImpl;
import com.dorrodor.databinding.SetupServerFragmentBindingLandImpl;
import com.dorrodor.databinding.SetupServerFragmentBindingSw600dpImpl;
import com.dorrodor.databinding.SetupServerFragmentBindingSw720dpImpl;
import com.dorrodor.databinding.SetupWifiNetworkFragmentBindingImpl;
import com.dorrodor.databinding.ShortcutItemBindingImpl;
import com.dorrodor.databinding.ShortcutItemBindingLandImpl;
import com.dorrodor.databinding.ShortcutItemBindingSw600dpImpl;
import com.dorrodor.databinding.SignupModelAddressViewBindingImpl;
import com.dorrodor.databinding.SignupModelAutoCompletedViewBindingImpl;
import com.dorrodor.databinding.SignupModelCountryViewBindingImpl;
import com.dorrodor.databinding.SignupModelSelectDialogViewBindingImpl;
import com.dorrodor.databinding.SignupModelSpinnerViewBindingImpl;
import com.dorrodor.databinding.SignupModelSwitchViewBindingImpl;
import com.dorrodor.databinding.SignupModelTextViewBindingImpl;
import com.dorrodor.databinding.SignupModelTextViewPhoneNumberBindingImpl;
import com.dorrodor.databinding.SignupModelVatNumberViewBindingImpl;
import com.dorrodor.databinding.SimManagementViewBindingImpl;
import com.dorrodor.databinding.SpinnerItemWithColorBindingImpl;
import com.dorrodor.databinding.StatisticItemBindingImpl;
import com.dorrodor.databinding.StatisticItemBindingLandImpl;
import com.dorrodor.databinding.StatisticItemBindingSw600dpImpl;
import com.dorrodor.databinding.StatusItemBindingImpl;
import com.dorrodor.databinding.SupplierCardHeaderBindingImpl;
import com.dorrodor.databinding.SupplierCardItemBindingImpl;
import com.dorrodor.databinding.SupportChatFragmentBindingImpl;
import com.dorrodor.databinding.SupportChatMessageReceivedItemBindingImpl;
import com.dorrodor.databinding.SupportChatMessageSentItemBindingImpl;
import com.dorrodor.databinding.SupportHoursDayCardBindingImpl;
import com.dorrodor.databinding.SupportRequestFragmentBindingImpl;
import com.dorrodor.databinding.SupportVideoFragmentBindingImpl;
import com.dorrodor.databinding.SwitchViewCardBindingImpl;
import com.dorrodor.databinding.SyncAccessPointOrganizationFragmentBindingImpl;
import com.dorrodor.databinding.TagItemBindingImpl;
import com.dorrodor.databinding.TermsConditionAgreementsBindingImpl;
import com.dorrodor.databinding.ThirdPartyFragmentBindingImpl;
import com.dorrodor.databinding.TimebandCalendarDayBindingImpl;
import com.dorrodor.databinding.TimebandCalendarDayTitleBindingImpl;
import com.dorrodor.databinding.TimebandCopyToCheckboxBindingImpl;
import com.dorrodor.databinding.TimebandCopyToRadioBindingImpl;
import com.dorrodor.databinding.TimebandDayBindingImpl;
import com.dorrodor.databinding.TimebandProgramSpecialDayBindingImpl;
import com.dorrodor.databinding.TimebandSelectionPopoverBindingImpl;
import com.dorrodor.databinding.TimebandSetFunctionsItemBindingImpl;
import com.dorrodor.databinding.TimebandSlotBindingImpl;
import com.dorrodor.databinding.TimerArchiveHeaderBindingImpl;
import com.dorrodor.databinding.TimerArchiveItemBindingImpl;
import com.dorrodor.databinding.UpdaterDialogFragmentBindingImpl;
import com.dorrodor.databinding.UserCourseDetailsBindingImpl;
import com.dorrodor.databinding.UserCourseItemViewBindingImpl;
import com.dorrodor.databinding.UserCoursesFragmentBindingImpl;
import com.dorrodor.databinding.UserDetailsFragmentBindingImpl;

/**
 * Binding lookup for one block of layout ids. Every successful call constructs a new binding from
 * the component and view passed in. Nothing is cached, so two calls with the same view produce two
 * separate binding objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 401 to 450 to their generated bindings, checking the layout tag for each;
  // any other id gives null.
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case pairs one layout id with one layout name. Ids must stay unique within the switch,
    // and the tag must equal the listed string exactly, including the folder prefix and the
    // trailing "_0". A prefix or partial match is not accepted.
    switch(internalId) {
      // Single-variant cases all follow one shape: one exact tag check that builds the binding,
      // otherwise a throw naming the layout and the tag actually received.
      case  401: {
        // The literal is the receiver of equals, so a null tag never throws a NullPointerException
        // here. It simply fails the match and reaches the IllegalArgumentException below, whose
        // message then reads "Received: null".
        if ("layout/setup_email_fragment_0".equals(tag)) {
          return new SetupEmailFragmentBindingImpl(component, view);
        }
        // A known id with an unexpected tag throws rather than returning null. Only an id outside
        // 401 to 450 yields null. So a null result means "not handled here", while an exception
        // means the view's tag and the requested id disagree.
        throw new IllegalArgumentException("The tag for setup_email_fragment is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/setup_network_save_and_check_fragment_0".equals(tag)) {
          return new SetupNetworkSaveAndCheckFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_network_save_and_check_fragment is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/setup_password_fragment_0".equals(tag)) {
          return new SetupPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_password_fragment is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/setup_phone_number_fragment_0".equals(tag)) {
          return new SetupPhoneNumberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_phone_number_fragment is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/setup_pin_fragment_0".equals(tag)) {
          return new SetupPinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_pin_fragment is invalid. Received: " + tag);
      }
      case  406: {
        // Layout id 406 has four variants, one per resource folder prefix in the tag: layout-land,
        // layout-sw600dp, layout-sw720dp and plain layout. Each check is an exact string
        // comparison and the four strings differ, so at most one branch can match. The order of
        // the checks never changes which binding class is built.
        if ("layout-land/setup_server_fragment_0".equals(tag)) {
          return new SetupServerFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/setup_server_fragment_0".equals(tag)) {
          return new SetupServerFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/setup_server_fragment_0".equals(tag)) {
          return new SetupServerFragmentBindingSw720dpImpl(component, view);
        }
        if ("layout/setup_server_fragment_0".equals(tag)) {
          return new SetupServerFragmentBindingImpl(component, view);
        }
        // A setup_server_fragment view whose tag names any other folder ends here and throws.
        // Adding a new resource qualifier for this layout needs its own branch and binding class,
        // or inflating that variant fails.
        throw new IllegalArgumentException("The tag for setup_server_fragment is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/setup_wifi_network_fragment_0".equals(tag)) {
          return new SetupWifiNetworkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_wifi_network_fragment is invalid. Received: " + tag);
      }
      case  408: {
        // Same rule as id 406, with three variants. Here sw600dp is tested first and land last.
        // This is harmless because each tag string is distinct and only an exact match is
        // accepted.
        if ("layout-sw600dp/shortcut_item_0".equals(tag)) {
          return new ShortcutItemBindingSw600dpImpl(component, view);
        }
        if ("layout/shortcut_item_0".equals(tag)) {
          return new ShortcutItemBindingImpl(component, view);
        }
        if ("layout-land/shortcut_item_0".equals(tag)) {
          return new ShortcutItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_item is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/signup_model_address_view_0".equals(tag)) {
          return new SignupModelAddressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_address_view is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/signup_model_auto_completed_view_0".equals(tag)) {
          return new SignupModelAutoCompletedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_auto_completed_view is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/signup_model_country_view_0".equals(tag)) {
          return new SignupModelCountryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_country_view is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/signup_model_select_dialog_view_0".equals(tag)) {
          return new SignupModelSelectDialogViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_select_dialog_view is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/signup_model_spinner_view_0".equals(tag)) {
          return new SignupModelSpinnerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_spinner_view is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/signup_model_switch_view_0".equals(tag)) {
          return new SignupModelSwitchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_switch_view is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/signup_model_text_view_0".equals(tag)) {
          return new SignupModelTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_text_view is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/signup_model_text_view_phone_number_0".equals(tag)) {
          return new SignupModelTextViewPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_text_view_phone_number is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/signup_model_vat_number_view_0".equals(tag)) {
          return new SignupModelVatNumberViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_model_vat_number_view is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/sim_management_view_0".equals(tag)) {
          return new SimManagementViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sim_management_view is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/spinner_item_with_color_0".equals(tag)) {
          return new SpinnerItemWithColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_with_color is invalid. Received: " + tag);
      }
      case  420: {
        // For statistic_item the plain layout is checked first, whereas setup_server_fragment
        // checks it last. The order only affects how many comparisons run before a match, not the
        // result.
        if ("layout/statistic_item_0".equals(tag)) {
          return new StatisticItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/statistic_item_0".equals(tag)) {
          return new StatisticItemBindingSw600dpImpl(component, view);
        }
        if ("layout-land/statistic_item_0".equals(tag)) {
          return new StatisticItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistic_item is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/status_item_0".equals(tag)) {
          return new StatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for status_item is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/supplier_card_header_0".equals(tag)) {
          return new SupplierCardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for supplier_card_header is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/supplier_card_item_0".equals(tag)) {
          return new SupplierCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for supplier_card_item is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/support_chat_fragment_0".equals(tag)) {
          return new SupportChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_fragment is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/support_chat_message_received_item_0".equals(tag)) {
          return new SupportChatMessageReceivedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_message_received_item is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/support_chat_message_sent_item_0".equals(tag)) {
          return new SupportChatMessageSentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_chat_message_sent_item is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/support_hours_day_card_0".equals(tag)) {
          return new SupportHoursDayCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_hours_day_card is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/support_request_fragment_0".equals(tag)) {
          return new SupportRequestFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_request_fragment is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/support_video_fragment_0".equals(tag)) {
          return new SupportVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_video_fragment is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/switch_view_card_0".equals(tag)) {
          return new SwitchViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_view_card is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/sync_access_point_organization_fragment_0".equals(tag)) {
          return new SyncAccessPointOrganizationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sync_access_point_organization_fragment is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/tag_item_0".equals(tag)) {
          return new TagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/terms_condition_agreements_0".equals(tag)) {
          return new TermsConditionAgreementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_condition_agreements is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/third_party_fragment_0".equals(tag)) {
          return new ThirdPartyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for third_party_fragment is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/timeband_calendar_day_0".equals(tag)) {
          return new TimebandCalendarDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_calendar_day is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/timeband_calendar_day_title_0".equals(tag)) {
          return new TimebandCalendarDayTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_calendar_day_title is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/timeband_copy_to_checkbox_0".equals(tag)) {
          return new TimebandCopyToCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_copy_to_checkbox is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/timeband_copy_to_radio_0".equals(tag)) {
          return new TimebandCopyToRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_copy_to_radio is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/timeband_day_0".equals(tag)) {
          return new TimebandDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_day is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/timeband_program_special_day_0".equals(tag)) {
          return new TimebandProgramSpecialDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_program_special_day is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/timeband_selection_popover_0".equals(tag)) {
          return new TimebandSelectionPopoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_selection_popover is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/timeband_set_functions_item_0".equals(tag)) {
          return new TimebandSetFunctionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_set_functions_item is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/timeband_slot_0".equals(tag)) {
          return new TimebandSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeband_slot is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/timer_archive_header_0".equals(tag)) {
          return new TimerArchiveHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timer_archive_header is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/timer_archive_item_0".equals(tag)) {
          return new TimerArchiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timer_archive_item is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/updater_dialog_fragment_0".equals(tag)) {
          return new UpdaterDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for updater_dialog_fragment is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/user_course_details_0".equals(tag)) {
          return new UserCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_course_details is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/user_course_item_view_0".equals(tag)) {
          return new UserCourseItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_course_item_view is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/user_courses_fragment_0".equals(tag)) {
          return new UserCoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_courses_fragment is invalid. Received: " + tag);
      }
      // Id 450 is the top of the range this method covers. An id added above it falls through to
      // the null return unless a case is added here and the range in the method comment is widened
      // to match.
      case  450: {
        if ("layout/user_details_fragment_0".equals(tag)) {
          return new UserDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_details_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 401 to 450. No exception is raised for an unknown
    // id, so callers must check for null before using the result.
    return null;
  }
}
