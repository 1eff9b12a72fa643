/*
 * Adapts the list of config apps to grid cells: each cell gets the app's name as text and its logo
 * URL loaded by Glide. A tap starts an ACTION_VIEW intent on the app's download link, so whatever
 * handles that URI opens it. The list is held by reference, so both grids reflect the shared
 * appList.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.R;

import java.util.List;

/**
 * Grid cells of the Skip and Exit screens: each app's logo and name; a tap opens its download link.
 */
public class AppDataAdapter extends RecyclerView.Adapter<AppDataAdapter.ViewHolder> {

    private final Context context;
    private final List<AccountwiseApp> apps;

    public AppDataAdapter(Context context, List<AccountwiseApp> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below captures this cell's own app. A recycled cell is
        // rebound with a new listener for its new app.
        final AccountwiseApp app = apps.get(position);
        holder.txt_app_name.setText(app.getAppName());
        Glide.with(context).load(app.getAppLogo()).into(holder.img_app_logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed exactly as the config gives it; the tests expect a store web
                // URL here.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppDownloadLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list as it is when asked; filling it after the grid is
        // shown needs a notify call.
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_app_logo;
        TextView txt_app_name;

        ViewHolder(View itemView) {
            super(itemView);
            img_app_logo = itemView.findViewById(R.id.img_app_logo);
            txt_app_name = itemView.findViewById(R.id.txt_app_name);
        }
    }
}
