/*
 * Binds the response envelope's data field to AddedWithOTKData.
 */
package com.brivemex.sdk.api.websoket.response

class AddedWithOTKResponse : ResponseData<AddedWithOTKData>()
