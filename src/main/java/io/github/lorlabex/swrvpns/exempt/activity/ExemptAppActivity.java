/*
 * Lets the user mark installed apps and pick a work mode, saving both at once. onCreate copies the
 * saved package set into a mutable set and restores the selected tab from its saved index. After
 * that it records the position of every newly selected tab. An inline RecyclerView adapter shows
 * one row per installed application, sets each row's switch from membership in the set and writes
 * the whole set back on every toggle.
 */
package io.github.lorlabex.swrvpns.exempt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.github.lorlabex.swrvpns.R;
import io.github.lorlabex.swrvpns.databinding.ItemAppInfoBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the installed apps with a switch each. The switched apps and the work mode (the selected
 * tab) are kept in the SharedPreferences file "exempt_apps".
 */
public class ExemptAppActivity extends AppCompatActivity {
    static final String PREFS = "exempt_apps";
    static final String KEY_APPS = "apps";
    static final String KEY_WORK_MODE = "work_mode";

    public static Intent create(Context context) {
        return new Intent(context, ExemptAppActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's TabItem becomes a tab of the TabLayout rather than a view, so the views are
        // looked up one by one.
        setContentView(R.layout.fragment_exempt_app);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // The copy is needed because the set returned by getStringSet must not be modified; this
        // copy is the working state that the switches change.
        Set<String> exempt = new HashSet<>(prefs.getStringSet(KEY_APPS, new HashSet<>()));

        Toolbar topBar = findViewById(R.id.exemptAppTopBar);
        topBar.setNavigationOnClickListener(v -> finish());

        TabLayout workMode = findViewById(R.id.exemptAppWorkModeTabLayout);
        // getTabAt returns null for an index out of range, for example a stored 3 with only two
        // tabs, and then the layout's default tab stays selected.
        TabLayout.Tab saved = workMode.getTabAt(prefs.getInt(KEY_WORK_MODE, 0));
        if (saved != null) {
            saved.select();
        }
        // The listener is added after the saved tab is restored, so restoring does not write the
        // same value back.
        workMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                prefs.edit().putInt(KEY_WORK_MODE, tab.getPosition()).apply();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        PackageManager pm = getPackageManager();
        // The list is read once with flags 0, so apps installed or removed while the screen is
        // open appear only after it is reopened.
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        RecyclerView list = findViewById(R.id.exemptAppRv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemAppInfoBinding item = ItemAppInfoBinding.inflate(getLayoutInflater(), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemAppInfoBinding item = ItemAppInfoBinding.bind(holder.itemView);
                String packageName = apps.get(position).packageName;
                item.appNameTv.setText(apps.get(position).loadLabel(pm));
                // Clearing the listener first stops setChecked on a recycled row from firing the
                // previous row's listener and toggling that app in the set.
                item.appExemptSwitch.setOnCheckedChangeListener(null);
                item.appExemptSwitch.setChecked(exempt.contains(packageName));
                item.appExemptSwitch.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        exempt.add(packageName);
                    } else {
                        exempt.remove(packageName);
                    }
                    // A fresh copy is written each time, so the stored set stays separate from the
                    // exempt set that later toggles keep changing.
                    prefs.edit().putStringSet(KEY_APPS, new HashSet<>(exempt)).apply();
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
    }
}
