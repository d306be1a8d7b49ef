/*
 * Keeps the list of course locations and tells its listener whenever getLocations runs. The list
 * comes from setLocations or, when still empty, from a fixed two-entry list built in code;
 * getLocationList returns whatever list is current.
 */
package com.dorrodor.course.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO

class LocationsViewModel (val listener: Listener) {

    /**
     * Renames the generated setter on the JVM so it doesn't clash with setLocations, which takes
     * the same parameter type.
     */
    @set:JvmName("locationsValue")
    var locations = ArrayList<CourseDTO.LocationDTO>()

    fun getLocations() {
        // A list already set is kept; the listener below is called even when nothing changed.
        if(locations.isNullOrEmpty())
            locations = getStubbedLocations()
        listener.onLocationsUpdated()
    }

    fun getLocationList() = locations

    fun setLocations(locations: ArrayList<CourseDTO.LocationDTO>) {
        this.locations = locations
    }

    private fun getStubbedLocations(): ArrayList<CourseDTO.LocationDTO> {
        val result = ArrayList<CourseDTO.LocationDTO>()
        result.add(
            CourseDTO.LocationDTO(
                "SAMPLE CORP - Main Office",
                "+00 000 000001",
                "+00 000 000002",
                "info@company.example"
            ).apply {
                street = "Example Street"
                zipCode = "00001"
                civicNumber = "1"
                city = "Sample City"
                latitude = 44.499979
                longitude = 11.237922
            }
        )
        result.add(
            CourseDTO.LocationDTO(
                "SAMPLE BRANCH",
                "+00 000 000001",
                "+00 000 000002",
                "info@company.example"
            ).apply {
                street = "Sample Road"
                zipCode = "00002"
                civicNumber = ""
                city = "Sample Town"
                latitude = 41.828559
                longitude = 12.584421
            }
        )
        return result
    }

    interface Listener {
        fun onLocationsUpdated()
    }
}
