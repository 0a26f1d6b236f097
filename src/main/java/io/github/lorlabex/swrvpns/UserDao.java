/*
 * Room accessor for the one-row settings table: read the first row (null when the table is empty),
 * replace a row by its primary key, or delete every row.
 */
package io.github.lorlabex.swrvpns;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.github.lorlabex.swrvpns.model.VPNSetting;

@Dao
public interface UserDao {
    @Query("SELECT * FROM VPNSetting LIMIT 1")
    VPNSetting allSettings();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSetting(VPNSetting setting);

    @Query("DELETE FROM VPNSetting")
    void deleteAppSetting();
}
