/*
 * Shows chat messages from a list of Messagenew items and picks one of two row layouts by whether
 * the current user sent the message. onBindViewHolder styles text that looks like a link, loads
 * the sender's avatar, and shows either an audio player or a photo for an attachment. Tapping the
 * text opens a mail app, or a browser through openWebPage. Tapping a photo opens
 * ImageViewActivity. Every lookup reads countryInfoArrayList at the bound position.
 */
package com.alvanex.bicoliveparty.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Activities.ImageViewActivity;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Messagenew;
import com.alvanex.bicoliveparty.R;
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Messagenew> countryInfoArrayList;
    Context context;
    PlacesViewHolder placesViewHolder = null;
    boolean isglobal = false;

    public MessageAdapter(Context context, ArrayList<Messagenew> countryInfoArrayList, boolean isglobel) {
        this.context = context;
        this.countryInfoArrayList = countryInfoArrayList;
        this.isglobal = isglobel;
    }

    public static class PlacesViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView txtlastmsg;
        AudioSenseiPlayerView playerView;
        CircleImageView imageView;
        ImageView msgimg;

        public PlacesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            playerView = (AudioSenseiPlayerView) view.findViewById(R.id.audio_player);
            txtlastmsg = view.findViewById(R.id.textContentUser);
            imageView = (CircleImageView) view.findViewById(R.id.imageView2);
            msgimg = (ImageView) view.findViewById(R.id.imgmsg);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;

        // Type 1, a message from someone else, uses the friend layout, and type 0 uses the user
        // layout. Both layouts must carry the ids that PlacesViewHolder looks up.
        if (viewType == 1) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_message_friend, viewGroup, false);
        } else {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_message_user, viewGroup, false);
        }

        return new PlacesViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {


        // Compares the sender id with the "uid" string saved in the "bico" preferences, using
        // Constants.user's Firebase id when none is saved. A match yields 0 and anything else
        // yields 1.
        return countryInfoArrayList.get(position).idSender.equals(context.getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid",Constants.user.getFirebaseid())) ? 0 : 1;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        placesViewHolder = (PlacesViewHolder) holder;

        if (countryInfoArrayList.get(position).getText() != null) {
            // Text that starts with "http" or ends in "com", checked in lower case, is drawn blue
            // and underlined, and all other text is drawn black. The colour is set in every branch
            // because holders of the same type are reused across messages.
            if (countryInfoArrayList.get(position).getText().toLowerCase().startsWith("http")) {
                SpannableString content = new SpannableString(countryInfoArrayList.get(position).getText());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                placesViewHolder.txtlastmsg.setTextColor(Color.BLUE);
                placesViewHolder.txtlastmsg.setText(content);

            } else if (countryInfoArrayList.get(position).getText().toLowerCase().endsWith("com")) {
                SpannableString content = new SpannableString(countryInfoArrayList.get(position).getText());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                placesViewHolder.txtlastmsg.setTextColor(Color.BLUE);
                placesViewHolder.txtlastmsg.setText(content);

            } else {

                placesViewHolder.txtlastmsg.setTextColor(Color.BLACK);
                placesViewHolder.txtlastmsg.setText(countryInfoArrayList.get(position).getText());

            }
        } else {
            // A message without text clears any text left over from a message bound to this holder
            // earlier.
            placesViewHolder.txtlastmsg.setText("");
        }

        placesViewHolder.txtlastmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position at bind time and reads the list again when
                // tapped.
                if (countryInfoArrayList.get(position).getText() == null) {
                    return;
                }
                String msgText = countryInfoArrayList.get(position).getText().toLowerCase();
                // Email handling comes before link handling. Text with an @, no leading "http" and
                // no inner space goes to a mail app, even when it ends in ".com".
                if (msgText.contains("@") && !msgText.startsWith("http") && !msgText.trim().contains(" ")) {
                    Intent emailintent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps.
                    // The recipient goes into EXTRA_EMAIL with its original casing.
                    emailintent.setData(Uri.parse("mailto:"));
                    emailintent.putExtra(Intent.EXTRA_EMAIL,new String[]{countryInfoArrayList.get(position).getText()});
                    emailintent.putExtra(Intent.EXTRA_SUBJECT, "");
                    // resolveActivity returns null when no installed app can handle the intent.
                    // Skipping startActivity in that case avoids an ActivityNotFoundException.
                    if (emailintent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(emailintent);

                    }
                } else {

                    // Only text that starts with "http" or ends in ".com" opens a browser. Other
                    // tapped text does nothing.
                    if (countryInfoArrayList.get(position).getText().toLowerCase().startsWith("http") || countryInfoArrayList.get(position).getText().toLowerCase().endsWith(".com")) {

                        openWebPage(countryInfoArrayList.get(position).getText());
                    }


                }

            }
        });
        Picasso.get()
                .load(countryInfoArrayList.get(position).getImage())
                .error(R.drawable.logo)
                .into(placesViewHolder.imageView);


        // isimg marks a message with an attachment, and getMsgphoto holds its URL. A ".mp3" suffix
        // selects the audio player instead of the image view.
        if (countryInfoArrayList.get(position).isimg == true) {

            if (countryInfoArrayList.get(position).getMsgphoto().endsWith(".mp3")) {

                placesViewHolder.playerView.setAudioTarget(countryInfoArrayList.get(position).getMsgphoto());
                // Each branch sets the visibility of both views, so a reused holder never keeps
                // the player or the photo of an earlier message.
                placesViewHolder.playerView.setVisibility(View.VISIBLE);
                placesViewHolder.msgimg.setVisibility(View.GONE);
            } else {
                Picasso.get()
                        .load(countryInfoArrayList.get(position).getMsgphoto())
                        .error(R.drawable.logo)
                        .into(placesViewHolder.msgimg);
                placesViewHolder.msgimg.setVisibility(View.VISIBLE);
                placesViewHolder.playerView.setVisibility(View.GONE);
            }
        } else {
            placesViewHolder.msgimg.setVisibility(View.GONE);
            placesViewHolder.playerView.setVisibility(View.GONE);
        }

        // The tap listener is attached even when msgimg is hidden. It passes the photo URL as
        // "image" and the username as "titlte" to ImageViewActivity, and it drops any exception
        // thrown while starting it.
        placesViewHolder.msgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    context.startActivity(new Intent(context, ImageViewActivity.class)
                            .putExtra("image", countryInfoArrayList.get(position).getMsgphoto())
                            .putExtra("titlte", countryInfoArrayList.get(position).getUsername()));
                }catch (Exception e){

                }

            }
        });


    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);

        if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);


        }
    }

    @Override
    public int getItemCount() {
        return countryInfoArrayList.size();
    }

}
