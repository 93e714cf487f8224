package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows each Viewer's photo in the singalsmalluser layout, with a badge chosen by the viewer's
 * type.
 */
public class ViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    Context context;

    ViewerAdapter.PlacesViewHolder placesViewHolder=null;

    ArrayList<Viewer>countryInfoArrayList;

    ItemClickListnere1 itemClickListener1;


    public ViewerAdapter(Context context, ArrayList<Viewer> countryInfoArrayList,ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList=countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.singalsmalluser,parent,false);
        return new ViewerAdapter.PlacesViewHolder(view,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        placesViewHolder=(ViewerAdapter.PlacesViewHolder)holder;

        // The logo shows while the photo loads and also replaces it on failure.
        Picasso.get().load(countryInfoArrayList.get(position).getPhoto()).error(R.drawable.logo).placeholder(R.drawable.logo).into(placesViewHolder.ivFamousPlace);

        // Types are matched by prefix, so any type starting with "pro" takes this branch.
        // getType() must be non-null.
        if (countryInfoArrayList.get(position).getType().startsWith("pro")) {
            placesViewHolder.svgaImageView.setVisibility(View.VISIBLE);
        }else if (countryInfoArrayList.get(position).getType().startsWith("basic"))
        {
            placesViewHolder.superimg.setVisibility(View.VISIBLE);
            placesViewHolder.svgaImageView.setVisibility(View.INVISIBLE);

        }
        else
        {
            // Types starting with neither "pro" nor "basic" hide both badge views.
            placesViewHolder.superimg.setVisibility(View.INVISIBLE);
            placesViewHolder.svgaImageView.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position){ return position; }


    public static class PlacesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public PlacesViewHolder(@NonNull View view,ItemClickListnere1 itemClickListener1) {
            super(view);
            this.itemClickListener1=itemClickListener1;
            this.view=view;
            ivFamousPlace=(CircleImageView) this.view.findViewById(R.id.img);

            superimg=(ImageView)this.view.findViewById(R.id.supr);
            svgaImageView=(ImageView)this.view.findViewById(R.id.imgsinglesvga);

            this.view.setOnClickListener(this);



        }

        View view;
        CircleImageView ivFamousPlace;
        ItemClickListnere1 itemClickListener1;


        ImageView svgaImageView;
        ImageView superimg;

        @Override
        public void onClick(View v) {

            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) for a row pending removal.
            // The listener receives it unchanged.
            itemClickListener1.onPositionClicked(v,getAdapterPosition());


        }
    }

}
