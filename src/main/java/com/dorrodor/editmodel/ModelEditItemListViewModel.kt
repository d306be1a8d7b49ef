/*
 * Drives a generic edit form whose fields come from a server-side model description. `load`
 * fetches the country list, then the stored values, then picks a country and calls `loadModel`,
 * which fetches the field list for that country and rebuilds `fullModel` with the country field
 * first. Entered values live in `map`, keyed by field name. `checkVisibility` filters `fullModel`
 * into the displayed `model`, and `isValid` and `saveAndPrepare` work only on that visible
 * `model`. Subclasses supply the data sources and persistence through the abstract loaders and
 * `save`.
 */
package com.dorrodor.editmodel

import android.content.Context
import androidx.databinding.Bindable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.CountryConfigDao
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.i18n.I18nServiceDao
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toModelItem
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.components.DidEditChecker
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.Settings
import com.dorrodor.utils.SupportedCountriesManager
import com.dorrodor.utils.handleCall

abstract class ModelEditItemListViewModel<T : SCGenericModel>(
    var item: T,
    listener: (List<ModelItem>) -> Unit,
    private val fatalErrorListener: () -> (Unit)
) : PaginatedListViewModel<ModelItem>(
    null,
    listener,
    null
) {
    /**
     * These items live in the companion, so every view model shares one instance of each, and any
     * change to their mutable properties is seen by all of them.
     */
    companion object {
        val countryCodeItem =
            ModelItem("user.settings.country", "countryCode", ModelItem.Type.COUNTRY, true)

        internal val organizationImportDataCheckBoxItem = ModelItem(
            "common.organization.management.label.IMPORT_INSTALLER_DATA",
            "importData",
            ModelItem.Type.APP_CHECKBOX,
            false
        )
        internal val organizationImportBusinessModelDataCheckBoxItem = ModelItem(
            "common.label.BUSINESS.IMPORT_SERVICES",
            "importServices",
            ModelItem.Type.APP_CHECKBOX,
            false
        )
    }

    init {
        forceHideFabButton = true
    }

    /**
     * Called with the name of each other field in a `validateOneOf` group after one member
     * changes, so the UI can revalidate those fields.
     */
    var notifyValidateOneOf: ((String) -> Unit)? = null
    var onSetValue: ((String, Any?) -> Unit)? = null

    protected val i18nService: I18nServiceDao = JWServicesFactory.getI18nService()
    protected val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService
    private val countryConfigService: CountryConfigDao = JWServicesFactory.AccessAutomation.countryConfigService

    @Bindable
    var countries = listOf<CountryDTO>()

    /**
     * Current form values keyed by `ModelItem.name`; `load` replaces it with a mutable copy of
     * what `loadItem` returns.
     */
    internal var map: MutableMap<String, Any?> = mutableMapOf()
    var didEditChecker = DidEditChecker()
    /**
     * Visible subset of `fullModel`, as last computed by `updateItems`.
     */
    var model = listOf<ModelItem>()
    /**
     * Every field for the current country, with `itemCountry` always at index 0.
     */
    var fullModel = mutableListOf<ModelItem>()

    /**
     * ModelItem that represents the 'country' field.
     *
     * Override this if the model keeps the country under a different name, such as "addressCountry".
     */
    open val itemCountry: ModelItem =
        ModelItem("user.settings.country", "country", ModelItem.Type.COUNTRY, true)

    /**
     * When true, the address is cleared if its country differs from the selected country.
     */
    open val forceAddressCountry: Boolean = true

    /**
     * Runs in a fixed order: countries, then stored item, then country choice, then model. A
     * failure in `loadCountries` empties `countries` and reports through `fatalErrorListener`.
     */
    fun load(defaultCountry: String) {

        val onError: () -> Unit = run {
            {
                countries = listOf()
                fatalErrorListener()
            }
        }

        loadCountries({ countries ->
            this.countries = countries

            // The default itemCountry is created per view model, so these options belong to
            // this view model only.
            itemCountry.spinnerOptions = countries.map {
                ModelItem.SpinnerOption(it.isoCode ?: "", it.label ?: "")
            }

            // The country options must be in place before the item loads, because the stored
            // country is matched against them when the form is shown.
            loadItem { map ->
                this.map = map.toMutableMap()

                // Despite the name, this does not clear anything: when the flat address fields
                // form a valid, non-blank address, that `AddressInformation` replaces the
                // `address` entry.
                clearAddressIfEmpty()

                // Country choice order: the stored value; otherwise `defaultCountry` if non-empty;
                // otherwise the first loaded country's ISO code. If the list is empty and there is
                // no default, this yields null.
                val country = if (this.map[itemCountry.name] == null) {
                    if (defaultCountry.isNotEmpty()) {
                        defaultCountry
                    }
                    else {
                        countries.firstOrNull()?.isoCode
                    }
                } else {
                    (this.map[itemCountry.name] as? Any?)?.toString()
                }

                loadModel(country)
            }
        }, onError)
    }

    private fun clearAddressIfEmpty() {
        val addressInformation = AddressInformation.fromMap(map)
        // Keeps the parsed address only if it is valid and its text is non-blank; otherwise `map`
        // is left unchanged.
        addressInformation?.run { if (isValidAddress() && toString().isNotBlank()) this else null }
            ?.let {
                map["address"] = it
            }
    }

    /**
     * Called by `load` and presumably again when the user picks another country, since it rewrites
     * the stored country and rebuilds the field list.
     */
    fun loadModel(country: String?) {
        map[itemCountry.name] = country

        // The address may be held either as a raw map or as an `AddressInformation`. In both forms
        // it is dropped when its country differs from the chosen one; for example, an address in
        // "FR" is removed once "DE" is chosen.
        if (forceAddressCountry) {
            when (val value = map["address"]) {
                is Map<*, *> -> {
                    if (value["addressCountry"] != country)
                        map["address"] = null
                }
                is AddressInformation -> {
                    if (value.selectCountry?.isoCountry != country)
                        map["address"] = null
                }
            }
        }

        // A null result from `loadFullModel` leaves only the country field in the form.
        loadFullModel(country) { model ->
            fullModel.clear()
            fullModel.add(itemCountry)
            model?.let {
                fullModel.addAll(it.map {
                    it.toModelItem()
                })
            }

            customizeModel()

            updateItems(1)
        }
    }

    /**
     * Hook for subclasses to adjust fields after a rebuild; the default makes the country field
     * editable.
     */
    open fun customizeModel() {
        val field = fullModel.firstOrNull { it.name == itemCountry.name }
        field?.readonly = false
    }

    /**
     * The comparison is set-like: both `containsAll` checks pass whenever the same fields appear,
     * even in a different order. For example, hiding one field makes `newModel` lack it, so the
     * second check fails and the page reloads. The page always reloads when only the country field
     * exists.
     */
    override fun updateItems(page: Int) {
        val oldModel = mutableListOf<ModelItem>()
        oldModel.addAll(model)
        val newModel = checkVisibility(fullModel)
        if (!oldModel.containsAll(newModel) || !newModel.containsAll(oldModel) || fullModel.size == 1) {
            model = newModel
            loadItems(page, newModel)
        } else {
            // Nothing structural changed, so the listener just receives the current items again to
            // refresh the values it shows.
            listener?.invoke(items)
        }
    }

    /**
     * Stores the value and then tells the other fields in the same `validateOneOf` group, leaving
     * out the edited field itself.
     */
    fun setValue(item: ModelItem, value: Any?) {
        map[item.name] = value
        onSetValue?.invoke(item.name, value)
        item.validateOneOf
            ?.filter {
                it != item.name
            }
            ?.forEach {
                notifyValidateOneOf?.invoke(it)
            }
    }

    /**
     * Looks for the fields to hide and returns a new model without them.
     *
     * @param modelToCheck The model to check the visibility of.
     * @return A copy of the model [modelToCheck] passed as an input without the non-visible fields.
     */
    private fun checkVisibility(modelToCheck: List<ModelItem>): MutableList<ModelItem> {
        // Starts from a full copy and removes hidden fields. A field whose rules refer only to
        // fields outside `modelToCheck` is never checked, so it stays visible.
        val model = mutableListOf<ModelItem>()
        model.addAll(modelToCheck)

        modelToCheck.filter {
            it.visibility.isNotEmpty() && it.visibility.any { modelToCheck.any { m -> m.name == it.name } }
        }.forEach {
            var show: Boolean? = null
            it.visibility.forEach { v ->
                val value = v.operator.apply(map[v.name].toString(), v.value)
                // The first rule's result seeds `show`; each later result is combined with the
                // field's `visibilityConcat`. If any combined result is not true, the field is
                // removed.
                show = show?.run { it.visibilityConcat.apply(this, value) } ?: value
            }
            if (show != true)
                model.remove(it)
        }
        return model
    }

    /**
     * The form is valid only when no visible field fails; hidden fields are never checked.
     */
    fun isValid(): Boolean {
        return model.map { isValid(it, map[it.name]) }
            .contains(false).not()
    }

    fun isValid(modelItem: ModelItem, value: Any?, skipValidateOneOf: Boolean = false): Boolean {
        // An empty field that is required, or that belongs to a `validateOneOf` group, passes only
        // if another group member is valid. That member is checked with `skipValidateOneOf` set,
        // so an empty member returns false instead of recursing back into the group.
        if ((modelItem.isRequired || modelItem.validateOneOf?.isNotEmpty() == true) && (value == null || value.toString().isBlank()))
            return skipValidateOneOf.not()
                    && modelItem.validateOneOf
                        ?.filter { it != modelItem.name }
                        ?.any {
                            isValid(fullModel.first { it_ -> it_.name == it }, map[it], true)
                        } ?: false
        // Optional empty fields pass without any type check.
        if (modelItem.isRequired.not() && (value == null || value.toString().isBlank()))
            return true

        val textValue = value?.toString()?.trim().orEmpty()

        return try {
            when (modelItem.type) {
                ModelItem.Type.TEXT,
                ModelItem.Type.VAT_NUMBER -> {
                    // A field with no `condition` accepts any text; otherwise the whole trimmed
                    // value must match the pattern.
                    return modelItem.condition.isNullOrEmpty()
                        || Regex(modelItem.condition.orEmpty()).matches(textValue)
                }
                ModelItem.Type.TELEPHONE -> {
                    try {
                        PhoneNumberUtil.getInstance().let {
                            // The empty default region means parsing succeeds only for numbers
                            // written in international form with a leading "+"; any parse error
                            // counts as invalid.
                            val phoneNumber = it.parse(textValue, "")
                            it.isValidNumber(phoneNumber)
                        }
                    } catch (e: Exception) {
                        false
                    }
                }
                // A value that is not an `AddressInformation` is accepted only when the field is
                // optional.
                ModelItem.Type.ADDRESS -> {
                    (value as? AddressInformation)?.run {
                        isValidAddress()
                    } ?: !modelItem.isRequired
                }
                else -> true
            }
        } catch (e: Exception) {
            // Any other exception thrown during validation, such as an invalid regex in
            // `condition`, makes the field count as valid.
            true
        }
    }

    protected fun loadAllSupportedCountries(
        proceed: (List<CountryDTO>) -> Unit,
        onError: () -> Unit
    ) {
        // A null or empty list from `SupportedCountriesManager` is treated as a failure.
        SupportedCountriesManager.getCountries { allSupportedCountries ->
            if (!allSupportedCountries.isNullOrEmpty()) {
                proceed(allSupportedCountries)
            } else {
                onError()
            }
        }
    }

    /**
     * Returns only the countries in the user's country group. It fails immediately, with no
     * network call, when the stored user has no `countryConfig`.
     */
    protected fun loadUserSupportedCountries(
        proceed: (List<CountryDTO>) -> Unit,
        onError: () -> Unit
    ) {
        val countryConfig = Settings
            .get(SCApplication.getStaticInstance())
            .run { user?.countryConfig }
            ?: return onError()

        loadAllSupportedCountries({ allSupportedCountries ->
            handleCall(
                countryConfigService.getCountriesInCountryGroup(countryConfig),
                { response ->
                    val countries = response.items.toList()
                        .takeIf { it.isNotEmpty() }
                        ?.map { countryListResponse ->
                            allSupportedCountries.firstOrNull {
                                // Each group country takes its label from the matching supported
                                // country; group countries with no match are kept as returned by
                                // the service.
                                it.isoCode == countryListResponse.isoCode
                            }?.let {
                                CountryDTO(
                                    it.label,
                                    countryListResponse.isoCode,
                                )
                            }
                                ?: countryListResponse
                        }

                    // An empty group response ends in `onError`, the same as a failed call.
                    if (countries.isNullOrEmpty()) {
                        onError()
                    } else {
                        proceed(countries)
                    }
                },
                { onError() }
            )
        }, onError)
    }

    abstract fun loadCountries(proceed: (List<CountryDTO>) -> Unit, onError: () -> Unit)

    /**
     * Contract: `completion` receives the field descriptions for `country`, or null.
     */
    abstract fun loadFullModel(country: String?, completion: (List<ModelItemDTO>?) -> Unit)

    abstract fun loadItem(completion: (Map<String, Any?>) -> Unit)

    /**
     * Receives only the visible fields' values, prepared by `saveAndPrepare`.
     */
    abstract fun save(context: Context?, filteredMap: MutableMap<String, Any?>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit)

    /**
     * Builds the payload from visible fields only. An address is flattened back into separate
     * fields together with the country. Missing TEXT fields are sent as empty strings, and `id` is
     * always copied.
     */
    fun saveAndPrepare(context: Context?, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        val filteredMap = mutableMapOf<String, Any?>()
        model.forEach {
            if (it.type == ModelItem.Type.ADDRESS) {
                val addressInformation = map[it.name] as? AddressInformation
                val country = map[itemCountry.name]
                AddressInformation.toMap(filteredMap, addressInformation)
                filteredMap[itemCountry.name] = country
            } else if (map.containsKey(it.name))
                filteredMap[it.name] = map[it.name]
            else if (it.type == ModelItem.Type.TEXT)
                filteredMap[it.name] = ""
        }

        filteredMap["id"] = map["id"]

        // The first editable VAT field with a non-blank value turns saving asynchronous: `save`
        // runs only inside the validation callback. The `return` keeps `save` from being called a
        // second time below.
        model.forEach {
            if (it.readonly.not() && it.type == ModelItem.Type.VAT_NUMBER) {
                val vatValue = map[it.name] as? String
                if (vatValue != null && vatValue.isNotBlank()) {
                    validateVatNumber(true) { vatServiceSucceed, isValidVies ->
                        filteredMap["validVies"] = isValidVies
                        if (vatServiceSucceed) {
                            save(context, filteredMap, onSuccess, onError)
                        } else {
                            // A failed VAT check cancels the save. Without a context, the error
                            // message is null.
                            onError(Throwable(context?.let { c ->
                                JWLocalizer.get(R.string.error_generic_message, c) ?: ""
                            }))
                        }
                    }
                    return
                }
            }
        }

        save(context, filteredMap, onSuccess, onError)
    }

    fun getValidationErrorLabel(
        context: Context?,
        modelItemName: String,
        fixedPrefix: String? = null
    ): String {
        // For field "vatNumber" with country "ES", lookup first tries
        // "common.error.validation.pattern.VATNUMBER.ES". If that lookup returns the key itself,
        // only the generic text is used; otherwise the generic and country texts are joined with a
        // newline.
        val key = "common.error.validation.pattern.${modelItemName.uppercase()}"
        val keyWithCountry = "$key.${map[itemCountry.name]}"

        var errorLabel = JWLocalizer.get(keyWithCountry, context).let {
            if (it == keyWithCountry) JWLocalizer.get(key, context)
            else JWLocalizer.get(key, context) + "\n" + it
        }

        fixedPrefix?.let {
            errorLabel = errorLabel.replace("{{prefix}}", it)
        }

        return errorLabel
    }

    /**
     * With `isForGoogle`, the code "XI" is sent as "GB"; any other code passes through unchanged.
     * A non-string stored country yields null.
     */
    fun getCountry(isForGoogle: Boolean) = (map[itemCountry.name] as? String)
        ?.let {
            if (isForGoogle)
                it.takeIf { it != "XI" } ?: "GB"
            else it
        }

    /**
     * The completion's first flag says whether saving may proceed and the second is the VIES
     * result. With no VAT field in `model`, it reports (true, false) without calling the service.
     */
    fun validateVatNumber(forSave: Boolean, completion: (Boolean, Boolean) -> Unit) {
        val itemVatNumber = getItemVatNumber() ?: return completion(true, false)
        val country = getCountry(true)
        val vatNumber = map[itemVatNumber.name] as? String
        handleCall(
            JWServicesFactory.getI18nService().getVat(country, vatNumber),
            {
                val vatServiceAvailable = it.item.vatServiceAvailable
                if (vatServiceAvailable == false) {
                    onVatServiceUnavailable(itemVatNumber, completion)
                } else if (it.item.valid == true) {
                    itemVatNumber.hasBeenValidated = true
                    itemVatNumber.isValidVies = it.item.validVies ?: false
                    completion(true, itemVatNumber.isValidVies ?: false)
                    if (forSave.not()) {
                        // Outside saving, a successful check fills `rsa` with the returned name
                        // and keeps the old value if the name is null.
                        map["rsa"] = it.item.name ?: map["rsa"] as? String
                        listener?.invoke(items)
                    }
                } else {
                    itemVatNumber.hasBeenValidated = false
                    itemVatNumber.vatServiceUnavailable = false
                    completion(false, itemVatNumber.isValidVies ?: false)
                    if (forSave.not())
                        listener?.invoke(items)
                }
            },
            {
                itemVatNumber.hasBeenValidated = false
                itemVatNumber.vatServiceUnavailable = false
                // A failed service call is reported as (false, true), so saving stops.
                completion(false, true)
                if (forSave.not())
                    listener?.invoke(items)
            }
        )
    }

    fun getItemVatNumber() = model.firstOrNull { it.type == ModelItem.Type.VAT_NUMBER }

    /**
     * Lets saving proceed when the service is down. `hasBeenValidated` becomes null, which is
     * neither passed nor failed.
     */
    open fun onVatServiceUnavailable(itemVatNumber: ModelItem, completion: (Boolean, Boolean) -> Unit) {
        itemVatNumber.vatServiceUnavailable = true
        itemVatNumber.hasBeenValidated = null

        completion(true, itemVatNumber.isValidVies ?: false)
        listener?.invoke(items)
    }

    /**
     * Passes the service call's success or failure straight through to the given callbacks.
     */
    fun disablePurchaseRights(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        handleCall(
            businessModelService.disablePurchaseRights(),
            {
                onSuccess()
            },
            {
                onError(it)
            }
        )
    }

    override fun checkPageIndex(): Boolean = false
}
