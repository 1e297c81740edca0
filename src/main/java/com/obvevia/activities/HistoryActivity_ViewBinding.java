/*
 * Binds HistoryActivity's historyRecyclerView field to the view with id historyRecyclerView,
 * searching the window's decor view unless another root is given. unbind clears the field and the
 * stored activity, and it can run only once.
 */
package com.obvevia.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developerstock.qrbarcodescanner.R;

public class HistoryActivity_ViewBinding implements Unbinder {
   private HistoryActivity target;

   public HistoryActivity_ViewBinding(HistoryActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
      this.target = target;
      target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      HistoryActivity target = this.target;
      if (target == null) {
         // target is set to null on the first unbind, so any later call reaches this throw.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.historyRecyclerView = null;
      }
   }
}
