package io.github.lorlabex.swrvpns.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The app's single settings row; a fixed id keeps one row however often it is stored.
 */
@Entity
public class VPNSetting {
    @PrimaryKey
    public int id = 1;
    private boolean kill_swith;

    public boolean isKill_swith() {
        return kill_swith;
    }

    public void setKill_swith(boolean kill_swith) {
        this.kill_swith = kill_swith;
    }
}
