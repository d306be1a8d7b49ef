/*
 * Feeds a RecyclerView with one header row followed by a row for each BLE device held by the
 * SelectDeviceViewModel, and reports a tapped device to the Listener. getItemCount adds the header
 * to the device count, and getItemViewType marks position 0 as the header. onCreateViewHolder
 * turns that type back into a holder, and onBindViewHolder maps each later position to the device
 * at position minus one. The device list is read from the view model on every call, so the adapter
 * keeps no copy of it.
 */
package com.dorrodor.addaccesspoint.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivemex.common.utils.JWLocalizer;
import com.brivemex.common.whitelabel.model.style.WLFonts;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.dorrodor.R;
import com.dorrodor.addaccesspoint.viewmodel.SelectDeviceCardViewModel;
import com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.databinding.SelectDeviceViewBinding;
import com.dorrodor.utils.SCColor;

public class SelectDeviceAdapter extends RecyclerView.Adapter{

    private SelectDeviceViewModel viewModel;

    private SelectDeviceAdapter.Listener listener;

    public SelectDeviceAdapter(SelectDeviceViewModel viewModel, SelectDeviceAdapter.Listener listener){
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // The view type int is the ordinal returned by getItemViewType, so values()[viewType]
        // recovers the constant; anything other than HEADER, which means ITEM, builds a device
        // row.
        switch (ViewType.values()[viewType]) {
            case HEADER:
                vh = new SelectDeviceHeaderViewHolder(parent);
                break;
            default:
                vh = new SelectDeviceViewHolder(parent);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are skipped because their text and style are set once, when they are
        // created.
        if(holder instanceof SelectDeviceViewHolder) {
            SelectDeviceViewHolder sl = (SelectDeviceViewHolder) holder;
            // position 0 is the header, so devices start at index position - 1
            sl.bind(viewModel.getBluetoothDevices().get(position-1));
        }
    }

    /**
     * RecyclerView receives these constants as ordinals, so their order fixes the ints: HEADER is
     * 0 and ITEM is 1.
     */
    private enum ViewType {
        HEADER,
        ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return ViewType.HEADER.ordinal();
        return ViewType.ITEM.ordinal();
    }

    @Override
    public int getItemCount() {
        int count = viewModel.getBluetoothDevices().size();
        // The header is counted only when there is at least one device: three devices give four
        // rows, while an empty list gives zero rows and no header.
        return (count==0)?count:count+1;
    }

    /**
     * Drops both references; getItemCount and onBindViewHolder read viewModel, so the adapter must
     * not be asked for items after this.
     */
    public void onDestroy(){
        viewModel = null;
        listener = null;
    }


    //Select Device ViewHolder
    private class SelectDeviceViewHolder extends RecyclerView.ViewHolder {

        private SelectDeviceViewBinding binding;

        SelectDeviceViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_device_view, viewGroup, false));
            binding = SelectDeviceViewBinding.bind(itemView);
        }

        public void bind(JWBleDevice bluetoothDevice) {

            // A new card view model is built on every bind, so a recycled holder never keeps the
            // previous device's data.
            SelectDeviceCardViewModel viewModel=new SelectDeviceCardViewModel(binding.getRoot().getContext(),bluetoothDevice);
            binding.setViewModel(viewModel);

            // The click handler is replaced on each bind so that it forwards the device this row
            // currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addDevice(bluetoothDevice);
                }
            });

        }

    }

    //Select Device Header ViewHolder
    private class SelectDeviceHeaderViewHolder extends RecyclerView.ViewHolder {

        SelectDeviceHeaderViewHolder(ViewGroup viewGroup) {
            // The header view is a text view built in code rather than inflated from a layout.
            super(new SCTextView(viewGroup.getContext()));
            SCTextView textView = (SCTextView) itemView;
            // getDimensionPixelSize already yields pixels, hence the PX unit.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewGroup.getResources().getDimensionPixelSize(R.dimen.scTextSize14));
            textView.setTypeface(WLFonts.Type.bold.getTypeface());
            textView.setText(JWLocalizer.get(R.string.selectDevice_header, viewGroup.getContext()));
            textView.setTextColor(SCColor.scPrimary.get());
            textView.setPadding(0, viewGroup.getResources().getDimensionPixelSize(R.dimen.margin_big), 0, viewGroup.getResources().getDimensionPixelSize(R.dimen.margin_double));
        }

    }

    public interface Listener {
        void addDevice(JWBleDevice bluetoothDevice);
    }
}
