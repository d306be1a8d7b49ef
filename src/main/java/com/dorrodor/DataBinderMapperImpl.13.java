package com.dorrodor;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This static initializer runs on first use of the nested class, not when DataBinderMapperImpl
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(849);

    static {
      internalPopulateBRLookup0();
      // Class initialization makes both populate calls finish before any reader sees sKeys.
      internalPopulateBRLookup1();
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 524 up to 1024 buckets, so at the default 0.75 load factor it resizes only
     * after 768 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(524);

    private static void internalPopulateLayoutIdLookup1() {
      sKeys.put("layout/user_courses_fragment_0", R.layout.user_courses_fragment);
      sKeys.put("layout/user_details_fragment_0", R.layout.user_details_fragment);
      sKeys.put("layout/user_details_item_view_0", R.layout.user_details_item_view);
      sKeys.put("layout/user_for_assign_view_0", R.layout.user_for_assign_view);
      sKeys.put("layout/user_for_manage_view_0", R.layout.user_for_manage_view);
      sKeys.put("layout/user_view_0", R.layout.user_view);
      sKeys.put("layout/user_view_access_right_item_0", R.layout.user_view_access_right_item);
      sKeys.put("layout/user_white_list_delete_all_0", R.layout.user_white_list_delete_all);
      sKeys.put("layout/user_white_list_fragment_0", R.layout.user_white_list_fragment);
      // Folder variants such as layout-sw600dp and layout-land get their own keys but map to the
      // same R.layout id, so every variant's tag resolves to one layout.
      sKeys.put("layout-sw600dp/user_white_list_item_0", R.layout.user_white_list_item);
      sKeys.put("layout/user_white_list_item_0", R.layout.user_white_list_item);
      sKeys.put("layout/users_fragment_0", R.layout.users_fragment);
      sKeys.put("layout/validate_password_view_0", R.layout.validate_password_view);
      sKeys.put("layout/verify_phone_number_fragment_0", R.layout.verify_phone_number_fragment);
      sKeys.put("layout/wallet_history_card_item_0", R.layout.wallet_history_card_item);
      sKeys.put("layout-land/wallet_history_card_item_0", R.layout.wallet_history_card_item);
      sKeys.put("layout/wallet_history_header_0", R.layout.wallet_history_header);
      sKeys.put("layout/warranty_card_header_0", R.layout.warranty_card_header);
      sKeys.put("layout/warranty_card_item_0", R.layout.warranty_card_item);
      sKeys.put("layout/warranty_component_card_item_0", R.layout.warranty_component_card_item);
      sKeys.put("layout/warranty_components_fragment_0", R.layout.warranty_components_fragment);
      sKeys.put("layout/warranty_group_component_card_item_0", R.layout.warranty_group_component_card_item);
      sKeys.put("layout/warranty_group_component_item_0", R.layout.warranty_group_component_item);
      sKeys.put("layout/wifi_network_card_view_0", R.layout.wifi_network_card_view);
    }
  }
}
