package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Modal.Gift;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The seats of a live room. Position p is the key "seat"+p under Audiance/<stream>, where the Viewer
 * who sits there is stored; Lockseats/<stream>/<"seat"+p+seattotal> = "true" locks an empty seat;
 * emoji/<stream>/<"seat"+p> holds the last emoji sent from a seat.
 */
public class AdapterSeat extends RecyclerView.Adapter<AdapterSeat.SeatHolder> {

    public interface OnSeatClickListener {
        void onSeatClick(int position);
    }

    Context context;
    OnSeatClickListener listener;
    String streamid;
    int seattotal;
    SVGAParser parser;
    HashMap<String, Viewer> seats = new HashMap<>();
    HashMap<String, String> locks = new HashMap<>();
    // emojis not shown yet, by seat key
    HashMap<String, String> emojis = new HashMap<>();
    List<Integer> speaking = new ArrayList<>();
    // the emojis stored before this room was opened are not replayed
    boolean emojiready;
    ValueEventListener seatslistener, lockslistener;
    ChildEventListener emojilistener;

    public AdapterSeat(Context context, OnSeatClickListener listener, String streamid, int seattotal) {
        this.context = context;
        this.listener = listener;
        this.streamid = streamid;
        this.seattotal = seattotal;
        parser = new SVGAParser(context);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        ref.child("Audiance").child(streamid).addValueEventListener(seatslistener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                seats.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    seats.put(ds.getKey(), ds.getValue(Viewer.class));
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        ref.child("Lockseats").child(streamid).addValueEventListener(lockslistener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                locks.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    locks.put(ds.getKey(), ds.getValue().toString());
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        ref.child("emoji").child(streamid).addChildEventListener(emojilistener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String s) {
                if (emojiready) {
                    emojis.put(snapshot.getKey(), snapshot.getValue(Gift.class).getGift());
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String s) {
                onChildAdded(snapshot, s);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String s) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        ref.child("emoji").child(streamid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                emojiready = true;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    // the room's seat, lock and emoji listeners go when the room ends
    public void release() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        ref.child("Audiance").child(streamid).removeEventListener(seatslistener);
        ref.child("Lockseats").child(streamid).removeEventListener(lockslistener);
        ref.child("emoji").child(streamid).removeEventListener(emojilistener);
    }

    public void setSeattotal(int seattotal) {
        this.seattotal = seattotal;
    }

    // engine uids of the users speaking now (the engine reports them at every interval); seats are redrawn when they change
    public void indicateSpeaking(List<Integer> uids) {
        if (uids.equals(speaking)) return;
        speaking = uids;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeatHolder holder, int position) {
        String key = "seat" + position;
        Viewer viewer = seats.get(key);
        if (viewer != null) {
            Picasso.get().load(viewer.getPhoto()).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.img);
            holder.name.setText(viewer.getName());
            holder.mic.setImageResource(viewer.isIsmute() ? R.drawable.seatmicmute : R.drawable.seatmic);
            holder.mic.setVisibility(View.VISIBLE);
            holder.img.setBorderWidth(speaking.contains(viewer.getUid()) ? 6 : 0);
            showframe(holder, frame(viewer.getType()));
        } else {
            Picasso.get().load("true".equals(locks.get(key + seattotal)) ? R.drawable.lockseat : R.drawable.seat).into(holder.img);
            holder.name.setText("");
            holder.mic.setVisibility(View.GONE);
            holder.img.setBorderWidth(0);
            showframe(holder, null);
        }
        String emoji = emojis.remove(key);
        if (emoji != null) {
            parser.decodeFromAssets(emoji, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    holder.emoji.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    holder.emoji.setVisibility(View.VISIBLE);
                    holder.emoji.startAnimation();
                    new Handler().postDelayed(() -> {
                        holder.emoji.clear();
                        holder.emoji.setVisibility(View.GONE);
                    }, 3000);
                }

                @Override
                public void onError() {
                }
            }, null);
        }
    }

    // the VIP or role frame of a seat, decoded again only when it changes
    void showframe(SeatHolder holder, String asset) {
        if (asset == null) {
            holder.frame.setVisibility(View.INVISIBLE);
        } else {
            holder.frame.setVisibility(View.VISIBLE);
            if (!asset.equals(holder.frame.getTag())) {
                parser.decodeFromAssets(asset, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (!asset.equals(holder.frame.getTag())) return;
                        holder.frame.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                        holder.frame.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
            }
        }
        holder.frame.setTag(asset);
    }

    // same frames as the viewers row (ViewerAdapter1)
    String frame(String type) {
        if (type.startsWith("knight")) return "vip1frame.svga";
        if (type.startsWith("viscount")) return "vip2frame.svga";
        if (type.startsWith("count")) return "vip3frame.svga";
        if (type.startsWith("mar")) return "vip4frame.svga";
        if (type.startsWith("king")) return "vip5frame.svga";
        if (type.equals("Admin")) return "admin.svga";
        if (type.equals("Topup")) return "coinseller.svga";
        if (type.startsWith("Super Admin")) return "superadmin.svga";
        return null;
    }

    @Override
    public int getItemCount() {
        return seattotal;
    }

    public class SeatHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView name;
        ImageView mic;
        SVGAImageView frame, emoji;

        public SeatHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.host_image);
            name = itemView.findViewById(R.id.host_name);
            mic = itemView.findViewById(R.id.seatmic);
            frame = itemView.findViewById(R.id.imgsvgasingle);
            emoji = itemView.findViewById(R.id.lottiemoji);
            img.setBorderColor(Color.YELLOW);
            itemView.setOnClickListener(v -> listener.onSeatClick(getAdapterPosition()));
        }
    }
}
