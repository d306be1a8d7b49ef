package com.dorrodor;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrodor.databinding.UserDetailsItemViewBindingImpl;
import com.dorrodor.databinding.UserForAssignViewBindingImpl;
import com.dorrodor.databinding.UserForManageViewBindingImpl;
import com.dorrodor.databinding.UserViewAccessRightItemBindingImpl;
import com.dorrodor.databinding.UserViewBindingImpl;
import com.dorrodor.databinding.UserWhiteListDeleteAllBindingImpl;
import com.dorrodor.databinding.UserWhiteListFragmentBindingImpl;
import com.dorrodor.databinding.UserWhiteListItemBindingImpl;
import com.dorrodor.databinding.UserWhiteListItemBindingSw600dpImpl;
import com.dorrodor.databinding.UsersFragmentBindingImpl;
import com.dorrodor.databinding.ValidatePasswordViewBindingImpl;
import com.dorrodor.databinding.VerifyPhoneNumberFragmentBindingImpl;
import com.dorrodor.databinding.WalletHistoryCardItemBindingImpl;
import com.dorrodor.databinding.WalletHistoryCardItemBindingLandImpl;
import com.dorrodor.databinding.WalletHistoryHeaderBindingImpl;
import com.dorrodor.databinding.WarrantyCardHeaderBindingImpl;
import com.dorrodor.databinding.WarrantyCardItemBindingImpl;
import com.dorrodor.databinding.WarrantyComponentCardItemBindingImpl;
import com.dorrodor.databinding.WarrantyComponentsFragmentBindingImpl;
import com.dorrodor.databinding.WarrantyGroupComponentCardItemBindingImpl;
import com.dorrodor.databinding.WarrantyGroupComponentItemBindingImpl;
import com.dorrodor.databinding.WifiNetworkCardViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These ids run from 451 to 470 with no gaps, so every one falls in dispatch block 9. The
     * switch in internalGetViewDataBinding9 matches on these exact values, so renumbering one
     * means updating its case too.
     */
    private static final int LAYOUT_USERDETAILSITEMVIEW = 451;

    private static final int LAYOUT_USERFORASSIGNVIEW = 452;

    private static final int LAYOUT_USERFORMANAGEVIEW = 453;

    private static final int LAYOUT_USERVIEW = 454;

    private static final int LAYOUT_USERVIEWACCESSRIGHTITEM = 455;

    private static final int LAYOUT_USERWHITELISTDELETEALL = 456;

    private static final int LAYOUT_USERWHITELISTFRAGMENT = 457;

    private static final int LAYOUT_USERWHITELISTITEM = 458;

    private static final int LAYOUT_USERSFRAGMENT = 459;

    private static final int LAYOUT_VALIDATEPASSWORDVIEW = 460;

    private static final int LAYOUT_VERIFYPHONENUMBERFRAGMENT = 461;

    private static final int LAYOUT_WALLETHISTORYCARDITEM = 462;

    private static final int LAYOUT_WALLETHISTORYHEADER = 463;

    private static final int LAYOUT_WARRANTYCARDHEADER = 464;

    private static final int LAYOUT_WARRANTYCARDITEM = 465;

    private static final int LAYOUT_WARRANTYCOMPONENTCARDITEM = 466;

    private static final int LAYOUT_WARRANTYCOMPONENTSFRAGMENT = 467;

    private static final int LAYOUT_WARRANTYGROUPCOMPONENTCARDITEM = 468;

    private static final int LAYOUT_WARRANTYGROUPCOMPONENTITEM = 469;

    private static final int LAYOUT_WIFINETWORKCARDVIEW = 470;

    /**
     * The initial capacity matches the highest internal id, 470. SparseIntArray.get returns 0 for
     * a missing key, which is why 0 means "not a binding layout" below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(470);

    /**
     * Returns a binding for a single-root layout. The view's tag must name the exact layout
     * variant that was inflated.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Any positive value is a known internal id. A missing key reads as 0 and falls through to
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of 50 internal ids.
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                case 4: {
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
                case 5: {
                    return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
                }
                case 6: {
                    return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
                }
                case 7: {
                    return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
                }
                case 8: {
                    return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
                }
                // Ids 451 through 470 all reach this case: (451 - 1) / 50 = 9 and (470 - 1) / 50 =
                // 9. Id 450 would give 449 / 50 = 8 and go to the previous helper.
                case 9: {
                    return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id is not in the lookup, or when the computed block has no case.
        // For example, an internal id of 501 gives 500 / 50 = 10, which has no case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty or null array yields null before any lookup or tag check.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked, and only for a known id. In this method every path
        // ends either in null or in the exception below.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0. This keeps the null Integer from being
        // unboxed.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The result comes straight from the lookup, and nothing here substitutes a default for an
        // id the lookup lacks.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts from the library's base adapters are resolved by its own mapper. A new instance
        // is built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: sKeys is filled by the static initializer the first time the class is used.
     * The JVM runs that once and under class-init locking, so concurrent first callers see a fully
     * populated map.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(524);

        static {
            // Both populate steps finish before any caller can read sKeys.
            internalPopulateLayoutIdLookup0();
            internalPopulateLayoutIdLookup1();
        }
    }

    /**
     * Handles internal ids 451 to 470. Each case compares the view tag against the exact variant
     * strings. Any other tag throws IllegalArgumentException with the received tag, and an id
     * outside the switch returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_USERDETAILSITEMVIEW: {
                if ("layout/user_details_item_view_0".equals(tag)) {
                    return new UserDetailsItemViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_details_item_view is invalid. Received: " + tag);
            }
            case  LAYOUT_USERFORASSIGNVIEW: {
                if ("layout/user_for_assign_view_0".equals(tag)) {
                    return new UserForAssignViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_for_assign_view is invalid. Received: " + tag);
            }
            case  LAYOUT_USERFORMANAGEVIEW: {
                if ("layout/user_for_manage_view_0".equals(tag)) {
                    return new UserForManageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_for_manage_view is invalid. Received: " + tag);
            }
            case  LAYOUT_USERVIEW: {
                if ("layout/user_view_0".equals(tag)) {
                    return new UserViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_view is invalid. Received: " + tag);
            }
            case  LAYOUT_USERVIEWACCESSRIGHTITEM: {
                if ("layout/user_view_access_right_item_0".equals(tag)) {
                    return new UserViewAccessRightItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_view_access_right_item is invalid. Received: " + tag);
            }
            case  LAYOUT_USERWHITELISTDELETEALL: {
                if ("layout/user_white_list_delete_all_0".equals(tag)) {
                    return new UserWhiteListDeleteAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_white_list_delete_all is invalid. Received: " + tag);
            }
            case  LAYOUT_USERWHITELISTFRAGMENT: {
                if ("layout/user_white_list_fragment_0".equals(tag)) {
                    return new UserWhiteListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_white_list_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_USERWHITELISTITEM: {
                // The sw600dp variant builds its own binding class. Tags are compared exactly, so
                // checking it before the default variant does not change which one matches.
                if ("layout-sw600dp/user_white_list_item_0".equals(tag)) {
                    return new UserWhiteListItemBindingSw600dpImpl(component, view);
                }
                if ("layout/user_white_list_item_0".equals(tag)) {
                    return new UserWhiteListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_white_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_USERSFRAGMENT: {
                if ("layout/users_fragment_0".equals(tag)) {
                    return new UsersFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for users_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VALIDATEPASSWORDVIEW: {
                if ("layout/validate_password_view_0".equals(tag)) {
                    return new ValidatePasswordViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for validate_password_view is invalid. Received: " + tag);
            }
            case  LAYOUT_VERIFYPHONENUMBERFRAGMENT: {
                if ("layout/verify_phone_number_fragment_0".equals(tag)) {
                    return new VerifyPhoneNumberFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for verify_phone_number_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_WALLETHISTORYCARDITEM: {
                if ("layout/wallet_history_card_item_0".equals(tag)) {
                    return new WalletHistoryCardItemBindingImpl(component, view);
                }
                // The landscape variant gets WalletHistoryCardItemBindingLandImpl. A tag from any
                // other qualifier falls through to the exception.
                if ("layout-land/wallet_history_card_item_0".equals(tag)) {
                    return new WalletHistoryCardItemBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wallet_history_card_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WALLETHISTORYHEADER: {
                if ("layout/wallet_history_header_0".equals(tag)) {
                    return new WalletHistoryHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wallet_history_header is invalid. Received: " + tag);
            }
            case  LAYOUT_WARRANTYCARDHEADER: {
                if ("layout/warranty_card_header_0".equals(tag)) {
                    return new WarrantyCardHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for warranty_card_header is invalid. Received: " + tag);
            }
            case  LAYOUT_WARRANTYCARDITEM: {
                if ("layout/warranty_card_item_0".equals(tag)) {
                    return new WarrantyCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for warranty_card_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WARRANTYCOMPONENTCARDITEM: {
                if ("layout/warranty_component_card_item_0".equals(tag)) {
                    return new WarrantyComponentCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for warranty_component_card_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WARRANTYCOMPONENTSFRAGMENT: {
                if ("layout/warranty_components_fragment_0".equals(tag)) {
                    return new WarrantyComponentsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for warranty_components_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_WARRANTYGROUPCOMPONENTCARDITEM: {
                if ("layout/warranty_group_component_card_item_0".equals(tag)) {
                    return new WarrantyGroupComponentCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for warranty_group_component_card_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WARRANTYGROUPCOMPONENTITEM: {
                if ("layout/warranty_group_component_item_0".equals(tag)) {
                    return new WarrantyGroupComponentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for warranty_group_component_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WIFINETWORKCARDVIEW: {
                if ("layout/wifi_network_card_view_0".equals(tag)) {
                    return new WifiNetworkCardViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wifi_network_card_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

}
