/*
 * Binds a list of Album rows into a RecyclerView. onCreateViewHolder inflates album_item for each
 * row, and onBindViewHolder copies the Album's name into the text view and its image id into the
 * view's background. Each MyViewHolder forwards taps to the one ItemClickListener the adapter
 * holds. The listener is read at tap time, so setClickListener works whether it is called before
 * or after the list is attached.
 */
package com.obvevia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.developerstock.qrbarcodescanner.R;

import java.util.List;

/**
 * Shows each Album's name and image in one row. A tap reports the row's position to the listener
 * set with setClickListener.
 */
public class AdapterCreateQr extends RecyclerView.Adapter<AdapterCreateQr.MyViewHolder> {
    private Context mContext;
    private List<Album> albumList;
    private ItemClickListener clickListener;

    public AdapterCreateQr(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    /**
     * The holder is an inner class, not a static one, so that onClick can reach the adapter's
     * current clickListener field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView name;
        AppCompatImageView image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.album_name);
            image = view.findViewById(R.id.album_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps made before setClickListener is called do nothing; getAdapterPosition gives the
            // row's position at the moment of the tap.
            if (clickListener != null) {
                clickListener.onClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.album_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Album album = albumList.get(position);
        holder.name.setText(album.getName());
        holder.image.setBackgroundResource(album.getImage());
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
