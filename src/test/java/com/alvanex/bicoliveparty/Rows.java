package com.alvanex.bicoliveparty;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** What a list shows: for each row on screen, top to bottom, the texts of the given views joined by a space. */
public final class Rows {

    private Rows() {
    }

    public static List<String> of(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
