/*
 * Lists the titles from the musicArray string resource, one row per title, each with a radio
 * button. The checked row comes from the static MasterActivity.selectedMusicPosition, so changing
 * that index and refreshing the adapter moves the check mark.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lommogonohak.videoeditor.slideshowmaker.R;

public final class MusicAdapter extends BaseAdapter {
 
     String[] musicNames;
 
     Context context;
     LayoutInflater inflater;
     /**
      * These hold only the views of the row bound most recently, because each getView call
      * overwrites them.
      */
     TextView titleView = null;
     RadioButton radioButton = null;
 
     public MusicAdapter(Context context) {
          this.context = context;
          musicNames = context.getResources().getStringArray(R.array.musicArray);
          inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     }
 
     @Override
     public final int getCount() {
          return musicNames.length;
     }
 
     @Override
     public final Object getItem(int position) {
          return musicNames[position];
     }
 
     @Override
     public final long getItemId(int position) {
          return position;
     }
 
     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
          if (convertView == null) {
               convertView = inflater.inflate(R.layout.audio_row, null);
          }
          titleView = convertView.findViewById(R.id.audioName);
          radioButton = convertView.findViewById(R.id.audioRadio);
          titleView.setText(musicNames[position]);
          // The row index is stored on the button's tag so that code holding only the button can
          // recover which title it belongs to.
          radioButton.setTag(position);
          // Rows are recycled, so the checked state is set on every bind; without this, a reused
          // row would keep the previous row's check.
          radioButton.setChecked(position == MasterActivity.selectedMusicPosition);
          // The check mirrors the static index, so this write-back stores the same value that was
          // just compared.
          if (radioButton.isChecked()) {
        	   MasterActivity.selectedMusicPosition = position;
          }
          radioButton.setTag(position);
          return convertView;
     }
 
}
