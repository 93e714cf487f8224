package com.alvanex.bicoliveparty.Activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.alvanex.bicoliveparty.Modal.Message;
import com.alvanex.bicoliveparty.Modal.Messagenew;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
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
import com.google.firebase.database.Query;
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

public class ChatActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {
    private String roomId;
    private ImageView btnSend;
    private EditText editWriteMessage;
    ArrayList<Messagenew> messages;
    private RecyclerView recyclerChat;
    MessageAdapter messageAdapter;
    CircleImageView img;
    TextView name;
    DatabaseReference databaseReference;
    String userimg;
    ImageView imgupload,imgsend,imgoption;
    ImageView imguserview;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String type;
    String sendid="";
    int msg=0;
    TextView txtadd;
    TextView seen;
    ProgressBar progressBar;
    private String sendername;
    private final String FCM_API = Constants.getFcmURL();
    private final String contentType = "application/json";
    RelativeLayout lr1;
    String imgpath;
    String imgurl="";
    boolean cancelproduct=false;
    LinearLayout lrntop;
    ImageView imgcancle;
    AlertDialog alertDialog;
    AlertDialog alertDialog1;
    TextView txtactive;
    private String senderimg;

    ValueEventListener unreadcount;
    RecordButton recordButton;
    RecordView recordView;
    MediaRecorder myRecorder;
    String outputFile;
    private Handler handler;
    boolean isfirst=true;
    Query messagesQuery;
    ValueEventListener messagesListener;

    @Override
    protected void onResume() {
        super.onResume();
        sharedPreferences = getSharedPreferences("bico",Context.MODE_PRIVATE);
        if(unreadcount!=null){
            databaseReference.child("friends/"+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")+"/"+sendid+"/unreadcount").addValueEventListener(unreadcount);
        }
        editor=sharedPreferences.edit();
        editor.putBoolean("ischatscreenactive",true);
        editor.apply();
        Constants.openchatuser=sendid;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.openchatuser="";

        databaseReference.child("friends/"+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")+"/"+sendid+"/unreadcount").removeEventListener(unreadcount);
        editor.putBoolean("ischatscreenactive",false);
        editor.apply();
    }

    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        Calendar cal2 = Calendar.getInstance();
        Calendar cal3 = Calendar.getInstance();
        cal3.add(Calendar.DATE, -1);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        String time1 = DateFormat.format("hh:mm", cal).toString();
        String date2 = DateFormat.format("dd-MM-yyyy", cal2).toString();
        String date3 = DateFormat.format("dd-MM-yyyy", cal3).toString();
        if (date.equals(date2)) {
            return "Today " + time1;
        } else if (date.equals(date3)) {
            return "Yesterday " + time1;
        } else {
            return date + " " + time1;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        recordView = (RecordView) findViewById(R.id.record_view);
        recordButton = (RecordButton) findViewById(R.id.record_button);


        handler = new Handler(this);
        AudioSenseiListObserver.getInstance().registerLifecycle(getLifecycle());
        //setting recordView to recordButton
        recordButton.setRecordView(recordView);

        recordView.setOnRecordListener(new OnRecordListener() {
                                           @Override
                                           public void onStart() {
                                               recordView.setVisibility(View.VISIBLE);

                                               //Start Recording..
                                               outputFile = getExternalCacheDir().getAbsolutePath()
                                                       + "/rec" + System.currentTimeMillis() + "records.mp3";
                                               try {
                                                   myRecorder = new MediaRecorder();
                                                   myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                                   myRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                                   myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                                                   myRecorder.setOutputFile(outputFile);
                                                   myRecorder.prepare();
                                                   myRecorder.start();
                                               } catch (IllegalStateException e) {
                                                   Toast.makeText(ChatActivity.this, "error " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                                   myRecorder.release();
                                                   myRecorder = null;
                                               } catch (IOException e) {
                                                   Toast.makeText(ChatActivity.this, "error " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                                   myRecorder.release();
                                                   myRecorder = null;
                                               }
                                               Log.d("RecordView", "onStart");

                                           }

                                           @Override
                                           public void onCancel() {
                                               recordView.setVisibility(View.INVISIBLE);
                                               Log.d("RecordView", "onCancel");
                                               try {
                                                   myRecorder.stop();
                                                   myRecorder.reset();
                                                   myRecorder.release();
                                                   File f = new File(outputFile);

                                                   f.delete();
                                                   myRecorder = null;
                                               } catch (RuntimeException stopException) {
                                               }
                                           }

                                           @Override
                                           public void onFinish(long recordTime, boolean limitReached) {

                                               recordView.setVisibility(View.INVISIBLE);
                                               try {
                                                   myRecorder.stop();
                                                   myRecorder.release();
                                                   myRecorder=null;
                                                   uplvoice(encodeAudio(outputFile));
                                               } catch (IllegalStateException e) {
                                                   Toast.makeText(ChatActivity.this, "finish" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                                   if (myRecorder != null) {
                                                       myRecorder.release();
                                                       myRecorder = null;
                                                   }
                                               }
                                               catch (RuntimeException e) {
                                                   Toast.makeText(ChatActivity.this, " finishi 2" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                                   if (myRecorder != null) {
                                                       myRecorder.release();
                                                       myRecorder = null;
                                                   }
                                               }
                                               Log.d("RecordView", "onFinish");

                                           }

                                           @Override
                                           public void onLessThanSecond() {
                                               if (myRecorder != null) {
                                                   try {
                                                       myRecorder.stop();
                                                   } catch (RuntimeException stopException) {
                                                   }
                                                   myRecorder.release();
                                                   myRecorder = null;
                                                   new File(outputFile).delete();
                                               }
                                               Log.d("RecordView", "onLessThanSecond");
                                           }

                                           @Override
                                           public void onLock() {
                                               //When Lock gets activated


                                           }
                                       }
        );

        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(ns);
        nMgr.cancelAll();
        lrntop=findViewById(R.id.lrntop);
        txtadd=findViewById(R.id.txtaddfriend);
        progressBar=findViewById(R.id.progress);
        lr1=findViewById(R.id.layout1);
        seen=findViewById(R.id.seen);
        imgcancle=findViewById(R.id.imgcancel);
        imgcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSend.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                lr1.setVisibility(View.GONE);
                imgurl="";
                cancelproduct=true;
            }
        });
        txtactive=findViewById(R.id.txtlastactive);
        imgsend=findViewById(R.id.imgsend);
        imgupload=findViewById(R.id.imgupload);
        imgoption=findViewById(R.id.imgoption);
        name = findViewById(R.id.sendrname);
        img = findViewById(R.id.img);
        roomId = getIntent().getStringExtra("roomid");
        senderimg = getIntent().getStringExtra("userimg");

        sendid = getIntent().getStringExtra("sendid");
        sendername = getIntent().getStringExtra("username");
        Constants.openchatuser=sendid;
        databaseReference = FirebaseDatabase.getInstance().getReference();

        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

        messages = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, messages,false);
        recyclerChat = findViewById(R.id.recyclerChat);
        recyclerChat.hasFixedSize();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        recyclerChat.setLayoutManager(manager);
        recyclerChat.setAdapter(messageAdapter);
        recyclerChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    recyclerChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerChat.getAdapter().getItemCount() > 0) {
                                recyclerChat.smoothScrollToPosition(recyclerChat.getAdapter().getItemCount() - 1);
                            }
                        }
                    }, 100);
                }
            }
        });
        getuserimg();
        editWriteMessage = findViewById(R.id.editWriteMessage);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if(isVisible){
                    btnSend.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.GONE);
                }else{
                    btnSend.setVisibility(View.INVISIBLE);
                    recordButton.setVisibility(View.VISIBLE);
                }
            }
        });

        name.setText(sendername);
        if (!senderimg.equals("")) {
            Picasso.get().load(senderimg).error(R.drawable.logo).into(img);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChatActivity.this, SingleProfileActivity.class)
                        .putExtra("uid", sendid));
            }
        });
        imgoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delchat();
            }
        });
        imgupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1).setRequestedSize(350,350, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                        .start(ChatActivity.this);
            }
        });
        unreadcount=new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.getValue()!=null){
                    databaseReference.child("friends/"+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")+"/"+sendid+"/unreadcount").setValue("0");
                    databaseReference.child("friends/"+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")+"/"+sendid+"/delivery").setValue("0");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        databaseReference.child("lastactiveusers").child(sendid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.getValue()!=null){
                    txtactive.setText(getDate(Long.parseLong(snapshot.getValue().toString())));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        txtadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lrntop.setVisibility(View.GONE);
                setfriendrequest(sendid);
            }
        });
    }
    public void setfriendrequest(String uid){
        String url= Constants.getBaseURL()+"Notification/createnotification.php";
        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    if(!object.getBoolean("error")){
                        send1(uid);
                        Toast.makeText(ChatActivity.this, getString(R.string.Requestsend), Toast.LENGTH_SHORT).show();

                    }
                    else{
                        Toast.makeText(ChatActivity.this, ""+object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                   Toast.makeText(ChatActivity.this, "Json" +e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    Log.e("error",""+error.getLocalizedMessage());
                }

            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> p=new HashMap<>();
                p.put("senderuid",getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""));
                p.put("receiveruid",uid);
                p.put("name",Constants.user.getFirstname());
                p.put("thumb",Constants.user.getThumb());
                return p;
            }
        };
        MySingleton.getInstance(this).addToRequestQueue(request);
    }
    public void send1(String id) {
        String name = Constants.user.getUsername();
        String topic;

        topic = "/topics/" + "request"+id;
        JSONObject notification = new JSONObject();
        JSONObject notifcationBody = new JSONObject();
        try {

            notifcationBody.put("title", name);
            notifcationBody.put("userid", getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""));
            notifcationBody.put("thumb", Constants.user.getThumb());
            notifcationBody.put("broadid", "Send You Friend Request");
            notifcationBody.put("msg", "Send You Friend Request");
            notification.put("to", topic);
            notification.put("data", notifcationBody);

        } catch (JSONException e) {
            Log.e("notification error ", "onCreate: " + e.getMessage());
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("notification response", "onResponse: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.i("notification error", "onErrorResponse: Didn't work");
                        }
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
        MySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUriContent();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    imgsend.setImageBitmap(bitmap);
                    imgpath = encodeTobase64(bitmap);
                    lr1.setVisibility(View.VISIBLE);
                    uplnamephoto();

                } catch (IOException e) {

                }

            }
        }

    }
    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.e("LOOK", imageEncoded);
        return imageEncoded;
    }
    public void uplnamephoto(){
        imgsend.setEnabled(false);
        String url = Constants.getBaseURL() + "Album/addphoto.php";
        btnSend.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                         imgurl=object.getString("thumb");
                        imgsend.setEnabled(true);
                        progressBar.setVisibility(View.GONE);

                    } else {
                        imgsend.setEnabled(true);
                        Toast.makeText(ChatActivity.this, "Error While Uploading Server Issue", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    imgsend.setEnabled(true);
                    Toast.makeText(ChatActivity.this, "Json" , Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    Log.e("error",""+error.getLocalizedMessage() );
                }
                imgsend.setEnabled(true);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                p.put("photo", imgpath);
                p.put("uid", getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""));
                return p;
            }
        };
        MySingleton.getInstance(this).addToRequestQueue(request);
    }
    private String encodeAudio(String audioPath) {
        String encodedString = "";
        try {
            File file=new File(audioPath);
            file.length();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try (FileInputStream fileInputStream = new FileInputStream(new File(audioPath))) {
            byte[] buffer = new byte[1024];
            int len;
            while (-1 != (len = fileInputStream.read(buffer))) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            }
            encodedString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            return encodedString;
        } catch (Exception e) {
            return null;
        }
    }
    public void uplvoice(String encodedAudio) {
        String url = Constants.getBaseURL() + "Album/addvoice.php";

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                        File file=new File(outputFile);
                        file.delete();
                         imgurl=object.getString("url");
                        cancelproduct=false;
                        sendmsg();



                    } else {

                        Toast.makeText(ChatActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ChatActivity.this, "Json" +e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    Log.e("error",""+error.getLocalizedMessage());
                }
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                p.put("uploadedfile", encodedAudio);
                p.put("uid", getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""));
                return p;
            }
        };
        MySingleton.getInstance(this).addToRequestQueue(request);
    }
    public void delrequest(){
        String url=Constants.getBaseURL()+"Friend/unfriend.php?uid="+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")+"&fid="+sendid;
        StringRequest request=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    if(!object.getBoolean("error")){
                        Toast.makeText(ChatActivity.this, getString(R.string.Unfriendsuccessfully), Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(ChatActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                    alertDialog.dismiss();
                } catch (JSONException e) {
                    Toast.makeText(ChatActivity.this, "Json" +e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    Log.e("error",""+error.getLocalizedMessage());
                }
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> p=new HashMap<>();
                return p;
            }
        };
        MySingleton.getInstance(this).addToRequestQueue(request);

    }
    private void delchat() {

        databaseReference.child("messages/" + roomId).child(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")).removeValue();
        databaseReference.child("friends/"+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")+"/"+sendid).removeValue();
        Toast.makeText(this, getString(R.string.ChatDeleted), Toast.LENGTH_SHORT).show();
        finish();
    }

    public void finishh(View view) {
        finish();
    }

    public void comingsoon(View view) {
        Toast.makeText(this, "This Feature is Coming soon", Toast.LENGTH_SHORT).show();
    }

    private void getuserdata(String uid) {
        progressDialog=new ProgressDialog(ChatActivity.this);
        progressDialog.setTitle(getString(R.string.RefreshingMessages));
        progressDialog.setCancelable(false);
        String url = Constants.getBaseURL() + "User/getsingleuser.php?uid=" + uid;

        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean error = object.getBoolean("error");

                    JSONObject object2 = object.getJSONObject("records");
                    if (!error) {


                        Constants.user = new User(
                                object2.getString("id"),
                                object2.getString("firstname")
                                , object2.getString("lastname"),
                                object2.getString("image"),
                                object2.getString("thumb"),
                                object2.getString("email"),
                                object2.getString("gender"),
                                object2.getString("diamond"),
                                Long.parseLong(object2.getString("coin")),
                                object2.getString("uniqid"),
                                object2.getString("type"),
                                object2.getString("country"),object2.getString("onlinestatus"),
                                getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""),object2.getLong("level"),object2.getLong("limit"),false
                        );
                        FirebaseDatabase.getInstance().getReference().child("Onlineusers").child(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")).setValue("true");
                        userimg=Constants.user.getThumb();
                        type=Constants.user.getType();

                       getmessages();

                    } else {

                        Toast.makeText(ChatActivity.this, getString(R.string.NoDataFound), Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Toast.makeText(ChatActivity.this, "Json" +e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    Log.e("error",""+error.getLocalizedMessage());
                }
                progressDialog.dismiss();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                p.put("uid", uid);
                return p;
            }

        };
        MySingleton.getInstance(ChatActivity.this).addToRequestQueue(request);

    }

    public void getuserimg() {

        if (Constants.user != null) {
            userimg = Constants.user.getThumb();
            type = Constants.user.getType();


            getmessages();


        } else {
            getuserdata(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""));
        }

    }


    public void getmessages() {
        databaseReference.child("messages").child(roomId).child(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""))
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                messages.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {

                    Message message = dataSnapshot.getValue(Message.class);

                    Messagenew message1 = new Messagenew();
                    message1.setIdSender(message.getIdSender());
                    message1.setIsimg(message.isimg);
                    message1.setMsgphoto(message.url);
                    message1.setUsername(sendername);

                    if(message.getIdSender().equals(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""))){
                        message1.setImage(userimg);
                    }else{
                        message1.setImage(senderimg);
                    }
                    message1.text = message.text;
                    message1.timestamp = message.timestamp;
                    messages.add(message1);
                }
                getmessages1();

                        String ns = Context.NOTIFICATION_SERVICE;
                        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
                        mNotificationManager.cancel(sendid, 1);
                       messageAdapter.notifyDataSetChanged();
                        if (messages.size() > 0) {
                            recyclerChat.smoothScrollToPosition(messages.size() - 1);
                        }
                    }


            @Override
            public void onCancelled(DatabaseError error) {

            }

        });

    }
    public void getmessages1(){
        messagesQuery = databaseReference.child("messages").child(roomId).child(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","")).limitToLast(1);
        messagesListener = messagesQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // the first callback repeats the last message already loaded by getmessages()
                if(isfirst){
                    isfirst=false;
                }
                else
                {


                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {

                            Message message = dataSnapshot.getValue(Message.class);

                            Messagenew message1 = new Messagenew();
                            message1.setIdSender(message.getIdSender());
                            message1.setIsimg(message.isimg);
                            message1.setMsgphoto(message.url);
                            message1.setUsername(sendername);

                            if(message.getIdSender().equals(getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid",""))){
                                message1.setImage(userimg);
                            }else{
                                message1.setImage(senderimg);
                            }
                            message1.text = message.text;
                            message1.timestamp = message.timestamp;
                            if(!messages.contains(message1)){
                                messages.add(message1);

                            }
                        }

                        messageAdapter.notifyDataSetChanged();
                        if (messages.size() > 0) {
                            recyclerChat.smoothScrollToPosition(messages.size() - 1);
                        }
                    }



            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    public void sendmsg() {
        seen.setText("sent");
        seen.setTextColor(Color.GRAY);
        if(cancelproduct){
            imgurl="";
            cancelproduct=false;
        }
        if(imgurl.equals("")){
            String msg = editWriteMessage.getText().toString().trim();
            if (msg.length() > 0) {
                editWriteMessage.setText("");
                Message message = new Message();
                message.setIsimg(false);
                message.url=Constants.getBaseURL()+"sd";
                message.text = msg;

                message.idSender = getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","");

                message.timestamp = Calendar.getInstance().getTimeInMillis();
                databaseReference.child("messages/" + roomId).child(message.idSender).push().setValue(message);
                databaseReference.child("messages/" + roomId).child(sendid).push().setValue(message);


                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/lastmsg").setValue(message.text);
                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/unreadcount").setValue("0");
                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/delivery").setValue("0");
                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/username").setValue(sendername);
                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/photo").setValue(senderimg);
                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/photo").setValue(Constants.user.getThumb());
                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/username").setValue(Constants.user.getFirstname());
                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/lastmsg").setValue(message.text);

                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/userid").setValue(sendid);
                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());
                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());

                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/userid").setValue(message.idSender);

                databaseReference.child("friends/"+message.idSender+"/"+sendid+"/roomid").setValue(roomId);
                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/roomid").setValue(roomId);

                databaseReference.child("friends/"+sendid+"/"+message.idSender+"/unreadcount").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        int val=1;
                        if(snapshot.getValue()!=null){
                            val=1+Integer.parseInt(snapshot.getValue().toString());
                        }
                        databaseReference.child("friends/"+sendid+"/"+getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","" )+"/unreadcount").setValue(""+val);
                        databaseReference.child("friends/"+sendid+"/"+getSharedPreferences("bico",Context.MODE_PRIVATE ).getString("uid","")+"/delivery").setValue("-1");
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                send("Send You A Message");
            }

        }else{
            btnSend.setVisibility(View.GONE);
            recordButton.setVisibility(View.VISIBLE);
            String msg = editWriteMessage.getText().toString().trim();
            if(imgurl.endsWith(".mp3")){
                msg="\uD83C\uDFA4 voice message";
            }else {

                if(msg.length()>0){

                }
                else{
                    msg="\uD83D\uDCF7 photo";
                }

            }
            editWriteMessage.setText("");
            Message message = new Message();
            message.text = msg;
            message.setIsimg(true);
            message.url=imgurl;

            message.idSender =  getSharedPreferences("bico",Context.MODE_PRIVATE ).getString("uid","");

            message.timestamp = Calendar.getInstance().getTimeInMillis();
            databaseReference.child("messages/" + roomId).child(message.idSender).push().setValue(message);
            databaseReference.child("messages/" + roomId).child(sendid).push().setValue(message);


            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/lastmsg").setValue(message.text);
            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/unreadcount").setValue("0");
            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/username").setValue(sendername);
            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/photo").setValue(senderimg);
            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/photo").setValue(Constants.user.getThumb());
            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/username").setValue(Constants.user.getFirstname());
            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/lastmsg").setValue(message.text);

            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/userid").setValue(sendid);
            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());
            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());


            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/userid").setValue(message.idSender);
            databaseReference.child("friends/"+message.idSender+"/"+sendid+"/roomid").setValue(roomId);
            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/roomid").setValue(roomId);

            databaseReference.child("friends/"+sendid+"/"+message.idSender+"/unreadcount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    int value=1;

                    if(snapshot.getValue()!=null){
                        value=Integer.parseInt(snapshot.getValue().toString())+1;
                    }
                    databaseReference.child("friends/"+sendid+"/"+ getSharedPreferences("bico",Context.MODE_PRIVATE).getString("uid","") +"/unreadcount").setValue(""+value);

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            imgurl="";
            lr1.setVisibility(View.GONE);
            imgsend.setImageResource(R.drawable.addalbumimages);

            send(msg);
        }


    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend) {
            sendmsg();
        }
    }

    public void send(String msg) {

        String name = Constants.user.getUsername();
        String topic;

        topic = "/topics/" + "chatmsg"+sendid;
        JSONObject notification = new JSONObject();
        JSONObject notifcationBody = new JSONObject();
        try {

            notifcationBody.put("title", name);
            notifcationBody.put("userid", getSharedPreferences("bico",Context.MODE_PRIVATE ).getString("uid",""));
            notifcationBody.put("thumb", Constants.user.getThumb());
            notifcationBody.put("broadid", roomId);
            notifcationBody.put("msg", msg);
            notification.put("to", topic);
            notification.put("data", notifcationBody);

        } catch (JSONException e) {
            Log.e("data", "onCreate: " + e.getMessage());
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification,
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
                            Toast.makeText(ChatActivity.this, "Request error" + error.getMessage(), Toast.LENGTH_LONG).show();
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

        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public boolean handleMessage(@NonNull android.os.Message msg) {
        JSONObject object= null;
        try {
            object = new JSONObject(msg.obj.toString());
            boolean error= object.getBoolean("error");
            Toast.makeText(this, "hjh"+msg.obj.toString(), Toast.LENGTH_SHORT).show();
            if(!error){
                imgurl=object.getString("url");
                sendmsg();
            }
            else
                Toast.makeText(this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {

        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messagesQuery != null && messagesListener != null)
            messagesQuery.removeEventListener(messagesListener);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
