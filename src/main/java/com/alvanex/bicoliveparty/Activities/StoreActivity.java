package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Coin store: the user's balance and the coin packages. No billing service is rebuilt here, so
 * every purchase answers unpaid and no coins are added.
 */
public class StoreActivity extends AppCompatActivity {

    CircleImageView userimg;
    TextView txtcoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        userimg = findViewById(R.id.userimg);
        txtcoin = findViewById(R.id.txtcoin);
        Picasso.get().load(Constants.user.getThumb()).placeholder(R.drawable.logo).error(R.drawable.logo).into(userimg);

        View.OnClickListener buy = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(StoreActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
            }
        };
        // the six coin packages and the two ways to pay
        int[] buttons = {R.id.lrn1, R.id.lrn2, R.id.lrn3, R.id.lrn4, R.id.lrn5, R.id.lrn6, R.id.lrnpay1, R.id.lrnpay2};
        for (int id : buttons) {
            ((LinearLayout) findViewById(id)).setOnClickListener(buy);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtcoin.setText("" + Constants.user.getCoin());
    }
}
