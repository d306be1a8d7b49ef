/*
 * Shows one editable section of a user's profile, chosen by the EditForm passed in the arguments,
 * and hands reading, saving and error reporting to an EditUserViewModel. onCreateView walks the
 * form's fields in order and builds one view per field: a button row for the country, a
 * strength-check panel for password validation, and an edit text for everything else. Each view is
 * recorded in a map keyed by its field. onStart binds those views to the view model, while
 * onResume and onDestroy attach and detach this fragment as the password checker's listener. A
 * successful save closes the activity, and a failure shows an error dialog.
 */
package com.dorrodor.settings.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.brivemex.sdk.api.common.ErrorCode;
import com.dorrodor.R;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.common.view.components.HeaderAndButtonView;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.databinding.EditUserFragmentBinding;
import com.dorrodor.firstsetup.view.SelectCountryPhoneCodeFragment;
import com.dorrodor.firstsetup.view.ValidatePasswordView;
import com.dorrodor.firstsetup.viewmodel.ValidatePasswordViewModel;
import com.dorrodor.settings.listener.EditUserActionListener;
import com.dorrodor.settings.viewmodel.EditUserViewModel;
import com.dorrodor.utils.SCUtils;

import java.util.HashMap;
import java.util.Map;

public class EditUserFragment extends SCGenericFragment implements ValidatePasswordViewModel.Listener {
    /**
     * Argument key for the EditForm; onCreate reads it with getSerializable, so the arguments
     * bundle must carry it before the fragment is created.
     */
    public static final String EXTRA_FORM_TYPE = "extra_form_type";

    private EditUserViewModel viewModel;
    private EditForm editForm;
    /**
     * Field-to-view maps filled in onCreateView; the first two are bound to the view model in
     * onStart, and the third is walked whenever the leaked-password state changes.
     */
    private Map<FormField, HeaderAndEditTextView> editTextWithImageMap = new HashMap <>();
    private Map<FormField, HeaderAndButtonView> buttonsMap = new HashMap<>();
    private Map<FormField, ValidatePasswordView> validatePasswordMap = new HashMap <>();
    /**
     * Kept so onDestroy can recognise and clear only the listener this fragment put on the shared
     * COUNTRY constant.
     */
    private View.OnClickListener countryClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editForm = (EditForm) getArguments().getSerializable(EXTRA_FORM_TYPE);
    }

    /**
     * Each form lists its fields in display order; that order decides the order of the views, the
     * edit-text ids and which field gets the Done key.
     */
    public enum EditForm {
        NAME_AND_SURNAME(FormField.NAME, FormField.SURNAME),
        USERNAME(FormField.USERNAME),
        ADDRESS(FormField.ADDRESS, FormField.CITY, FormField.ZIP_CODE, FormField.COUNTRY),
        PASSWORD(FormField.OLD_PASSWORD, FormField.NEW_PASSWORD, FormField.VALIDATE_PASSWORD, FormField.CONFIRMATION_PASSWORD),
        NEW_PASSWORD(FormField.NEW_PASSWORD, FormField.VALIDATE_PASSWORD, FormField.CONFIRMATION_PASSWORD);

        private final FormField[] forms;

        EditForm(FormField ... forms) {
            this.forms = forms;
        }

        public FormField[] getForms() {
            return forms;
        }
    }

    @Override
    public String getTitle() {
        // Colons are stripped from the view model's title; before onCreateView creates the view
        // model, the title is an empty string.
        return viewModel != null && viewModel.getTitle() != null ? viewModel.getTitle().replace(":", "") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditUserFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.edit_user_fragment, container, false);

        // Cleared because the fragment can build its view again while keeping these maps, which
        // would otherwise still hold views from the old layout.
        editTextWithImageMap.clear();
        buttonsMap.clear();

        // The view model survives view re-creation: it is built only on the first onCreateView and
        // reused afterwards, while the form type is set again each time.
        if (viewModel == null) {
            viewModel = new EditUserViewModel(getActivity(), new EditUserActionListener() {
                @Override
                public void showLoader() {
                    ((SCActivity) getActivity()).showProgressDialog();
                }

                @Override
                public void onDataUpdatedSuccess() {
                    ((SCActivity) getActivity()).hideProgressDialog();
                    getActivity().finish();
                }

                @Override
                public void onDataUpdatedFail(ErrorCode errorCode, String errorMessage) {
                    ((SCActivity) getActivity()).hideProgressDialog();

                    // Message precedence: a known error code picks a specific text, otherwise the
                    // server message, otherwise a generic one, and no network overrides all of
                    // them. For example, JW_USERNAME_ALREADY_USED while online shows the username
                    // text, and the same code while offline shows the network-unavailable text.
                    String text = null;
                    if (errorCode != null) {
                        if (errorCode.equals(ErrorCode.JW_USERNAME_ALREADY_USED)) {
                            text = getLocalized(R.string.user_settings_error_usernameAlreadyUsed);
                        } else if (errorCode.equals(ErrorCode.JW_OLD_PASSWORD_DOES_NOT_MATCH)) {
                            text = getLocalized(R.string.user_settings_error_oldPasswordDoesNotMatch);
                        }
                    }
                    if (text == null) {
                        text = TextUtils.isEmpty(errorMessage) ? getLocalized(R.string.error_generic_message) : errorMessage;
                    }

                    if (!SCUtils.INSTANCE.isNetworkAvailable()) {
                        text = getLocalized(R.string.generic_networkUnavailable);
                        ((SCActivity) getActivity()).showOkAlertDialog(text, getLocalized(R.string.generic_error));
                    } else {
                        ((SCActivity) getActivity()).showOkAlertDialog(text, getLocalized(R.string.generic_error));
                    }
                }
            });
        }
        viewModel.setFormType(editForm);

        final FragmentActivity activity = getActivity();
        binding.setViewModel(viewModel);
        View view = binding.getRoot();

        LinearLayout view2Add = view.findViewById(R.id.form_wrapper);

        // Position within the form, advanced for every field, including the button and validation
        // rows.
        int i = 0;
        for (FormField formField : editForm.getForms()) {
            switch (formField) {
                case COUNTRY:
                    HeaderAndButtonView headerAndButtonView = new HeaderAndButtonView(activity);
                    headerAndButtonView.setHeaderLabel(formField.getHintKey());
                    headerAndButtonView.showImageIndicator(R.drawable.ic_arrow_right);
                    countryClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((SCActivity) getActivity()).hideKeyboard();
                            SelectCountryPhoneCodeFragment fragment = new SelectCountryPhoneCodeFragment();
                            fragment.setViewModel(viewModel);
                            pushFragment(fragment, R.id.frame_container);
                        }
                    };
                    // FormField constants are single shared objects, so this listener is global
                    // state that other code can read through getOnClickListener until onDestroy
                    // clears it.
                    formField.setOnClickListener(countryClickListener);
                    buttonsMap.put(formField, headerAndButtonView);
                    view2Add.addView(headerAndButtonView);
                    break;
                case VALIDATE_PASSWORD:
                    ValidatePasswordView validatePasswordView = new ValidatePasswordView(activity);
                    validatePasswordMap.put(formField, validatePasswordView);
                    view2Add.addView(validatePasswordView);
                    break;
                default:
                    HeaderAndEditTextView editTextWithImage = (HeaderAndEditTextView) inflater.inflate(R.layout.header_with_edit_text, null);
                    // Only the last field in the form gets Done. In PASSWORD, with four fields,
                    // the last index is 3: OLD_PASSWORD and NEW_PASSWORD get Next,
                    // VALIDATE_PASSWORD takes the other branch, and CONFIRMATION_PASSWORD at index
                    // 3 gets Done.
                    int ime = editForm.getForms().length - 1;
                    editTextWithImage.setImeOption(i != ime ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
                    editTextWithImage.setHeaderLabel(formField.getHintKey());
                    // The id is the field's position, so ids are unique within one form.
                    editTextWithImage.setEditTextId(i);
                    editTextWithImageMap.put(formField, editTextWithImage);
                    view2Add.addView(editTextWithImage);
                    break;
            }
            i++;
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Binding runs on every start, so the view model is handed the current views again each
        // time the fragment returns to the foreground.
        for (FormField formField : editTextWithImageMap.keySet()) {
            viewModel.bind(formField, editTextWithImageMap.get(formField));
        }

        for (FormField formField : buttonsMap.keySet()) {
            viewModel.bind(formField, buttonsMap.get(formField));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the null set in onDestroy; it is set again on each resume so leaked-password
        // results reach changeLeakedPasswordVisibility.
        viewModel.validatePasswordViewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        viewModel.validatePasswordViewModel.setListener(null);

        // Every constant is checked, but the identity comparison means only a listener this
        // fragment installed is removed; listeners set by other instances are left in place.
        for (FormField formField : FormField.values()) {
            if (countryClickListener != null && formField.getOnClickListener() == countryClickListener) {
                formField.setOnClickListener(null);
            }
        }
    }

    @Override
    public void checkStateChanged(ValidatePasswordViewModel viewModel, boolean goodFormat) {
        // A format change shows the checking state and, while the format is bad, flags the
        // password as leaked.
        changeLeakedPasswordVisibility(true, !goodFormat);
    }

    @Override
    public void onPasswordChecked(ValidatePasswordViewModel viewModel, String password, Boolean isLeakedPassword) {
        // A null result is treated as not leaked, so only an explicit true shows the warning.
        if (isLeakedPassword == null) {
            changeLeakedPasswordVisibility(false,false);
        } else {
            changeLeakedPasswordVisibility(false,isLeakedPassword);
        }
    }

    /**
     * Updates every validation panel and sets its top margin to match. A visible leaked-password
     * box gets the margin dimension on top while the other sides are kept, and a hidden one drops
     * to zero on all sides. The work goes through runOnUiThread because the password checker's
     * callbacks land here.
     */
    private void changeLeakedPasswordVisibility(boolean checking, boolean isLeakedPassword) {
        runOnUiThread(()-> {
            validatePasswordMap.forEach((formField, validatePasswordView) -> {
                validatePasswordView.changeLeakedPasswordVisibility(checking, isLeakedPassword);

                if (validatePasswordView.getLeakedPasswordContainer().getVisibility() == View.VISIBLE) {
                    // The cast holds because these panels are added to the form_wrapper
                    // LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) validatePasswordView.getLayoutParams();
                    if (layoutParams != null) {
                        // getDimension returns pixels as a float, so a value such as 16.5 is
                        // rounded to 17 for setMargins.
                        float pixels = getResources().getDimension(R.dimen.margin);
                        layoutParams.setMargins(layoutParams.leftMargin, Math.round(pixels), layoutParams.rightMargin, layoutParams.bottomMargin);
                        validatePasswordView.setLayoutParams(layoutParams);
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) validatePasswordView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.setMargins(0, 0, 0, 0);
                        validatePasswordView.setLayoutParams(layoutParams);
                    }
                }
            });
        });
    }

    /**
     * Each field carries its input kind, its header string and an optional click listener; the
     * listener is mutable state on a shared constant.
     */
    public enum FormField {
        NAME(EditTextType.TEXT, R.string.user_settings_firstName),
        SURNAME(EditTextType.TEXT, R.string.user_settings_lastName),
        USERNAME(EditTextType.TEXT, R.string.user_settings_username),
        ADDRESS(EditTextType.TEXT, R.string.user_settings_address),
        CITY(EditTextType.TEXT, R.string.user_settings_city),
        ZIP_CODE(EditTextType.TEXT, R.string.user_settings_zipCode),
        COUNTRY(EditTextType.SELECT, R.string.user_settings_country),
        OLD_PASSWORD(EditTextType.PASSWORD, R.string.user_settings_oldPassword),
        NEW_PASSWORD(EditTextType.PASSWORD, R.string.user_settings_newPassword),
        /**
         * Hint key 0 because this field is built as a validation panel, which never reads a header
         * label.
         */
        VALIDATE_PASSWORD(EditTextType.VALIDATE_PASSWORD, 0),
        CONFIRMATION_PASSWORD(EditTextType.PASSWORD, R.string.user_settings_confirmNewPassword);


        private final EditTextType type;
        private final int hintKey;
        private View.OnClickListener onClickListener;

        FormField(EditTextType type, int hintKey) {
            this.type = type;
            this.hintKey = hintKey;
        }

        public int getHintKey() {
            return hintKey;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public EditTextType getType() {
            return type;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    public enum EditTextType {
        PASSWORD, VALIDATE_PASSWORD, TEXT, SELECT
    }
}
