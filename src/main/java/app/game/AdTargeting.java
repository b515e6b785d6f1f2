/*
 * Holds ad targeting inputs: birthday, gender code, keyword set, location and a child-directed
 * flag, all public and final, plus a private flags int. Each value is stored as passed in, nulls
 * included.
 */
package app.game;

import androidx.annotation.Keep;

import android.location.Location;

import java.util.Date;
import java.util.HashSet;

@Keep
public final class AdTargeting {

    public final boolean childDirected;
    private int flags;
    public final Date birthday;
    public final int gender;
    public final HashSet keywords;
    public final Location location;

    public AdTargeting(Date birthday, int gender, HashSet keywords, Location location, boolean childDirected, int flags)
    {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.childDirected = childDirected;
        this.flags = flags;
    }
}
