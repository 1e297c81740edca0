/*
 * Loads all stored Student rows once in onCreate, turns each into an Album of its actual value and
 * value type, and shows them through AdapterCreateQr with this activity as the click listener.
 * studentList is kept so that a tapped position maps back to the same Student, whose five fields
 * go as extras to DetailContentViewActivity. ButterKnife binds the RecyclerView in onCreate, and
 * the binding is released in onDestroy.
 */
package com.obvevia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.Adapter.AdapterCreateQr;
import com.obvevia.Adapter.Album;
import com.obvevia.Adapter.ItemClickListener;
import com.obvevia.Entity.Student;
import com.obvevia.ORM.DatabaseQueryClass;
import com.developerstock.qrbarcodescanner.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lists every stored row by its value and image. Tapping one opens DetailContentViewActivity with
 * that row's values.
 */
public class HistoryActivity extends AppCompatActivity implements ItemClickListener {
    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    private Unbinder unbinder;
    private List<Student> studentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        unbinder = ButterKnife.bind(this);

        // The albums are built in the same order as studentList, so adapter position N is
        // studentList index N; onClick depends on that order.
        studentList = new DatabaseQueryClass(this).getAllStudent();
        List<Album> albumList = new ArrayList<>();
        for (Student student : studentList) {
            albumList.add(new Album(student.getActualvalue(), student.getValueType()));
        }
        AdapterCreateQr adapter = new AdapterCreateQr(this, albumList);
        adapter.setClickListener(this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view, int position) {
        Student student = studentList.get(position);
        Intent intent = new Intent(HistoryActivity.this, DetailContentViewActivity.class);
        // These keys are the ones the detail screen reads. Imagetype carries the drawable id
        // stored as the row's value type.
        intent.putExtra("Value_title", student.getValueTitle());
        intent.putExtra("Pr_Title", student.getPermanat_title());
        intent.putExtra("Imagetype", student.getValueType());
        intent.putExtra("Value_Date", student.getDate());
        intent.putExtra("Actual_Value", student.getActualvalue());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the bound view reference while the activity is
        // still valid.
        unbinder.unbind();
        super.onDestroy();
    }
}
