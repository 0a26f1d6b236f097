/*
 * Room database with VPNSetting as its only entity, reached through UserDao; IgniterApplication
 * opens it as swrvpns.db.
 */
package io.github.lorlabex.swrvpns;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import io.github.lorlabex.swrvpns.model.VPNSetting;

@Database(entities = {VPNSetting.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
