/*
 * Builds a one-column list of the 20 create options, each pairing a format name from
 * StringUtils.Per_Title with its icon. Tapping any row starts CreateQrDataActivity and passes the
 * tapped position as an int extra, so the receiver can index the same tables. The spacing
 * decoration is an inner class that gives every row equal padding computed in pixels.
 */
package com.obvevia.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.Adapter.AdapterCreateQr;
import com.obvevia.Adapter.Album;
import com.obvevia.Adapter.ItemClickListener;
import com.obvevia.ORM.Util.StringUtils;
import com.developerstock.qrbarcodescanner.R;

import java.util.ArrayList;
import java.util.List;

public class CreateQRActivity extends AppCompatActivity implements ItemClickListener {
    private AdapterCreateQr adapter;
    private List<Album> albumList;
    private RecyclerView recyclerView;
    /**
     * Serves only as the loop counter in onCreate and keeps its final value, 20, after the loop.
     */
    int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createqr);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        recyclerView = findViewById(R.id.recycler_create);

        albumList = new ArrayList<>();

        // The bound comes from titles but the body indexes Per_Title and CreateQrImages, so the
        // three arrays must stay the same length or this throws ArrayIndexOutOfBoundsException.
        for (currentIndex = 0; currentIndex < StringUtils.titles.length; currentIndex++) {
            Album album = new Album(StringUtils.Per_Title[currentIndex], StringUtils.CreateQrImages[currentIndex]);
            albumList.add(album);
        }
        adapter = new AdapterCreateQr(CreateQRActivity.this, albumList);

        // A span count of 1 gives a single column; the decoration below must get the same span
        // count, or its column maths will not match the layout.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // 10dp becomes pixels at the screen density, e.g. 20 px at density 2.0, which is the gap
        // used on every side.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);


    }


    /**
     * applyDimension multiplies dp by the display density, and the result is rounded, e.g. 10dp at
     * density 1.5 gives 15.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onClick(View view, int position) {
        // Each branch for positions 0 through 19 calls LaunchActivity with the position unchanged,
        // so the list order equals the Per_Title order seen by the next screen. Any other position
        // does nothing.
        if (position == 0) {
            LaunchActivity(position);
        } else if (position == 1) {
            LaunchActivity(position);
        } else if (position == 2) {
            LaunchActivity(position);

        } else if (position == 3) {
            LaunchActivity(position);

        } else if (position == 4) {
            LaunchActivity(position);

        } else if (position == 5) {
            LaunchActivity(position);
        } else if (position == 6) {
            LaunchActivity(position);
        } else if (position == 7) {
            LaunchActivity(position);
        } else if (position == 8) {
            LaunchActivity(position);
        } else if (position == 9) {
            LaunchActivity(position);
        } else if (position == 10) {
            LaunchActivity(position);
        } else if (position == 11) {
            LaunchActivity(position);
        } else if (position == 12) {
            LaunchActivity(position);
        } else if (position == 13) {
            LaunchActivity(position);
        } else if (position == 14) {
            LaunchActivity(position);
        } else if (position == 15) {
            LaunchActivity(position);
        } else if (position == 16) {
            LaunchActivity(position);
        } else if (position == 17) {
            LaunchActivity(position);
        } else if (position == 18) {
            LaunchActivity(position);
        } else if (position == 19) {
            LaunchActivity(position);
        }
    }

    private void LaunchActivity(int imageid) {
        Intent intent = new Intent(CreateQRActivity.this, CreateQrDataActivity.class);
        // The receiving activity must read this exact key, "posotion", to get the index.
        intent.putExtra("posotion", imageid);
        startActivity(intent);

    }

    /**
     * Splits the spacing between neighbouring columns so every gap and outer edge has the same
     * width. With spanCount 3, spacing 30 and edges included, column 0 gets left 30 and right 10,
     * column 1 gets left 20 and right 20, and column 2 gets left 10 and right 30, so each inner
     * gap is 30.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                // On this screen, with span 1 and 20 px spacing, each row gets 20 on the left,
                // right and bottom, and only row 0 also gets 20 on top.
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get nothing, e.g. span 3 and spacing 30 give
                // column 0 left 0 and right 20, and column 2 left 20 and right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
