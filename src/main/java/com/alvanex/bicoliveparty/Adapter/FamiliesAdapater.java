/*
 * Lists Family entries in the familyrow layout with a country flag, the family picture, name,
 * level and member count. Both images load through Picasso with a fallback drawable shown while
 * loading and on failure. The holder registers itself as the tap listener for the whole row and
 * reports its current adapter position.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Family;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FamiliesAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<Family> countryInfoArrayList;
    ItemClickListnere1 itemClickListener1;
    PlacesViewHolder placesViewHolder=null;

    public FamiliesAdapater(Context context, ArrayList<Family> countryInfoArrayList, ItemClickListnere1 itemClickListener1) {
        this.context = context;
        this.countryInfoArrayList=new ArrayList<>();
        this.countryInfoArrayList = countryInfoArrayList;
        this.itemClickListener1=itemClickListener1;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.familyrow, parent, false);

        return new PlacesViewHolder(view,itemClickListener1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        placesViewHolder=((PlacesViewHolder) holder);

        // The flag URL is the base URL with every "app" replaced by "mobster", then "img", the
        // upper-cased country code and ".png"; a country of "de" ends in "imgDE.png".
        Picasso.get().
                load(Constants.getBaseURL().replace("app", "mobster") + "img" + countryInfoArrayList.get(position).getCountry().toUpperCase() + ".png")
                .placeholder(R.drawable.flag_default)
                .error(R.drawable.flag_default).into(placesViewHolder.imgflag);

        // getPic is used as given; the logo covers loading and failure.
        Picasso.get().
                load(countryInfoArrayList.get(position).getPic())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo).into(placesViewHolder.img);

        placesViewHolder.txttitle.setText(countryInfoArrayList.get(position).getName());

        // Prefixing an empty string turns the level into text; an int handed straight to setText
        // would be read as a string resource id.
        placesViewHolder.txtlvl.setText(""+countryInfoArrayList.get(position).getLevel());
        placesViewHolder.txtmembers.setText("Members "+countryInfoArrayList.get(position).getMembers());

    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

    /**
     * One view type per position keeps every position on its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        ImageView imgflag,img;
        TextView txttitle,txtlvl,txtmembers;
        ItemClickListnere1 itemClickListener1;
        View view;

        public PlacesViewHolder(View layoutView,ItemClickListnere1 itemClickListener1) {
            super(layoutView);
            this.itemClickListener1=itemClickListener1;
            this.view=layoutView;

            imgflag=(ImageView)layoutView.findViewById(R.id.flag);
            img=(ImageView)view.findViewById(R.id.img);
            txtlvl=(TextView)view.findViewById(R.id.txtlvl);
            txttitle = (TextView) view.findViewById(R.id.txttitle);
            txtmembers = (TextView) view.findViewById(R.id.txtmembers);
            // The holder is its own tap listener, so it is wired once here rather than on every
            // bind.
            view.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at tap time.
            itemClickListener1.onPositionClicked(view,getAdapterPosition());
        }

    }
}
