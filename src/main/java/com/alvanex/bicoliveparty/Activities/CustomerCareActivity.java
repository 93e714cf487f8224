package com.alvanex.bicoliveparty.Activities;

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

public class CustomerCareActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {
    private String roomId;
    private String senderimg;
    private String sendername;
    String userimg;
    private RecyclerView recyclerChat;
    MessageAdapter messageAdapter;
    ValueEventListener unreadcount;
    ArrayList<Messagenew> messages;
    private ImageView btnSend;
    private EditText editWriteMessage;
    DatabaseReference databaseReference;
    SharedPreferences sharedPreferences;
    ImageView imgoption, imguserview,imgupload,imgsend,imgcancle;
    AlertDialog alertDialog, alertDialog1;
    String type;
    CircleImageView img;
    TextView txtactive, txtadd,seen;
    RelativeLayout lr1;
    TextView name;
    SharedPreferences.Editor editor;
    String sendid;
    LinearLayout lrntop;
    ProgressBar progressBar;
    String outputFile;
    ProgressDialog progressDialog;
    RecordButton recordButton;
RecordView recordView;
MediaRecorder myRecorder;
Query messagesQuery;
ValueEventListener messagesListener;
    @Override
    protected void onResume() {
        super.onResume();
        sharedPreferences = getSharedPreferences("bico", MODE_PRIVATE);
        if (unreadcount != null)
            databaseReference.child("friends").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "")).child(sendid).child("unreadcount").addValueEventListener(unreadcount);
        editor=  sharedPreferences.edit();
        editor.putBoolean("ischatscreenactive",true);
        editor.apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        editor.putBoolean("ischatscreenactive",false);
        editor.apply();
    }

    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DAY_OF_MONTH, -1);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        String month = DateFormat.format("hh:mm", cal).toString();
        String dateee = DateFormat.format("dd-MM-yyyy", cal1).toString();
        String dateef = DateFormat.format("dd-MM-yyyy", cal2).toString();
        if (date.equals(dateee)) {
            return "Today " + month;
        } else if (date.equals(dateef)) {
            return "Yesterday " + month;
        } else {
            return date + " " + month;
        }


    }

    int msg = 0;
    private final String FCM_API = "https://fcm.googleapis.com/fcm/send";
    private final String contentType = "application/json";
    String imgurl ="";
    boolean cancelproduct=false;
    private Handler handler;

    boolean isfirst=true;
String imgpath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
       recordView=findViewById(R.id.record_view);
        recordButton=(RecordButton)findViewById(R.id.record_button);
        handler = new Handler(CustomerCareActivity.this);
        AudioSenseiListObserver.getInstance().registerLifecycle(getLifecycle());
        recordButton.setRecordView(recordView);


        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                recordView.setVisibility(View.VISIBLE);
                outputFile = getExternalCacheDir().getAbsolutePath() + "/rec" + System.currentTimeMillis() + "records.mp3";
               try {
                   myRecorder = new MediaRecorder();
                  myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                  myRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                  myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                  myRecorder.setOutputFile(outputFile);
                  myRecorder.prepare();
                  myRecorder.start();
              } catch (IllegalStateException e) {
                      Toast.makeText(CustomerCareActivity.this, "error " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                      myRecorder.release();
                      myRecorder = null;



              } catch (IOException e) {
                  Toast.makeText(CustomerCareActivity.this, "error " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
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
                    File file = new File(outputFile);
                    file.delete();
                    myRecorder = null;
                } catch (RuntimeException r) {

                }
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                recordView.setVisibility(View.INVISIBLE);

                try {
                    myRecorder.stop();
                    myRecorder.release();
                    myRecorder = null;
                    uplvoice(encodeAudio(outputFile));
                } catch (RuntimeException r) {
                    if (myRecorder != null) {
                        myRecorder.release();
                        myRecorder = null;
                    }
                    Toast.makeText(CustomerCareActivity.this, "error " + r.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                Log.d("RecordView", "onFinish");



            }

            @Override
            public void onLessThanSecond() {
                if (myRecorder != null) {
                    try {
                        myRecorder.stop();
                    } catch (RuntimeException r) {
                    }
                    myRecorder.release();
                    myRecorder = null;
                    new File(outputFile).delete();
                }

                Log.d("RecordView", "onLessThanSecond");
            }

            @Override
            public void onLock() {


            }


        });
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
        lrntop = findViewById(R.id.lrntop);
        txtadd = findViewById(R.id.txtaddfriend);
        progressBar = findViewById(R.id.progress);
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
        txtactive = findViewById(R.id.txtlastactive);
        imguserview = findViewById(R.id.imageView2);
        imgsend=findViewById(R.id.imgsend);
        imgupload=findViewById(R.id.imgupload);
        imgoption = findViewById(R.id.imgoption);
        name = findViewById(R.id.sendrname);
        img = findViewById(R.id.img);
        roomId = "support" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid",  "");
senderimg="sd";
        sendid = "support";
        sendername = "Support";

        databaseReference = FirebaseDatabase.getInstance().getReference();

        btnSend = findViewById(R.id.btnSend);


        btnSend.setOnClickListener(this);
        messages = new ArrayList<>();


        messageAdapter = new MessageAdapter(this, messages,false);
        recyclerChat = findViewById(R.id.recyclerChat);
        recyclerChat.hasFixedSize();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setStackFromEnd(true);
        recyclerChat.setLayoutManager(mLayoutManager);


        recyclerChat.setAdapter(messageAdapter);
        recyclerChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
                    oldTop, int oldRight, int oldBottom) {
                // keep the last message visible when the keyboard shrinks the list
                if (bottom < oldBottom) {
                    recyclerChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerChat.getAdapter().getItemCount() > 0) {
                                recyclerChat.smoothScrollToPosition(recyclerChat.getAdapter().getItemCount() -1);
                            }
                        }
                    }, 100);
                }
            }
        });
        getuserimg();
        editWriteMessage = findViewById(R.id.editWriteMessage);
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {

                if (isVisible==true)
                {
                    btnSend.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.GONE);
                }
                else {
                    btnSend.setVisibility(View.INVISIBLE);
                    recordButton.setVisibility(View.VISIBLE);
                }
            }


        });
        name.setText(sendername);


        Picasso.get()
                .load(senderimg)
                .error(R.drawable.logo)
                .into(img);
        imgupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1).setRequestedSize(350, 350, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                        .start(CustomerCareActivity.this);
            }
        });
    }

    public void send1(String user) {
        String s = Constants.user.getUsername();
        String userid = getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "");
        JSONObject object = new JSONObject();
        String topic = "/topics/request" + user;
        JSONObject note = new JSONObject();
        try {

            note.put("title", s);

            note.put("userid", userid);
            note.put("thumb", Constants.user.getThumb());
            note.put("broadid", "Send You Friend Request");

            note.put("msg", "Send You Friend Request");
            object.put("to", topic);
            object.put("data", note);

        } catch (JSONException e) {
            Log.e("notification error ", "onCreate: " + e.getMessage());
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, Constants.getFcmURL(), object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("notification response", "onResponse: " + response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


                if (volleyError != null) {
                    Log.i("notification error", "onErrorResponse: Didn't work");
                }

            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", Constants.serverKey);
                headers.put("Content-Type", contentType);
                return headers;
            }
        };
        MySingleton.getInstance(this).addToRequestQueue(jsObjRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUriContent();
                try {


                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    imgsend.setImageBitmap(bitmap);

                    imgpath= encodeTobase64(bitmap);
                    lr1.setVisibility(View.VISIBLE);
                    uplnamephoto();
                } catch (IOException e) {
                }
            }
        }
    }

    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);
        String encodedImage = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
        Log.e("LOOK", encodedImage);
        return encodedImage;
    }
    public void uplnamephoto() {
        imgsend.setEnabled(false);
        String url = Constants.getBaseURL() + "Album/addphoto.php";


        btnSend.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url

                , new Response.Listener<String>() {

            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        imgurl = jsonObject.getString("thumb");
                        imgsend.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        imgsend.setEnabled(true);
                        Toast.makeText(CustomerCareActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    imgsend.setEnabled(true);
                    Toast.makeText(CustomerCareActivity.this, "Json", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error != null)
                {   Log.e("error",error.getLocalizedMessage());}
                imgsend.setEnabled(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("photo",imgpath);
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
    private String encodeAudio(String outputfile) {
        try {
            File file=new File(outputfile);
            long size = file.length();



            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (FileInputStream inputStream = new FileInputStream(new File(outputfile))) {
            byte[] read= new byte[1024];

            for (int readNum; (readNum = inputStream.read(read)) != -1;)

            {
             buffer.write(read, 0, readNum);
            }
            }
            return Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void uplvoice(String encodedAudio) {
        String url = Constants.getBaseURL() + "Album/addvoice.php";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url

                , new Response.Listener<String>() {

            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {

                        File file = new File(outputFile);
                   file.delete();
                        imgurl = jsonObject.getString("url");
                        cancelproduct = false;
                        sendmsg();
                    } else {

                        Toast.makeText(CustomerCareActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(CustomerCareActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("uploadedfile", encodedAudio);
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void blockthis() {
        delrequest();
    }

    public void delrequest() {
        String url = Constants.getBaseURL() + "Friend/unfriend.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()) + "&fid=" + sendid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url



                , new Response.Listener<String>() {

            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        Toast.makeText(CustomerCareActivity.this, "Now both of You No Longer Friends", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(CustomerCareActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                    alertDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CustomerCareActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void delchat() {
        alertDialog.dismiss();

        databaseReference.child("messages").child(roomId).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).removeValue();
        databaseReference.child("support").child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).child(sendid).removeValue();


        Toast.makeText(this, "Chat Deleted", Toast.LENGTH_SHORT).show();

        finish();
    }

    public void finishh(View view) {
        finish();
    }

    public void comingsoon(View view) {
        Toast.makeText(this, "This Feature is Coming soon", Toast.LENGTH_SHORT).show();
    }

    private void getuserdata(String userid) {
        progressDialog = new ProgressDialog(this);

        progressDialog.setTitle("Refreshing Messages....");
        progressDialog.setCancelable(false);
        String url = Constants.getBaseURL() + "User/getsingleuser.php?uid=" + userid;

        progressDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url
                , new Response.Listener<String>() {

            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    JSONObject jsonObject1 = jsonObject.getJSONObject("records");

                    if (!error) {
                        String id = jsonObject1.getString("id");
                        String firstname = jsonObject1.getString("firstname");
                        String lastname = jsonObject1.getString("lastname");
                        String image = jsonObject1.getString("image");

                        String thumb = jsonObject1.getString("thumb");
                        String email = jsonObject1.getString("email");
                        String gender = jsonObject1.getString("gender");
                        String diamond = jsonObject1.getString("diamond");

                        long coin = Long.parseLong(jsonObject1.getString("coin"));

                        String uniqid = jsonObject1.getString("uniqid");
                        String utype = jsonObject1.getString("type");
                        String country = jsonObject1.getString("country");
                        String onlinestatus = jsonObject1.getString("onlinestatus");
                        String firebaseid = getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "");
                        long Level = jsonObject1.getLong("level");
                        long limit = jsonObject1.getLong("limit");

                       Constants.user = new User(id, firstname, lastname, image, thumb, email, gender, diamond, coin, uniqid, utype, country, onlinestatus, firebaseid, Level, limit,false);


                        userimg = Constants.user.getThumb();

                        type = Constants.user.getType();

                            getmessages();


                    } else {

                        Toast.makeText(CustomerCareActivity.this, "No Data Found Against this user", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(CustomerCareActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", userid);

                return params;
            }
        };

        MySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    public void getuserimg() {
        if (Constants.user != null) {

            userimg = Constants.user.getThumb();

            type = Constants.user.getType();

            getmessages();

        } else {
            getuserdata(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
        }


    }

    public void getmessages() {
        databaseReference.child("messages").child(roomId).child(
                getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                messages.clear();

                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Message chatMessage = postSnapshot.getValue(Message.class);
                    Messagenew messagenew = new Messagenew();
                    messagenew.setIdSender(chatMessage.getIdSender());
                    messagenew.setIsimg(chatMessage.isimg);
                    messagenew.setMsgphoto(chatMessage.url);
                    messagenew.setUsername(sendername);
                    if (chatMessage.getIdSender().equals(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()))) {
                        messagenew.setImage(userimg);
                    } else {
                        messagenew.setImage(senderimg);
                    }
                    messagenew.text = chatMessage.text;

                    messagenew.timestamp = chatMessage.timestamp;


                    messages.add(messagenew);


                }
                getmessages1();

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(sendid, 1);
                messageAdapter.notifyDataSetChanged();
                if (messages.size() > 0)
                    recyclerChat.smoothScrollToPosition(messages.size() - 1);
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    public void getmessages1() {
        messagesQuery = databaseReference.child("messages").child(roomId).child(
                getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).limitToLast(1);
        messagesListener = messagesQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the first callback repeats the last message already loaded by getmessages()
                if (isfirst ==true)
                    isfirst=false;
                else{
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Message chatMessage = postSnapshot.getValue(Message.class);
                    Messagenew messagenew = new Messagenew();
                    messagenew.setIdSender(chatMessage.getIdSender());
                    messagenew.setIsimg(chatMessage.isimg);
                    messagenew.setMsgphoto(chatMessage.url);
                    messagenew.setUsername(sendername);
                    if (chatMessage.getIdSender().equals(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid()))) {
                        messagenew.setImage(userimg);
                    } else {
                        messagenew.setImage(senderimg);
                    }
                    messagenew.text = chatMessage.text;

                    messagenew.timestamp = chatMessage.timestamp;

                    if (!messages.contains(messagenew))
                        messages.add(messagenew);


                }


                messageAdapter.notifyDataSetChanged();
                if (messages.size() > 0)
                    recyclerChat.smoothScrollToPosition(messages.size() - 1);
            }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public void sendmsg() {
        seen.setText("sent");
        seen.setTextColor(Color.GRAY);
        if(cancelproduct)
        {    imgurl="";  cancelproduct=false;}
        if (imgurl.equals("")) {
            String textMessage = editWriteMessage.getText().toString().trim();

            if (textMessage.length() > 0) {
                editWriteMessage.setText("");


                Message chatMessage = new Message();
                chatMessage.setIsimg(false);
                chatMessage.url = "sd";
                chatMessage.text = textMessage;
                chatMessage.idSender = getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid());
                chatMessage.timestamp = Calendar.getInstance().getTimeInMillis();
                databaseReference.child("messages").child(roomId).child(chatMessage.idSender).push()
                        .setValue(chatMessage);
                databaseReference.child("messages").child(roomId).child(sendid).push()
                        .setValue(chatMessage);
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("lastmsg").setValue(chatMessage.text);
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("unreadcount").setValue("0");
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("delivery").setValue("0");
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("username").setValue(sendername);
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("photo").setValue(senderimg);
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("photo").setValue(Constants.user.getThumb());
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("username").setValue(Constants.user.getFirstname());
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("lastmsg").setValue(chatMessage.text);

                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("userid").setValue(sendid);
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("userid").setValue(chatMessage.idSender);
                databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("roomid").setValue(roomId);
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("roomid").setValue(roomId);
                databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("unreadcount").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        int unread = 1;
                        if (snapshot.getValue() != null) {
                            unread = unread + Integer.parseInt(snapshot.getValue().toString());
                        }
                        databaseReference.child("support").child(sendid).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).child("unreadcount").setValue("" + unread);
                        databaseReference.child("support").child(sendid).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).child("delivery").setValue("-1");
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });


                send("Send You A Message");


            }
        } else

        {
            btnSend.setVisibility(View.GONE);
            recordButton.setVisibility(View.VISIBLE);
            String textMessage = editWriteMessage.getText().toString().trim();
            if(imgurl.endsWith(".mp3")) {
                 textMessage="\uD83C\uDFA4"+" voice message";
            }else if (textMessage.length() <= 0)
                textMessage ="\uD83D\uDCF7"+ " photo";
            editWriteMessage.setText("");


            Message chatMessage = new Message();

            chatMessage.text = textMessage;
            chatMessage.setIsimg(true);
            chatMessage.url = imgurl;
            chatMessage.idSender = getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid());
            chatMessage.timestamp = Calendar.getInstance().getTimeInMillis();
            databaseReference.child("messages").child(roomId).child(chatMessage.idSender).push()
                    .setValue(chatMessage);
            databaseReference.child("messages").child(roomId).child(sendid).push()
                    .setValue(chatMessage);
            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("lastmsg").setValue(chatMessage.text);
            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("unreadcount").setValue("0");
            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("username").setValue(sendername);
            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("photo").setValue(senderimg);
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("photo").setValue(Constants.user.getThumb());
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("username").setValue(Constants.user.getFirstname());
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("lastmsg").setValue(chatMessage.text);

            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("userid").setValue(sendid);
            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("lastmsgdate").setValue(Calendar.getInstance().getTimeInMillis());
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("userid").setValue(chatMessage.idSender);
            databaseReference.child("support").child(chatMessage.idSender).child(sendid).child("roomid").setValue(roomId);
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("roomid").setValue(roomId);
            databaseReference.child("support").child(sendid).child(chatMessage.idSender).child("unreadcount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    int unread = 1;
                    if (snapshot.getValue() != null) {
                        unread = Integer.parseInt(snapshot.getValue().toString()) + 1;
                    }
                    databaseReference.child("support").child(sendid).child(getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid())).child("unreadcount").setValue("" + unread);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            imgurl="";
            lr1.setVisibility(View.GONE);
            imgsend.setImageResource(R.drawable.addalbumimages);
            send(textMessage);


        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend) {
            sendmsg();
        }
    }

    public void send(String msg) {
        String s = Constants.user.getUsername();
        String userid = getSharedPreferences("bico", MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid());
        JSONObject object = new JSONObject();
        String topic = "/topics/chatmsg" + sendid;
        JSONObject note = new JSONObject();
        try {

            note.put("title", s);
            note.put("userid", userid);
            note.put("thumb", Constants.user.getThumb());
            note.put("broadid", roomId);

            note.put("msg", msg);
            object.put("to", topic);
            object.put("data", note);

        } catch (JSONException e) {
            Log.e("data", "onCreate: " + e.getMessage());
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, Constants.getFcmURL(), object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("fddd", "onResponse: " + response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


                if (volleyError != null) {
                    Toast.makeText(CustomerCareActivity.this, "Request error" + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                }
                Log.i("ffg", "onErrorResponse: Didn't work");
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", Constants.serverKey);
                headers.put("Content-Type", contentType);
                return headers;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsObjRequest);
    }

    @Override
    public boolean handleMessage(@NonNull android.os.Message msg) {
        try {

            JSONObject jsonObject = new JSONObject(msg.obj.toString());
            boolean error = jsonObject.getBoolean("error");
            Toast.makeText(this, "hjh" + msg.obj.toString(), Toast.LENGTH_SHORT).show();

            if (!error) {
                 imgurl = jsonObject.getString("url");
                sendmsg();
            } else {
                Toast.makeText(this, "Error While Uploading Server Issue", Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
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
