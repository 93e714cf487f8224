/*
 * Shows the current user's level, progress toward the next level, and avatar. All values are read
 * once in onCreate from the global Constants.user, with no network call.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class LevelActivity extends AppCompatActivity {
    ProgressBar simple2ProgressBar;
    TextView txtname,txtlevel,txtlimit;
    CircleImageView userimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        simple2ProgressBar=(ProgressBar)findViewById(R.id.simple2ProgressBar);
        userimg=(CircleImageView)findViewById(R.id.userimg);
        txtlimit=(TextView)findViewById(R.id.txtlimit);
        txtlevel=(TextView)findViewById(R.id.txtlevel);
        txtname=(TextView)findViewById(R.id.txtusername);

        txtlevel.setText(getString(R.string.Level) + Constants.user.getLevel());
        // The inner expression level - (level - 1) * 1 always reduces to 1, so expnce is limit
        // minus 10000 at any level. Example: a limit of 25000 at level 3 gives 15000, against
        // level squared times 10000 = 90000, shown as "15000/90000".
        Long expnce=(Constants.user.getLimit() -
                (Constants.user.getLevel() -
                        (Constants.user.getLevel() -
                                1L) * 1L) * 10000L);
        Long leexpnce=(Constants.user.getLevel() * Constants.user.getLevel() * 10000L);

        txtlimit.setText(expnce +"/" + leexpnce);
        // The progress value repeats the expnce calculation, cast to int.
        simple2ProgressBar.setProgress( (int)(Constants.user.getLimit() -
                (Constants.user.getLevel() -
                        (Constants.user.getLevel() -
                                1L) * 1L) * 10000L));

        Picasso.get().load(Constants.user.getThumb()).placeholder(R.drawable.logo).error(R.drawable.logo).into(userimg);
        txtname.setText(Constants.user.getFirstname());

    }

    /**
     * Takes a View so it can act as an android:onClick handler; it closes the screen.
     */
    public void finishthis(View view) {
        finish();
    }
}
