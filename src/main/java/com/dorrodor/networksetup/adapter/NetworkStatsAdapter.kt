/*
 * Shows a list of NetworkStatsDTO as cards, and each card's text is the item's statsString. The
 * adapter reads data by position on every count and bind, so whatever list data holds at that
 * moment decides what is shown.
 */
package com.dorrodor.networksetup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.databinding.NetworkStatsCardBinding
import com.dorrodor.networksetup.NetworkStatsDTO
import java.util.ArrayList

class NetworkStatsAdapter(
    var data: ArrayList<NetworkStatsDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    class NetworkStatsViewHolder( var binding: NetworkStatsCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(value: NetworkStatsDTO) {
            binding.textMessageStats.text = value.statsString
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        return NetworkStatsViewHolder(  NetworkStatsCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The as? cast leaves a holder of any other type unbound; onCreateViewHolder only creates
     * NetworkStatsViewHolder, so every row is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? NetworkStatsViewHolder)?.bind(data[position])
    }

}
