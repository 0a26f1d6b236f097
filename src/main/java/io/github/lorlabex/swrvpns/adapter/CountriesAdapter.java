/*
 * Shows servers as rows with a title, a flag image, an ON/OFF label and a progress bar, and passes
 * the clicked Server to a CounteryInterface. Each row stays current by observing three LiveData
 * fields of its Server for the lifetime of the given owner. The adapter keeps the caller's list by
 * reference, so clear() empties that same list.
 */
package io.github.lorlabex.swrvpns.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.github.lorlabex.swrvpns.R;
import io.github.lorlabex.swrvpns.model.Server;

import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CounteryRecyclerHolder> {
    CounteryInterface counteryInterface;
    List<Server> mCountriesList;
    Context context;
    /**
     * Bounds every row observation, and LiveData drops those observers when this owner is
     * destroyed.
     */
    LifecycleOwner owner;


    /**
     * The list is stored, not copied, so any change the caller makes to it needs a matching notify
     * call.
     */
    public CountriesAdapter(List<Server> CountriesList, Context context, LifecycleOwner owner, CounteryInterface counteryInterface) {
        this.mCountriesList = CountriesList;
        this.context = context;
        this.counteryInterface = counteryInterface;
        this.owner = owner;

    }
    public void clear() {
        // The size is read before clearing so the notice covers the old rows: 4 rows give
        // notifyItemRangeRemoved(0, 4), while reading it after clear would give 0.
        final int size = mCountriesList.size();
        mCountriesList.clear();
        notifyItemRangeRemoved(0, size);
    }


    @Override
    public CounteryRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_row, parent, false);
        return new CounteryRecyclerHolder(
                convertView);
    }

    /**
     * Each row observes its server's Progress, ConnectionStatus and ProgressColor LiveData for
     * owner's lifecycle, and stops observing the server it held before. A click passes the Server
     * bound at this position.
     */
    @Override
    public void onBindViewHolder(CounteryRecyclerHolder holder, int position) {
        Server server = mCountriesList.get(position);
        // A recycled holder still observes the server it showed before. Without this removal, that
        // server's updates would keep overwriting the row now showing a different server.
        if (holder.server != null) {
            holder.server.Progress.removeObserver(holder.progressObserver);
            holder.server.ConnectionStatus.removeObserver(holder.statusObserver);
            holder.server.ProgressColor.removeObserver(holder.colorObserver);
        }
        holder.server = server;
        holder.textView.setText(server.getTitle());
        Glide.with(context).load(server.getCountery_icon()).into(holder.imageView);
        // The lambda captures this bind's server, so a click reports the item the row currently
        // shows.
        holder.itemView.setOnClickListener(view -> counteryInterface.onClick(server));
        // The observer is stored on the holder in the same statement, so the next bind can remove
        // it.
        server.Progress.observe(owner, holder.progressObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                holder.loadingProgress.setProgress(progress);
            }
        });

        server.ConnectionStatus.observe(owner, holder.statusObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean cStatus) {
                // A true status shows ON in the success color and false shows OFF in the error
                // color. A null value would fail when it is unboxed.
                holder.connectionStatus.setText(cStatus?"ON":"OFF");
                holder.connectionStatus.setTextColor(cStatus?context.getColor(R.color.success_text):context.getColor(R.color.error_text));

            }
        });

        server.ProgressColor.observe(owner, holder.colorObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer pColor) {
                holder.loadingProgress.setIndicatorColor(pColor);

            }
        });
    }


    @Override
    public int getItemCount() {
        return mCountriesList.size();
    }

    public void GetItem(Server srv){

    }


    /**
     * Caches the view lookups together with the bound Server and its three observers. server stays
     * null until the first bind, which the removal step checks for.
     */
    public static class CounteryRecyclerHolder extends RecyclerView.ViewHolder {
        TextView textView,connectionStatus;
        ImageView imageView;
        ConstraintLayout linearLayout;
        LinearProgressIndicator loadingProgress;
        Server server;
        Observer<Integer> progressObserver, colorObserver;
        Observer<Boolean> statusObserver;

        public CounteryRecyclerHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.txtCountryName);
            imageView = itemView.findViewById(R.id.imgFlag);
            connectionStatus = itemView.findViewById(R.id.connectionStatus);
            loadingProgress = itemView.findViewById(R.id.loadingProgress);
            linearLayout = itemView.findViewById(R.id.linearLayout);

        }
    }


}
