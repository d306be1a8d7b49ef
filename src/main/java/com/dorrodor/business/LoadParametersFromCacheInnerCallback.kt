/*
 * Merges parameter definitions with the values loaded earlier and reports the resulting business
 * parameters through completion.
 */
package com.dorrodor.business

import com.dorrodor.business.mappers.toAccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.model.DBAccessPointParameter
import com.dorrodor.database.model.DBAccessPointParameterValue

import io.realm.RealmResults

internal class LoadParametersFromCacheInnerCallback(private val completion: (parameters: List<AccessPointParameter>) -> Unit,
                                                    private val parameterValues: List<DBAccessPointParameterValue>) : Function1<RealmResults<DBAccessPointParameter>?, Unit> {
    /**
     * Each definition is paired with the first value whose idx matches, or null if none does; for
     * example, a definition with idx 3 and no value with idx 3 gets null. A null result set yields
     * an empty list.
     */
    override fun invoke(results: RealmResults<DBAccessPointParameter>?) {
        completion(
                results?.toList()?.map { parameter ->
                    parameter.toAccessPointParameter(parameterValues.find { it.idx == parameter.idx })
                } ?: emptyList()
        )
    }
}
