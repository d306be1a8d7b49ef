/*
 * Shows the locations of LocationsViewModel as data-bound rows and passes a tap on a row to the
 * Listener with that row's LocationDTO. The row count and items are read straight from
 * viewmodel.locations with no copy held, so changes to that list show only after the adapter is
 * notified.
 */
package com.dorrodor.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.course.viewmodel.LocationItemViewModel
import com.dorrodor.course.viewmodel.LocationsViewModel
import com.dorrodor.databinding.LocationItemViewBinding

class LocationAdapter(val viewmodel: LocationsViewModel, val listener: Listener) :
        RecyclerView.Adapter<LocationAdapter.LocationItemViewHolder>(){

    interface Listener {
        fun openLocationDetails(location: CourseDTO.LocationDTO)
    }

    class LocationItemViewHolder(val binding: LocationItemViewBinding, itemView: View):
            RecyclerView.ViewHolder(itemView) {

        /**
         * The click listener is set again on each bind and captures the item itself, so a recycled
         * row reports the location it currently shows.
         */
        fun bind(item: CourseDTO.LocationDTO, listener: Listener) {
            binding.viewmodel = LocationItemViewModel(item)
            itemView.setOnClickListener{
                listener.openLocationDetails(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationAdapter.LocationItemViewHolder {
        val binding = LocationItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationItemViewHolder(binding, binding.root)
    }

    override fun getItemCount() = viewmodel.locations.count()

    override fun onBindViewHolder(holder: LocationAdapter.LocationItemViewHolder, position: Int) {
        val item = viewmodel.locations[position]
        holder.bind(item, listener = listener)
    }
}
