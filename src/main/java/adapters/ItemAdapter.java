/*
 * The grid adapter that every list shares: a cell per shown item with its name and its thumbnail
 * (loaded through Volley), and a click that opens the item. A filter narrows the shown items; the
 * full list stays in items.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.torvato.bikiniswimsuitskinsforminecraft.R;

import java.util.List;

import network.VolleyQueue;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public final Activity activity;
    public final List<T> items;
    public List<T> shown;

    public ItemAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
        this.shown = items;
    }

    protected abstract String name(T item);

    protected abstract String thumbnail(T item);

    /** Opens the item at this position of the shown items. */
    protected abstract void open(T item, int position);

    /** Opens a detail screen on the item at this position. */
    protected void startDetail(Class<? extends Activity> screen, int position) {
        activity.startActivity(new Intent(activity, screen).putExtra("position", position));
    }

    public void show(List<T> items) {
        shown = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final T item = shown.get(position);
        holder.name.setText(name(item));
        holder.thumbnail.setImageUrl(thumbnail(item), VolleyQueue.getInstance(activity).getImageLoader());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final NetworkImageView thumbnail;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            thumbnail = itemView.findViewById(R.id.img_thumb);
        }
    }
}
