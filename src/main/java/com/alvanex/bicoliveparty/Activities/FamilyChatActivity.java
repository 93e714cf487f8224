/*
 * Shows one chat room stored in the Firebase Realtime Database under "familymessages/<roomid>" and
 * lets the user send text, cropped photos and recorded voice clips to it. getmessages reads the
 * whole room once into the shared messages list, then getmessages1 keeps a listener on the newest
 * child and appends arrivals, with MessageAdapter rendering that same list. Text goes straight to
 * the database through sendmsg. A photo or voice clip is first Base64-encoded and posted to the
 * backend, and the URL it returns waits in imgurl until sendmsg writes it as an image message. The
 * fields imgurl, cancelproduct, imgpath and outputFile carry state between these asynchronous
 * callbacks, which all run on the main thread.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Adapter.MessageAdapter;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.KeyboardUtils;
import com.alvanex.bicoliveparty.Modal.Messagenew;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rygelouv.audiosensei.player.AudioSenseiListObserver;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so the handler built in onCreate routes Message objects to
 * handleMessage, and View.OnClickListener so btnSend's clicks reach onClick.
 */
public class FamilyChatActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {
    /**
     * Root reference from which every read, write and listener path here is built under the
     * "familymessages" child.
     */
    DatabaseReference databaseReference;

    MessageAdapter messageAdapter;
    /**
     * The same list instance is passed to MessageAdapter, so it is cleared and appended in place
     * and then followed by notifyDataSetChanged, never replaced.
     */
    ArrayList<Messagenew> messages;
    private RecyclerView recyclerChat;
    private EditText editWriteMessage;
    private ImageView btnSend;
    private String senderimg, sendername, roomId;
    CircleImageView img;
    TextView name;
    RelativeLayout lr1;
    int msg = 0;
    ImageView imguserview, imgcancle;
    /**
     * Endpoint that send posts its notification JSON to, taken from Constants.
     */
    private final String FCM_API = Constants.getFcmURL();
    private final String contentType = "application/json";
    AlertDialog alertDialog;
    ImageView imgoption;
    LinearLayout lrntop;
    ProgressBar progressBar;
    AlertDialog alertDialog1;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    ValueEventListener unreadcount;
    /**
     * Kept so onDestroy can detach the live listener that getmessages1 attaches.
     */
    ValueEventListener messagesListener;
    TextView txtadd, txtactive, seen;
    ImageView imgsend, imgupload;
    String type;
    String userimg;
    /**
     * Non-null only from onStart of a recording until onFinish, onCancel or releaseRecorder sets
     * it back to null.
     */
    MediaRecorder myRecorder;
    RecordView recordView;
    private Handler handler;
    RecordButton recordButton;
    /**
     * Path of the current recording, set in onStart and read when the clip is finished, cancelled,
     * too short, or after a successful upload in uplvoice, which deletes it.
     */
    String outputFile;

    /**
     * Formats epoch milliseconds as a day label plus a 12-hour "hh:mm" time with no AM/PM marker.
     * The day is compared as a dd-MM-yyyy string against today and yesterday, so a timestamp from
     * today at 15:05 gives "Today 03:05", one from yesterday at 21:40 gives "Yesterday 09:40", and
     * older days keep their dd-MM-yyyy form.
     */
    private String getDate(long timestamp) {

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);
        Calendar nowCalendar = Calendar.getInstance();
        Calendar yesterCalendar = Calendar.getInstance();
        yesterCalendar.add(Calendar.DATE, -1);

        String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
        String time = DateFormat.format("hh:mm", calendar).toString();
        String now = DateFormat.format("dd-MM-yyyy", nowCalendar).toString();
        String yester = DateFormat.format("dd-MM-yyyy", yesterCalendar).toString();

        if (date.equals(now)) {
            date = "Today";
        } else if (date.equals(yester)) {
            date = "Yesterday";
        }

        String finalDate = date + " " + time;

        return finalDate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_chat);
        // Keeps the screen on for as long as this chat window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recordView = (RecordView) findViewById(R.id.record_view);
        recordButton = (RecordButton) findViewById(R.id.record_button);
        handler = new Handler(this);
        // Ties the AudioSensei list observer to this activity's lifecycle so audio players in the
        // list are bound to it.
        AudioSenseiListObserver.getInstance().registerLifecycle(getLifecycle());
        // The button must be linked to the RecordView before any recording gesture, or the
        // listener below never fires.
        recordButton.setRecordView(recordView);
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                recordView.setVisibility(View.VISIBLE);
                // The current millis in the name gives each recording its own file in the app's
                // external cache directory.
                outputFile = getExternalCacheDir().getAbsolutePath() + "/rec" + System.currentTimeMillis() + "records.mp3";
                // If prepare or start throws, the error is only toasted and myRecorder keeps the
                // instance, so a later onFinish or onCancel goes through releaseRecorder to free
                // it.
                try {
                    myRecorder = new MediaRecorder();
                    myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    myRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    myRecorder.setOutputFile(outputFile);
                    myRecorder.prepare();
                    myRecorder.start();
                } catch (IllegalStateException e) {
                    Toast.makeText(FamilyChatActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    Toast.makeText(FamilyChatActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                Log.d("RecordView", "onStart");
            }

            @Override
            public void onCancel() {
                // A cancelled recording is stopped, released and its partial file deleted; runtime
                // errors, such as a stop on a recorder that captured nothing, are swallowed so
                // cancelling never crashes.
                recordView.setVisibility(View.INVISIBLE);
                Log.d("RecordView", "onCancel");
                try {
                    releaseRecorder();
                    File file = new File(outputFile);
                    if (file.exists()) {
                        file.delete();
                    }
                    myRecorder = null;
                } catch (RuntimeException ignored) {

                }
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                recordView.setVisibility(View.INVISIBLE);
                try {
                    myRecorder.stop();
                    myRecorder.reset();
                    myRecorder.release();
                    myRecorder = null;
                    uplvoice(encodeAudio(outputFile));
                } catch (IllegalStateException e) {
                    Toast.makeText(FamilyChatActivity.this, "finish" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    releaseRecorder();
                } catch (RuntimeException e) {
                    Toast.makeText(FamilyChatActivity.this, " finishi 2" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    releaseRecorder();
                }
                Log.d("RecordView", "onFinish");
            }

            @Override
            public void onLessThanSecond() {
                Log.d("RecordView", "onLessThanSecond");
                try {
                    releaseRecorder();
                    File file = new File(outputFile);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (RuntimeException ignored) {
                }
            }

            @Override
            public void onLock() {
            }
        });
        lrntop = findViewById(R.id.lrntop);
        txtadd = findViewById(R.id.txtaddfriend);
        progressBar = findViewById(R.id.progress);
        lr1 = findViewById(R.id.layout1);
        seen = findViewById(R.id.seen);
        imgcancle = findViewById(R.id.imgcancel);
        // Dismissing the photo preview clears imgurl and raises cancelproduct. If a photo upload
        // is still running, its response can set imgurl again afterwards, and the flag makes the
        // next sendmsg drop that URL.
        imgcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSend.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                lr1.setVisibility(View.GONE);
                imgurl = "";
                cancelproduct = true;
            }
        });
        txtactive = findViewById(R.id.txtlastactive);
        imgsend = findViewById(R.id.imgsend);
        imgupload = findViewById(R.id.imgupload);
        imgoption = findViewById(R.id.imgoption);
        name = findViewById(R.id.sendrname);
        img = findViewById(R.id.img);
        // roomid selects the database node for every read and write; sendid is only used to build
        // the notification topic in send.
        roomId = getIntent().getStringExtra("roomid");
        senderimg = getIntent().getStringExtra("userimg");
        sendid = getIntent().getStringExtra("sendid");
        sendername = getIntent().getStringExtra("username");
        databaseReference = FirebaseDatabase.getInstance().getReference();
        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        messages = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, messages, false);
        recyclerChat = findViewById(R.id.recyclerChat);
        recyclerChat.hasFixedSize();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom of the screen, as in a
        // chat.
        linearLayoutManager.setStackFromEnd(true);
        recyclerChat.setLayoutManager(linearLayoutManager);
        recyclerChat.setAdapter(messageAdapter);
        // When the list's bottom edge moves up, as when the soft keyboard opens, scrolls to the
        // last message after 100 ms so the layout has settled first. The count check avoids
        // scrolling to position -1 on an empty room.
        recyclerChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    recyclerChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerChat.getAdapter().getItemCount() > 0)
                                recyclerChat.smoothScrollToPosition(recyclerChat.getAdapter().getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });
        // Starts the initial load of the room's messages.
        getuserimg();
        editWriteMessage = findViewById(R.id.editWriteMessage);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Swaps the send and record buttons: with the keyboard up the send button shows, and when
        // it hides the record button returns. INVISIBLE keeps the send button's space in the
        // layout.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible) {
                    btnSend.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.INVISIBLE);
                    recordButton.setVisibility(View.VISIBLE);
                }
            }
        });
        name.setText(sendername);
        // Loads the other party's avatar into the header, falling back to the app logo if the
        // image cannot be loaded.
        Picasso.get().load(senderimg).error(R.drawable.logo).into(img);
        imgoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes the whole room at once, with no confirmation step.
                delchat();
            }
        });
        imgupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cropper for a square crop resized to exactly 350x350; the result comes
                // back in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .setRequestedSize(350, 350, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                        .start(FamilyChatActivity.this);
            }
        });
    }

    /**
     * Pending attachment URL. Empty means the next sendmsg sends text only. It is set by the photo
     * upload, the voice upload and handleMessage, and cleared by the cancel button and by sendmsg.
     */
    String imgurl = "";
    /**
     * Set when the user dismisses a photo preview; sendmsg consumes it by discarding imgurl, and
     * uplvoice lowers it before sending a clip.
     */
    boolean cancelproduct = false;

    /**
     * stop throws if the recorder never started or recorded no data; that error is swallowed so
     * reset and release still run and the microphone is freed. A null recorder returns at once, so
     * repeated calls are harmless.
     */
    private void releaseRecorder() {
        if (myRecorder == null) return;
        try {
            myRecorder.stop();
        } catch (RuntimeException ignored) {
        }
        myRecorder.reset();
        myRecorder.release();
        myRecorder = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUriContent();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    imgsend.setImageBitmap(bitmap);
                    imgpath = encodeTobase64(bitmap);
                    lr1.setVisibility(View.VISIBLE);
                    uplnamephoto();


                } catch (IOException ignored) {
                    Toast.makeText(FamilyChatActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Base64 JPEG of the last cropped photo, read by uplnamephoto's getParams.
     */
    String imgpath;

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which inserts line breaks
     * into the output.
     */
    public String encodeTobase64(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.e("LOOK", imageEncoded);
        return imageEncoded;
    }

    /**
     * Posts the photo and the user id to the album endpoint. On a reply whose "error" is false, it
     * stores the returned "thumb" in imgurl but does not send; the user still has to press send.
     * imgsend is disabled during the upload and re-enabled on success, server error, bad JSON and
     * network failure alike.
     */
    public void uplnamephoto() {

        imgsend.setEnabled(false);
        String url = Constants.getBaseURL() + "Album/addphoto.php";

        btnSend.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        imgurl = jsonObject.getString("thumb");
                        imgsend.setEnabled(true);
                        // The progress bar is hidden only on success.
                        progressBar.setVisibility(View.GONE);
                    } else {
                        imgsend.setEnabled(true);
                        Toast.makeText(FamilyChatActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    imgsend.setEnabled(true);
                    Toast.makeText(FamilyChatActivity.this, "Json", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            Log.e("error", "" + error.getLocalizedMessage());

                        }
                        imgsend.setEnabled(true);
                    }
                }) {
            // Volley calls this when it builds the request body, so imgpath is read at send time.
            // The uid comes from the "bico" preferences and is an empty string if none is stored.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("photo", imgpath);
                SharedPreferences prefs = getSharedPreferences("bico", MODE_PRIVATE);
                params.put("uid", prefs.getString("uid", ""));
                return params;
            }

        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and Base64-encodes it. Any exception,
     * such as a missing file, makes it return null instead of throwing.
     */
    private String encodeAudio(String audioPath) {

        String encodedString = null;


        //use try catch blocks
        try {
            new File(audioPath).length();
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            //declare InputStream to read recorded audio file
            //provide it with the input recorded audio file
            FileInputStream inputStream = new FileInputStream(new File(audioPath));
            try {

            //declare buffer to be used to read bytes as chunks in the input stream
            byte[] buffer = new byte[1024];

            //declare integer int to hold value of the bytes read
            int len;

            //while there are bytes to read from the stream
            while (-1 != (len = inputStream.read(buffer))) {

                //write len number of bytes to byteBuffer
                byteBuffer.write(buffer, 0, len);

            }
            } finally {
                // Closing in finally releases the file even when a read fails partway.
                inputStream.close();
            }

            //encode bytes in byteBuffer into Strings using Base64.encodeToString
            encodedString = Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);


        }

        //catch exceptions
        catch (Exception e) {
            return null;
        }

        //return a string containing encodedString
        return encodedString;
    }

    /**
     * Uploads the encoded clip. Unlike a photo, a successful reply sends the message at once: the
     * local file is deleted, the returned "url" becomes imgurl and sendmsg runs. Network errors
     * are only logged.
     */
    public void uplvoice(final String encodedAudio) {

        String url = Constants.getBaseURL() + "Album/addvoice.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);

                    boolean error = jsonObject.getBoolean("error");

                    if (!error) {
                        File file = new File(outputFile);
                        if (file.exists()) {
                            file.delete();
                        }
                        String profilr = jsonObject.getString("url");
                        // Lowering the flag here matters: a photo preview dismissed earlier leaves
                        // it raised, and sendmsg would otherwise discard this voice URL.
                        cancelproduct = false;
                        imgurl = profilr;
                        sendmsg();


                    } else {
                        Toast.makeText(FamilyChatActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(FamilyChatActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            Log.e("error", "" + error.getLocalizedMessage());
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uploadedfile", encodedAudio);
                SharedPreferences prefs = getSharedPreferences("bico", MODE_PRIVATE);
                params.put("uid", prefs.getString("uid", ""));
                return params;
            }

        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Removes the room's entire node, so every message in it is gone for all readers; finish then
     * triggers onDestroy, which detaches the live listener.
     */
    private void delchat() {
        databaseReference.child("familymessages/" + roomId).removeValue();
        Toast.makeText(this, "Chat Deleted", Toast.LENGTH_SHORT).show();

        finish();

    }

    /**
     * Has the public, single-View-parameter signature that an XML onClick handler needs, and
     * simply closes the screen.
     */
    public void finishh(View view) {
        finish();
    }

    public void getuserimg() {

        getmessages();
    }

    /**
     * One-time read of the whole room that rebuilds the list from scratch. The live listener is
     * attached only after the list is filled, so its duplicate check can see the full history.
     */
    public void getmessages() {

        databaseReference.child("familymessages").child(roomId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        messages.clear();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {


                            Messagenew chat = ds.getValue(Messagenew.class);

                            messages.add(chat);


                        }
                        getmessages1();
                        messageAdapter.notifyDataSetChanged();
                        if (messages.size() > 0)
                            recyclerChat.smoothScrollToPosition(messages.size() - 1);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

    }

    /**
     * The first callback of the live listener is skipped, because Firebase delivers the current
     * last child as soon as it is attached, and getmessages has already added it.
     */
    boolean isfirst = true;

    /**
     * limitToLast(1) makes every change deliver a snapshot holding at most the newest child.
     * Whether that child is treated as a duplicate depends on how Messagenew defines equals.
     */
    public void getmessages1() {

        // The returned listener is stored so onDestroy can remove it from an equal query.
        messagesListener = databaseReference.child("familymessages").child(roomId)
                .limitToLast(1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (isfirst)
                    isfirst = false;
                else {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Messagenew chat = ds.getValue(Messagenew.class);

                        if (!messages.contains(chat))
                            messages.add(chat);


                    }

                    messageAdapter.notifyDataSetChanged();
                    if (messages.size() > 0)
                        recyclerChat.smoothScrollToPosition(messages.size() - 1);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }


    /**
     * Sends either text or an attachment, depending on imgurl. With imgurl empty and the box
     * holding "  hi ", the trimmed "hi" is pushed with isimg false, and an empty box sends
     * nothing. With a URL, one ending in ".mp3" gets the text "🎤 voice message", otherwise an
     * empty box gets "📷 photo" and typed text is kept as the caption. Nothing is added to the list
     * here; the message appears when the live listener reports it.
     */
    public void sendmsg() {

        // Consumes a dismissed preview so a photo URL that arrived late is not sent.
        if (cancelproduct) {
            imgurl = "";
            cancelproduct = false;
        }

        if (imgurl.equals("")) {
            String message = editWriteMessage.getText().toString().trim();

            if (message.length() > 0) {
                editWriteMessage.setText("");
                Messagenew chat = new Messagenew();
                chat.setIsimg(false);
                chat.setMsgphoto(Constants.getBaseURL() + "sd");
                chat.setUsername(Constants.user.getFirstname());
                chat.setImage(Constants.user.getThumb());
                chat.text = message;

                SharedPreferences prefs = getSharedPreferences("bico", MODE_PRIVATE);
                chat.idSender = prefs.getString("uid", "");
                // Timestamp is the device clock in epoch milliseconds; push() gives each message a
                // new child key under the room.
                chat.timestamp = Calendar.getInstance().getTimeInMillis();
                databaseReference.child("familymessages/" + roomId).push().setValue(chat);

            }
        } else {

            btnSend.setVisibility(View.GONE);
            recordButton.setVisibility(View.VISIBLE);
            String msg = editWriteMessage.getText().toString().trim();
            if (imgurl.endsWith(".mp3")) {
                msg = "🎤 voice message";
            } else if (msg.length() <= 0) {
                msg = "📷 photo";
            }
            editWriteMessage.setText("");
            Messagenew chat = new Messagenew();
            chat.text = msg;
            chat.setIsimg(true);
            chat.setMsgphoto(imgurl);
            chat.setUsername(Constants.user.getFirstname());
            chat.setImage(Constants.user.getThumb());
            SharedPreferences prefs = getSharedPreferences("bico", MODE_PRIVATE);
            chat.idSender = prefs.getString("uid", "");
            chat.timestamp = Calendar.getInstance().getTimeInMillis();
            databaseReference.child("familymessages/" + roomId).push().setValue(chat);
            // Clears the attachment state and restores the preview placeholder, so the next send
            // is text unless another upload finishes first.
            imgurl = "";
            lr1.setVisibility(View.GONE);
            imgsend.setImageResource(R.drawable.addalbumimages);
        }

    }

    String sendid;

    /**
     * Only btnSend registers this activity as its click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                sendmsg();
                break;

        }
    }

    /**
     * Posts a JSON body to the FCM endpoint with "to" set to a per-user topic and only a "data"
     * object, holding the sender's name, id, thumb, the room id and the message. For sendid "42"
     * the topic is "/topics/chatmsg42". If building the JSON fails, the error is logged and the
     * partly built object is still sent. The Authorization header value comes from
     * Constants.serverKey.
     */
    public void send(String msg) {


        String TOPIC = "/topics/chatmsg" + sendid; //topic must match with what the receiver subscribed to
        String NOTIFICATION_TITLE = Constants.user.getUsername();

        String NOTIFICATION_MESSAGE = msg;

        JSONObject notification = new JSONObject();
        JSONObject notifcationBody = new JSONObject();

        try {
            notifcationBody.put("title", NOTIFICATION_TITLE);
            SharedPreferences prefs = getSharedPreferences("bico", MODE_PRIVATE);
            notifcationBody.put("userid", prefs.getString("uid", ""));
            notifcationBody.put("thumb", Constants.user.getThumb());

            notifcationBody.put("broadid", roomId);
            notifcationBody.put("msg", NOTIFICATION_MESSAGE);

            notification.put("to", TOPIC);
            notification.put("data", notifcationBody);
        } catch (JSONException e) {
            Log.e("data", "onCreate: " + e.getMessage());
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, FCM_API, notification,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("fddd", "onResponse: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            Toast.makeText(FamilyChatActivity.this, "Request error" + error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        Log.i("ffg", "onErrorResponse: Didn't work");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", Constants.serverKey);
                params.put("Content-Type", contentType);
                return params;
            }
        };

        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Detaches the live listener; the one-time listener in getmessages removes itself after its
     * single callback.
     */
    @Override
    protected void onDestroy() {
        if (messagesListener != null) {
            databaseReference.child("familymessages").child(roomId)
                    .limitToLast(1).removeEventListener(messagesListener);
        }
        super.onDestroy();
    }

    /**
     * Expects msg.obj to be a JSON string shaped like the voice upload reply. On "error" false it
     * adopts "url" as imgurl and sends it. Malformed JSON is ignored. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.obj.toString());

            boolean error = jsonObject.getBoolean("error");

            Toast.makeText(this, "hjh" + msg.obj.toString(), Toast.LENGTH_SHORT).show();
            if (!error) {
                String profilr = jsonObject.getString("url");
                imgurl = profilr;
                sendmsg();


            } else {
                Toast.makeText(this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {

        }
        return false;
    }
}
