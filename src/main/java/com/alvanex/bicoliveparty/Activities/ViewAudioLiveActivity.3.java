package com.alvanex.bicoliveparty.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.AGEventHandler;
import com.alvanex.bicoliveparty.Adapter.AdapterSeat;
import com.alvanex.bicoliveparty.Modal.Comment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Livesingle;
import com.alvanex.bicoliveparty.Modal.Viewer;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ViewAudioLiveActivity extends BaseActivity implements AGEventHandler, AdapterSeat.OnSeatClickListener, View.OnClickListener {
    
    DatabaseReference myRef;
    boolean isadmin;

    String singleuseruid;
    String streamID_1;
    Livesingle livesingle;
    

    String AgainSeat;

    
    int seatstotal;
    
    
    CountDownTimer countDownTimerlucky;
    boolean isluckyopen;


    // Shows the seat actions: a sheet for admins, the profile or taking the mic for others
    private void CheckSeats(String seats) {
        // AgainSeat must be non-null here. An empty value takes this branch, where every admin
        // action also posts a notice to the live chat. Any other value takes the branch below,
        // which does the seat actions without chat notices.
        if (AgainSeat.equals("")) {
            // Seat occupancy is read once from Audiance/<stream>/<seat>. A node with any value
            // means someone sits there; a missing node means the seat is free.
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(seats).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue() != null) {
                        final Viewer viewer = snapshot.getValue(Viewer.class);
                        // Stored in a field rather than a local, so the dialog listeners read
                        // whatever uid the most recent lookup wrote, at click time.
                        singleuseruid = viewer.getId();

                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            // The comment action sheet layout is reused for seat actions. The gift
                            // button is relabelled and the reply and star views are hidden.
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            btnview.setVisibility(View.VISIBLE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Mute/Unmute Seat");
                            btnmute.setText("Remove from Seat");
                            btnview.setText("View Profile");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The host's own seat can never be muted from here.
                                    if (singleuseruid.equals(livesingle.getUid())) {
                                        Toast.makeText(ViewAudioLiveActivity.this, "Can't mute to host", Toast.LENGTH_SHORT).show();
                                    } else {
                                        myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                // A value under the mute node counts as muted, so
                                                // this click toggles: an existing entry is removed
                                                // and a missing one is written as "m".
                                                if (snapshot.getValue() != null) {
                                                    myRef.child("mute").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).child(singleuseruid).removeValue();
                                                    Toast.makeText(ViewAudioLiveActivity.this, "Unmute now", Toast.LENGTH_SHORT).show();

                                                    //now write msg in chat
                                                    Comment comment = new Comment();
                                                    comment.setName(Constants.user.getUsername());
                                                    // The chat level is "<level>@<tag>". The admin tag
                                                    // is used unless it is "test", in which case the
                                                    // user's type takes its place.
                                                    if (!Constants.admintag.equals("test")) {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                                    } else {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                                    }

                                                    comment.setComment("Unmute " + viewer.getName());
                                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                                    // push() gives each chat notice its own generated
                                                    // key, so repeated actions add entries instead of
                                                    // overwriting one.
                                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                                                } else {
                                                    myRef.child("mute").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).child(singleuseruid).setValue("m");
                                                    Toast.makeText(ViewAudioLiveActivity.this, "Mute now", Toast.LENGTH_SHORT).show();
                                                    //now write msg in chat
                                                    Comment comment = new Comment();
                                                    comment.setName(Constants.user.getUsername());
                                                    if (!Constants.admintag.equals("test")) {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                                    } else {
                                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                                    }
                                                    comment.setComment("Mute " + viewer.getName());
                                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                                                }

                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        });
                                    }

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The host can never be removed from a seat.
                                    if (singleuseruid.equals(livesingle.getUid())) {
                                        Toast.makeText(ViewAudioLiveActivity.this, "Can't remove to host", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Deleting the audience node frees the seat. A later
                                        // lookup of this seat then finds no value and offers it as
                                        // empty.
                                        myRef.child("Audiance").child(streamID_1).child(seats).removeValue();

                                        //now write msg in chat
                                        Comment comment = new Comment();
                                        comment.setName(Constants.user.getUsername());
                                        if (!Constants.admintag.equals("test")) {
                                            comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                        } else {
                                            comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                        }
                                        comment.setComment(" Remove " + viewer.getName() + " from seat ");
                                        comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                        myRef.child("livecomments").child(streamID_1).push().setValue(comment);
                                    }
                                    bottomSheetDialog.dismiss();


                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The sheet stays open after View Profile, unlike the other
                                    // actions, which dismiss it.
                                    getsingleuser(singleuseruid);
                                }
                            });

                            bottomSheetDialog.show();
                        } else {
                            // For non-admins, tapping an occupied seat only opens that viewer's
                            // profile.
                            getsingleuser(singleuseruid);
                        }
                    } else {


                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            btnview.setVisibility(View.VISIBLE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Lock Seat");
                            btnmute.setText("UnLock Seat");
                            btnview.setText("Take Mic");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // seats is a String, so this is string concatenation, not
                                    // addition. For example, seat "3" with seatstotal 8 gives the
                                    // key "38". Every lock read and write must build the key the
                                    // same way to hit the same node.
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).setValue("true");

                                    //now write msg in chat
                                    Comment comment = new Comment();
                                    comment.setName(Constants.user.getUsername());
                                    if (!Constants.admintag.equals("test")) {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                    } else {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                    }
                                    comment.setComment(" Lock seat " + seats);
                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlocking writes "false" rather than deleting the node, so
                                    // the key still holds a value afterwards.
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).setValue("false");

                                    //now write msg in chat
                                    Comment comment = new Comment();
                                    comment.setName(Constants.user.getUsername());
                                    if (!Constants.admintag.equals("test")) {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.admintag);
                                    } else {
                                        comment.setLevel(Constants.user.getLevel() + "@" + Constants.user.getType());
                                    }
                                    comment.setComment(" UnLock seat " + seats);
                                    comment.setId(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                                    myRef.child("livecomments").child(streamID_1).push().setValue(comment);

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Admins can take the mic on an empty seat without any lock
                                    // check.
                                    takemic(seats);
                                }
                            });

                            bottomSheetDialog.show();
                        } else {
                            // Non-admins get a seat only when its lock node is missing altogether.
                            // Any stored value, including the "false" written by Unlock, stops
                            // takemic from running, and nothing tells the user.
                            FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // A failed read goes to the empty onCancelled below, so the
                                    // seat is simply not taken.
                                    if (snapshot.getValue() == null) {
                                        //take seat
                                        takemic(seats);
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });


                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            FirebaseDatabase.getInstance().getReference().child("Audiance").child(streamID_1).child(seats).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue() != null) {
                        final Viewer viewer = snapshot.getValue(Viewer.class);
                        // As above, this field holds the uid of the seat last looked up, and the
                        // listeners read it when clicked.
                        singleuseruid = viewer.getId();

                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            btnview.setVisibility(View.VISIBLE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Mute/Unmute Seat");
                            btnmute.setText("Remove from Seat");
                            btnview.setText("View Profile");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggles mute the same way as the first branch, but posts no
                                    // chat notice.
                                    myRef.child("mute").child(livesingle.getUid()).child(singleuseruid).addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                            if (snapshot.getValue() != null) {
                                                myRef.child("mute").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).child(singleuseruid).removeValue();
                                                Toast.makeText(ViewAudioLiveActivity.this, "Unmute now", Toast.LENGTH_SHORT).show();
                                            } else {
                                                myRef.child("mute").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).child(singleuseruid).setValue("m");
                                                Toast.makeText(ViewAudioLiveActivity.this, "Mute now", Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {

                                        }
                                    });

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // No host check is made here before the seat is cleared.
                                    myRef.child("Audiance").child(streamID_1).child(seats).removeValue();
                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getsingleuser(singleuseruid);
                                }
                            });

                            bottomSheetDialog.show();
                        } else {
                            getsingleuser(singleuseruid);
                        }
                    } else {


                        if (isadmin) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ViewAudioLiveActivity.this);
                            bottomSheetDialog.setContentView(R.layout.commentclickdialog);
                            TextView btnreply = bottomSheetDialog.findViewById(R.id.btnreply);
                            TextView btnview = bottomSheetDialog.findViewById(R.id.btnview);
                            TextView btnmute = bottomSheetDialog.findViewById(R.id.btnmute);
                            TextView btncancel = bottomSheetDialog.findViewById(R.id.btnsendgift);
                            TextView giftstar = bottomSheetDialog.findViewById(R.id.imgstar);
                            btnmute.setVisibility(View.VISIBLE);
                            giftstar.setVisibility(View.GONE);
                            btnreply.setVisibility(View.GONE);
                            // In this branch, Take Mic is hidden from admins on an empty seat, and
                            // its listener below does nothing.
                            btnview.setVisibility(View.GONE);
                            btncancel.setVisibility(View.VISIBLE);
                            btncancel.setText("Lock Seat");
                            btnmute.setText("UnLock Seat");
                            btnview.setText("Take Mic");


                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The lock key is built as seat string + seatstotal, the same
                                    // as in the first branch, so both branches address the same
                                    // lock nodes.
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).setValue("true");

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FirebaseDatabase.getInstance().getReference().child("Lockseats").child(streamID_1).child(seats + seatstotal).setValue("false");


                                    bottomSheetDialog.dismiss();
                                }
                            });

                            btnview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            bottomSheetDialog.show();
                        }
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }

    }

    /**
     * Makes the hardware volume keys change the music stream while this activity is in front.
     */
    private void optional() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * && short-circuits, so storage permission is checked and requested only after audio
     * permission is already granted. Only one request is open at a time.
     */
    private boolean checkSelfPermissions() {
        // The request codes 2 and 4 tell the two permission requests apart when their results come
        // back.
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }


    @Override
    public boolean checkSelfPermission(String permission, int requestCode) {
        // If permission is missing, the request is started and false is returned at once. The
        // caller has to try again after the user answers.
        if (ContextCompat.checkSelfPermission(this,
                permission)

                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},

                    requestCode);
            return false;
        }
        // The worker thread starts only once record-audio permission is confirmed. Storage
        // permission has no such side effect.
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            ((AGApplication) getApplication()).initWorkerThread();

        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset every time the activity comes back to the foreground, including the first start.
        Constants.livehost = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is null until it is first created, hence the check.
        if (countDownTimerlucky != null) {
            // Cancelled on pause so it cannot fire while the activity is in the background. The
            // flag is cleared at the same time so the two stay in step.
            countDownTimerlucky.cancel();
            isluckyopen = false;

        }
    }
}
